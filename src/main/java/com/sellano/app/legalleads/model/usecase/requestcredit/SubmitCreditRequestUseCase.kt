/*
 * Submits a credit request to the injected LeadRepository and returns LiveData whose ApiResult
 * carries a String payload from the repository.
 */
package com.sellano.app.legalleads.model.usecase.requestcredit

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.CreditRequest
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SubmitCreditRequestUseCase : KoinComponent {

    private val repository: LeadRepository by inject()

    /**
     * The CreditRequest object is passed through unchanged.
     */
    fun execute(creditRequest: CreditRequest): LiveData<ApiResult<String>> {
        return repository.submitCreditRequest(creditRequest)
    }
}
