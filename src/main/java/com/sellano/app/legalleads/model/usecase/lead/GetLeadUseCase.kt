/*
 * Fetches one lead by id from the injected lead repository as LiveData, optionally clearing the
 * repository's cache first.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetLeadUseCase : KoinComponent {

    private val repository: LeadRepository by inject()

    /**
     * doRefresh defaults to false, so callers that pass only an id never clear the cache.
     */
    fun execute(id: String, doRefresh: Boolean = false): LiveData<ApiResult<Lead>> {
        if (doRefresh) {
            repository.clearCache()
        }
        return repository.getLead(id)
    }
}
