/*
 * Loads lead counts for a LeadFilter: each filter set on getLeadCountsTrigger is handed to
 * launchLiveData along with the GetLeadCountsUseCase call, and leadCountsLiveData exposes the
 * results.
 */
package com.sellano.app.legalleads.feature.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.data.LeadCount
import com.sellano.app.legalleads.model.usecase.lead.GetLeadCountsUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class LeadCountsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts as a default LeadFilter, which onInitializedObservables requests first; afterwards it
     * holds the last filter requested.
     */
    private var leadFilter = LeadFilter()
    private val getLeadCounts: GetLeadCountsUseCase by inject()

    private val getLeadCountsTrigger = MutableLiveData<LeadFilter>()
    val leadCountsLiveData: LiveData<ApiResult<List<LeadCount>>> =
        launchLiveData(getLeadCountsTrigger) { getLeadCounts.execute(it) }

    override fun onInitializedObservables() {
        getLeadsCount(leadFilter)
    }

    fun getLeadsCount(leadFilter: LeadFilter) {
        this.leadFilter = leadFilter
        // Uses setValue, so this must be called on the main thread.
        getLeadCountsTrigger.value = leadFilter
    }
}
