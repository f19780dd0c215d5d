/*
 * Loads the users of one business unit by passing its id straight to the injected AuthRepository
 * and returning its LiveData.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.repository.AuthRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetUsersUseCase : KoinComponent {
    private val repository: AuthRepository by inject()

    /**
     * Nothing is checked here, so an empty businessUnitId is sent to the repository as is.
     */
    fun execute(businessUnitId: String): LiveData<ApiResult<List<User>>> {
        return repository.getUsers(businessUnitId)
    }
}
