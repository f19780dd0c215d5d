/*
 * Logs a user in and loads user lists, passing lambdas to the sourceOfTruth helpers of
 * DbBackedRepository. Login supplies four: fetching a token, saving tokens and username, fetching
 * the profile, and saving the profile to settings and analytics. User lists are read from the
 * UserDao and refreshed from UserDataSource under a request key.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.legalleads.model.database.dao.UserDao
import com.sellano.app.legalleads.model.datasource.AuthDataSource
import com.sellano.app.legalleads.model.datasource.UserDataSource
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.ApiResult
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.model.repository.DbBackedRepository
import org.koin.core.component.inject

class AuthRepository : DbBackedRepository() {
    /**
     * Koin's inject() resolves each dependency lazily, on first access.
     */
    private val settings: Settings by inject()
    private val authDataSource: AuthDataSource by inject()
    private val userDataSource: UserDataSource by inject()
    private val credentialStorage: CredentialStorage by inject()
    private val dao: UserDao by inject()

    fun login(email: String, password: String): LiveData<ApiResult<UserProfile>> {
        // The profile lambda resets newestCreatedLead and oldestCreatedLead to null each time it
        // runs, before the fetch and whatever the fetch returns.
        return sourceOfTruth.postLoginLiveData(
            loginCall = { authDataSource.getToken(email, password) },
            saveLoginResultCall = { token ->
                credentialStorage.saveTokens(token, email, password)
                settings.username = email
            },
            userInfoCall = {
                settings.newestCreatedLead = null
                settings.oldestCreatedLead = null
                val result = userDataSource.getUserProfile()
                if (result.isSuccess) {
                    // Runs only when the profile fetch succeeds; a null profile or uid falls back
                    // to an empty uid.
                    authDataSource.logGdprAgreement(result.data?.uid ?: "")
                }
                // The user type is checked once the profile is saved (AuthViewModel.onLoginSuccessful),
                // which signs a user of another type out and shows the access-denied dialog.
                result
            },
            saveUserInfoResultCall = { profile ->
                settings.userProfile = profile
                AnalyticUtils.setApptentiveCustomData(profile)
            }
        )
    }

    fun getUsers(businessUnit: String): LiveData<ApiResult<List<User>>> {
        // The key combines the method name with businessUnit, so getUsers("a") and getUsers("b")
        // are keyed apart.
        val key = requestKey.toQueryKey(::getUsers.name, businessUnit)
        // The database query wraps the unit in % wildcards, so it matches any stored value
        // containing it; emitImmediately shows them while the server is asked.
        return sourceOfTruth.loadLiveData(
            loadFromDb = { dao.queryByBusinessUnit("%$businessUnit%") },
            saveCallResult = { dao.insertAll(it) },
            createCall = { userDataSource.getUsers(businessUnit) },
            key = key,
            emitImmediately = true
        )
    }
}
