/*
 * Loads a lead by id in the background, then on the main thread routes a caller-supplied contact
 * action by ownership. Unassigned leads are claimed for the current user before the action runs,
 * leads the user already owns run it directly, and leads owned by someone else first show a
 * confirmation dialog. The action and the callback live in shared fields, so a newer contact call
 * replaces them for any lookup still pending.
 */
package com.sellano.app.legalleads.feature.lead

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.sellano.app.R
import com.sellano.app.extension.showMessageDialog
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.User
import com.sellano.app.legalleads.model.database.dao.LeadDao
import com.sellano.app.model.Settings
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.loadingindicator.SilentLoadingIndicator
import com.sellano.app.util.errorhandler.silentErrorHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContactLeadHelper(private val viewModel: LeadViewModel) : KoinComponent {

    private val dao: LeadDao by inject()
    private val settings: Settings = viewModel.settings
    private val activity: BaseActivity = viewModel.activity

    private var lead: Lead? = null
    /**
     * Read by the dialog to label its positive button with the chosen action.
     */
    private var action: Action = Action.CALL
    private var executeAction: ((Lead) -> Unit)? = null
    private val mainLooper = Looper.getMainLooper()

    enum class Action(val buttonResId: Int) {
        CALL(R.string.button_call),
        EMAIL(R.string.button_email),
        TEXT(R.string.button_text)
    }

    init {
        initObserveLiveData()
    }

    /**
     * The lookup runs off the main thread, and the result is posted back through the main looper
     * because the dialog and the callback touch the UI. If no lead is found, nothing happens.
     */
    fun contact(leadId: String, action: Action, executeAction: (Lead) -> Unit) {
        this.action = action
        this.executeAction = executeAction
        GlobalScope.launch {
            lead = dao.findLeadById(leadId)
            Handler(mainLooper).post {
                lead?.let { execute(it) }
            }
        }
    }

    private fun initObserveLiveData(){
        activity.observeLiveData(viewModel.updateLeadOwnerResult, SilentLoadingIndicator(), true, silentErrorHandler) {
            // owner change result is ignored; errors are handled silently
        }
    }

    private fun execute(lead: Lead) {
        when {
            isUnassigned(lead) -> assignToUserAndProceed(lead)
            isAssignedToUser(lead) -> executeAction?.invoke(lead)
            else -> showChangeOwnerDialog(lead)
        }
    }

    private fun assignToUserAndProceed(lead: Lead) {
        val uid = User(settings.userProfile.fullName, settings.userProfile.uid ?: "")
        viewModel.doChangeOwner(uid)
        // The callback runs right after the owner change is requested, without waiting for its
        // result.
        executeAction?.invoke(lead)
    }

    private fun isAssignedToUser(lead: Lead) = lead.assignedTo != null && lead.assignedTo!!.uuid == settings.uid
    /**
     * A uuid of "-1" is treated the same as having no assignee.
     */
    private fun isUnassigned(lead: Lead) = lead.assignedTo == null || lead.assignedTo?.uuid == "-1"

    private fun showChangeOwnerDialog(lead: Lead) {
        val name: String = lead.assignedTo?.name ?: "nobody"
        val text = activity.getString(R.string.lead_contact_dialog_text, name, lead.fullName)
        activity.showMessageDialog(
            activity.getString(R.string.lead_contact_dialog_title),
            text,
            action.buttonResId, R.string.button_cancel,
            true, R.color.orange_red
        ) { di, i ->
            di.dismiss()
            // Only the positive button claims the lead and proceeds, while cancel just closes the
            // dialog.
            if (i == DialogInterface.BUTTON_POSITIVE) {
                assignToUserAndProceed(lead)
            }
        }
    }
}
