/*
 * Runs lead searches and exposes their results as one-shot events, along with the search history.
 * Callers set a keyword or filter and then write to a trigger LiveData. The launched block then
 * runs the search use case with the current query and filter, always for page 1. A false trigger
 * value means a new search, and true means a refresh of the last query the block actually ran. The
 * filter starts from stored settings and is written back only through saveFilter.
 */
package com.sellano.app.legalleads.feature.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.data.LeadListResult
import com.sellano.app.legalleads.model.data.SearchFilter
import com.sellano.app.legalleads.model.data.SearchKeyword
import com.sellano.app.legalleads.model.usecase.lead.GetSearchHistoryUseCase
import com.sellano.app.legalleads.model.usecase.lead.SearchLeadsUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class SearchViewModel(application: Application) : BaseViewModel(application) {

    // Search filter
    var searchFilter: SearchFilter = settings.searchFilter

    // Search query
    var lastSearch = ""
    var searchQuery = ""

    // Search leads
    private val searchLeads: SearchLeadsUseCase by inject()
    private val searchLeadsTrigger = MutableLiveData<Boolean>()
    /**
     * The trigger value reaches the block as it and is passed on as refresh.
     */
    val searchLeadsResult: LiveData<ApiResult<LeadListResult>> =
        launchLiveData(searchLeadsTrigger) {
            // Backup last searched query
            lastSearch = searchQuery
            searchLeads.execute(
                keyword = searchQuery,
                filter = searchFilter,
                page = 1,
                refresh = it
            )
        }.toSingleEvent()

    // Search history
    private val getSearchHistory: GetSearchHistoryUseCase by inject()
    /**
     * The history use case is executed once, while the view model is being constructed.
     */
    val searchHistoryLiveData: LiveData<ApiResult<List<SearchKeyword>>> =
        getSearchHistory.execute()

    override fun onInitializedObservables() {
        // Do nothing
    }

    fun doSearchLeads(keyword: String, page: Int) {
        searchQuery = keyword
        // Assigning value rather than posting it requires this to be called on the main thread.
        searchLeadsTrigger.value = false
    }

    fun doRefresh() {
        // Last searched keyword
        searchQuery = lastSearch
        searchLeadsTrigger.value = true
    }

    fun clear() {
        doSearchLeads("", 1)
    }

    fun applyFilter(searchFilter: SearchFilter) {
        this.searchFilter = searchFilter
        // This keeps the current query: a search for "tax" stays "tax" and only the filter
        // changes.
        doSearchLeads(searchQuery, 1)
    }

    fun saveFilter() {
        settings.searchFilter = searchFilter
    }
}
