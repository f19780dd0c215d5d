/*
 * Fetches credit reasons for one business unit from the injected LeadRepository and returns the
 * repository's LiveData result unchanged.
 */
package com.sellano.app.legalleads.model.usecase.requestcredit

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.CreditReason
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCreditReasonsUseCase : KoinComponent {

    // Use Koin to inject the repository instance
    private val repository: LeadRepository by inject()

    /**
     * businessUnitId is forwarded as is, and nothing here checks for an empty id.
     */
    fun execute(businessUnitId: String): LiveData<ApiResult<List<CreditReason>>> {
        return repository.getCreditReasons(businessUnitId)
    }
}
