/*
 * Runs a login by forwarding the credentials to the auth repository.
 */
package com.sellano.app.legalleads.model.usecase

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.legalleads.model.repository.AuthRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginUseCase : KoinComponent {

    private val repository: AuthRepository by inject()

    /**
     * The email and password are passed on unchanged, and the repository's LiveData, which holds
     * the resulting user profile, is returned directly.
     */
    fun execute(email: String, password: String): LiveData<ApiResult<UserProfile>> {
        return repository.login(email, password)
    }

}
