package com.sellano.app.legalleads.model.datasource

import com.sellano.app.legalleads.model.api.NoloApi
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.model.ApiResult
import com.sellano.app.model.api.BaseDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserDataSource : BaseDataSource(), KoinComponent {

    private val noloApi: NoloApi by inject()

    /**
     * The profile is for the current session user, since no user id is passed.
     */
    suspend fun getUserProfile(): ApiResult<UserProfile?> = getResult(
        apiCall = { noloApi.getUserProfile() },
        parseResponse = parser.parseUserProfile
    )

    /**
     * The business unit is passed through unchanged, with no lowercasing as in templates.
     */
    suspend fun getUsers(businessUnit: String): ApiResult<List<User>?> = getResult(
        apiCall = { noloApi.getUsers(businessUnit) },
        parseResponse = parser.parseUsers
    )
}
