/*
 * Fetches the saved search keyword history by handing the call to the Koin-injected LeadRepository
 * and returning its LiveData unchanged.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.SearchKeyword
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSearchHistoryUseCase : KoinComponent {
    /**
     * Koin's inject is lazy, so the repository is looked up on the first execute call.
     */
    private val repository: LeadRepository by inject()

    fun execute(): LiveData<ApiResult<List<SearchKeyword>>> {
        return repository.getSearchHistory()
    }
}
