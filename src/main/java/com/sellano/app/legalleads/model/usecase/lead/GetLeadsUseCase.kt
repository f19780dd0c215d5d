/*
 * Loads leads for a LeadFilter from the injected lead repository as LiveData; a refresh clears the
 * repository cache before the request, and the load-more flag is passed on for the repository to
 * act on.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.feature.home.LeadFilter
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetLeadsUseCase : KoinComponent {

    private val repository: LeadRepository by inject()

    fun execute(
        doLoadMore: Boolean,
        doRefresh: Boolean,
        leadFilter: LeadFilter
    ): LiveData<ApiResult<List<Lead>>> {
        // The two flags are independent: with both true, the cache is cleared first and doLoadMore
        // is still passed as true below.
        if (doRefresh) {
            repository.clearCache()
        }
        return repository.getLeads(doLoadMore, leadFilter)
    }
}
