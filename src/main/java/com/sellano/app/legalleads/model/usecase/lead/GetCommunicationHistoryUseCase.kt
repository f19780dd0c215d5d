/*
 * Loads one lead's communication history from the injected lead repository as LiveData, optionally
 * clearing the repository's cache before the request.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Communication
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCommunicationHistoryUseCase : KoinComponent {

    private val repository: LeadRepository by inject()

    fun execute(leadId: String, doRefresh: Boolean): LiveData<ApiResult<List<Communication>>> {
        // The clear takes no lead id, so a refresh empties the whole repository cache, not just
        // this lead's history.
        if (doRefresh) {
            repository.clearCache()
        }
        return repository.getCommunicationHistory(leadId)
    }
}
