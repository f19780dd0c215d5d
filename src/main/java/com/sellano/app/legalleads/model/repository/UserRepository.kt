/*
 * Fetches the user profile from the injected data source through the inherited source of truth. On
 * success it saves the profile into settings and passes it to analytics custom data, then exposes
 * the outcome as LiveData.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.legalleads.model.datasource.UserDataSource
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.ApiResult
import com.sellano.app.model.Settings
import com.sellano.app.model.repository.DbBackedRepository
import com.sellano.app.util.currentTimeMillis
import org.koin.core.component.inject

class UserRepository : DbBackedRepository() {

    /**
     * Both dependencies are resolved lazily from Koin on first access, not when the repository is
     * constructed.
     */
    private val settings: Settings by inject()
    private val userDataSource: UserDataSource by inject()

    fun refreshProfile(): LiveData<ApiResult<UserProfile>> {
        // The key includes the current time, so refreshes made in different milliseconds get
        // distinct keys.
        return sourceOfTruth.postLiveData(
            createCall = {
                userDataSource.getUserProfile()
            },
            saveCallResult = {
                settings.userProfile = it
                AnalyticUtils.setApptentiveCustomData(it)
            },
            key = requestKey.toQueryKey("getUserProfile", currentTimeMillis())
        )
    }
}
