/*
 * Gets the user profile by calling the repository's refreshProfile, exposed as LiveData wrapped in
 * ApiResult.
 */
package com.sellano.app.legalleads.model.usecase.user

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.legalleads.model.repository.UserRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetUserProfileUseCase: KoinComponent {
    private val repository: UserRepository by inject()

    /**
     * Every call goes through refreshProfile; this class offers no path that skips the refresh.
     */
    fun execute(): LiveData<ApiResult<UserProfile>> {
        return repository.refreshProfile()
    }
}
