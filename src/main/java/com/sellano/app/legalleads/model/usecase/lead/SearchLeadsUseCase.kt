/*
 * Runs a lead search through LeadRepository. It can clear the repository cache first, and it
 * answers an empty keyword itself with an immediate empty success.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.data.LeadListResult
import com.sellano.app.legalleads.model.data.SearchFilter
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchLeadsUseCase : KoinComponent {
    private val repository: LeadRepository by inject()

    fun execute(
            keyword: String,
            filter: SearchFilter,
            page: Int = 1,
            refresh: Boolean = false
    ): LiveData<ApiResult<LeadListResult>> {
        // The cache is cleared before the keyword check, so a refresh with an empty keyword still
        // clears it.
        if (refresh) {
            repository.clearCache()
        }
        // Only a zero-length keyword is skipped and gets a default LeadListResult; a keyword of "
        // " is not empty and goes to the repository.
        return if (keyword.isEmpty())
                MutableLiveData(ApiResult.success(LeadListResult()))
        else repository.searchLeads(keyword, page, filter)
    }
}
