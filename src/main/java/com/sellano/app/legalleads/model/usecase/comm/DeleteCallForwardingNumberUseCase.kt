/*
 * Asks the communications repository to delete the call forwarding number.
 */
package com.sellano.app.legalleads.model.usecase.comm

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.repository.CommRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteCallForwardingNumberUseCase: KoinComponent {
    private val repository: CommRepository by inject()

    /**
     * Returns the repository's LiveData unchanged; its Boolean carries the outcome of the delete.
     */
    fun execute(): LiveData<ApiResult<Boolean>> {
        return repository.deleteCallForwardingNumber()
    }
}
