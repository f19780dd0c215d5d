/*
 * Keeps one mutable LeadFilter and turns each filter change or lifecycle event into a fetch of
 * leads. Every public action first edits leadFilter in place, then posts a Pair to
 * getLeadsTrigger. leadsLiveData runs GetLeadsUseCase with that pair and the current filter, and
 * publishes a copy of the filter to leadFilterLiveData for the UI. The menu dialog edits this same
 * filter instance, so its callback only has to post the trigger.
 */
package com.sellano.app.legalleads.feature.home

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.extension.showDialog
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.usecase.lead.GetLeadsUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class LeadsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The menu dialog gets this instance by reference, and every filter method here edits it in
     * place.
     */
    internal val leadFilter = LeadFilter()

    /** The CRM status the hub opened the inbox on; the inbox list starts filtered to it. */
    internal var crmStatus: CrmStatus = CrmStatus.ALL

    private val getLeads: GetLeadsUseCase by inject()

    /**
     * The first element is passed as loadMore and the second as refresh: (false, false) is a plain
     * update, (false, true) a refresh, (true, false) a load of more leads.
     */
    private val getLeadsTrigger = MutableLiveData<Pair<Boolean, Boolean>>()

    val leadFilterLiveData: ObservableField<LeadFilter> = ObservableField(leadFilter)

    // triggering loadMore = true will load more leads,
    // triggering refresh = true will reset and refresh all.
    val leadsLiveData: LiveData<ApiResult<List<Lead>>> = launchLiveData(getLeadsTrigger) {
        // Publish a fresh copy of the filter on every fetch.
        leadFilterLiveData.set(leadFilter.copy())
        // The use case reads the live filter, not the copy published just above. The copy is
        // needed because this instance is only ever mutated, and ObservableField ignores a set
        // with the same reference.
        getLeads.execute(it.first, it.second, leadFilter)
    }

    override fun onInitializedObservables() {
        doGetLeadsUpdate()
    }

    override fun onResumeActivity() {
        // whenever we resume, fetch the new leads and update the ui.
        doGetLeadsUpdate()
    }

    @Suppress("SameParameterValue")
    private fun doGetLeadsUpdate() {
        getLeadsTrigger.value = Pair(false, false)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun doRefresh() {
        getLeadsTrigger.value = Pair(false, true)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun doLoadMore() {
        getLeadsTrigger.value = Pair(true, false)
    }

    fun showMenuDialog(activity: BaseActivity) {

        val dialog = MainMenuDialogFragment.newInstance(leadFilter,
                object : MainMenuDialogFragment.OnMenuItemClickListener {
                    // The argument is the same object as leadFilter, which the dialog has already
                    // edited, so only a fetch is needed.
                    override fun onClickMenuItem(leadFilter: LeadFilter) {
                        doGetLeadsUpdate()
                    }
                })

        activity.showDialog("confirm_call", dialog)
    }

    fun toggleAssignedToUser(checked: Boolean) {
        this.leadFilter.isShowAssignedOnly = checked
        doGetLeadsUpdate()
    }

    fun changeFilterCategory(category: LeadFilter.Category, crmStatus: CrmStatus) {
        this.leadFilter.crmStatus = category
        this.crmStatus = crmStatus
        doGetLeadsUpdate()
    }

    fun resetFilters() {
        this.leadFilter.reset()
        doGetLeadsUpdate()
    }
}
