/*
 * Drives a single lead screen through trigger LiveData. Public methods set a trigger value, and
 * each trigger feeds launchLiveData with a block that calls the matching use case with that value
 * and the current leadId. The status and owner results are wrapped with toSingleEvent. leadId is
 * read inside each block rather than captured at construction, so it must be assigned before a
 * trigger fires. Dialogs are handled by two helpers that are created on first use and given this
 * view model.
 */
package com.sellano.app.legalleads.feature.lead

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.usecase.lead.GetLeadUseCase
import com.sellano.app.legalleads.model.usecase.lead.UpdateLeadOwnerUseCase
import com.sellano.app.legalleads.model.usecase.lead.UpdateLeadStatusUseCase
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeadViewModel(application: Application) : BaseViewModel(application), KoinComponent {
    /**
     * Both helpers receive this view model and are built only when first needed.
     */
    private val menuOptionsDialogHelper by lazy { MenuOptionsDialogHelper(this) }
    private val changeStatusDialogHelper by lazy { ChangeStatusDialogHelper(this) }

    ////////////////////////////////////////////////
    // Usecases
    ////////////////////////////////////////////////
    private val getLeadUseCase by inject<GetLeadUseCase>()
    private val updateLeadStatusUseCase by inject<UpdateLeadStatusUseCase>()
    private val updateLeadOwnerUseCase by inject<UpdateLeadOwnerUseCase>()

    ////////////////////////////////////////////////
    // Observables
    ////////////////////////////////////////////////
    var lead: Lead? = null

    private val getLeadTrigger = MutableLiveData<Boolean>()
    /**
     * Starts empty and is read each time a use case block runs, so it can be set after
     * construction but before the first trigger.
     */
    var leadId: String = ""
    /**
     * The trigger's Boolean is passed to the use case as its second argument: false comes from
     * doGetLead and true comes from doRefresh.
     */
    val leadLiveData = launchLiveData(getLeadTrigger) { getLeadUseCase.execute(leadId, it) }

    /**
     * The first value is the target status. The second is true from the two auto methods and false
     * from doChangeStatus.
     */
    private val updateLeadStatusTrigger = MutableLiveData<Pair<CrmStatus, Boolean>>()
    val updateLeadStatusResult = launchLiveData(updateLeadStatusTrigger) { updateLeadStatusUseCase.execute(leadId, it.first, it.second) }.toSingleEvent()

    /**
     * Nullable, so doChangeOwner(null) passes null straight through to the use case.
     */
    private val updateLeadOwnerTrigger = MutableLiveData<User?>()
    val updateLeadOwnerResult = launchLiveData(updateLeadOwnerTrigger) { updateLeadOwnerUseCase.execute(leadId, it) }.toSingleEvent()

    ////////////////////////////////////////////////
    // Lifecycle
    ////////////////////////////////////////////////

    override fun onInitializedObservables() {
        // The first load uses false, the same value as doGetLead.
        doGetLead()
    }

    override fun onResumeActivity() {
        // Every resume sets the trigger to true, matching doRefresh.
        doRefresh()
    }

    ////////////////////////////////////////////////
    // Functions
    ////////////////////////////////////////////////
    fun doGetLead() {
        getLeadTrigger.value = false
    }

    fun doRefresh() {
        getLeadTrigger.value = true
    }

    fun autoUpdateLeadToNotContacted() {
        val pair = Pair(CrmStatus.NOT_CONTACTED, true)
        updateLeadStatusTrigger.value = pair
    }

    fun autoUpdateLeadToInProgress() {
        val pair = Pair(CrmStatus.IN_PROGRESS, true)
        updateLeadStatusTrigger.value = pair
    }

    fun doChangeStatus(status: CrmStatus) {
        val pair = Pair(status, false)
        updateLeadStatusTrigger.value = pair
    }

    fun doChangeOwner(user: User?) {
        updateLeadOwnerTrigger.value =  user
    }

    fun onCloseLead(activity: BaseActivity) {
        changeStatusDialogHelper.show(ChangeStatusDialogHelper.Mode.CLOSE, activity)
    }

    fun onChangeStatus(activity: BaseActivity, showAllStatus: Boolean) {
        // When showAllStatus is true the dialog opens in Mode.ALL, and when it is false it opens
        // in Mode.ACTIVE.
        changeStatusDialogHelper.show(if (showAllStatus) ChangeStatusDialogHelper.Mode.ALL else ChangeStatusDialogHelper.Mode.ACTIVE, activity)
    }

    fun onShowMenuOptions(activity: BaseActivity) {
        menuOptionsDialogHelper.showDialog(activity)
    }

    fun isStatusChangedToNew(): Boolean {
        return changeStatusDialogHelper.isStatusChangedToNew()
    }

    fun leadOwnerInCache(): String? {
        // Looks up the cached owner for the current leadId, so it depends on leadId already being
        // set.
        return updateLeadOwnerUseCase.leadOwnerInCache(leadId)
    }
}
