/*
 * Fetches lead counts for a LeadFilter by passing the filter straight to the injected lead
 * repository and returning its LiveData list of LeadCount results, with no cache clearing on this
 * path.
 */
package com.sellano.app.legalleads.model.usecase.lead

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.feature.home.LeadFilter
import com.sellano.app.legalleads.model.data.LeadCount
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetLeadCountsUseCase : KoinComponent {

    private val repository: LeadRepository by inject()

    fun execute(leadFilter: LeadFilter): LiveData<ApiResult<List<LeadCount>>> {
        return repository.getLeadCounts(leadFilter)
    }
}
