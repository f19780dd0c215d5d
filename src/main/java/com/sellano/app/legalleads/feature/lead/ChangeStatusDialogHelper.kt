/*
 * Builds and shows a single-choice dialog for picking a lead's CRM status, then applies and
 * records the pick. show sets the mode and seeds status from the view model's lead. showDialog
 * then hands the fragment from prepareDialog to the activity. The dialog's listener updates status
 * on list taps and, on the positive button, calls onChangeStatus, which passes status to the view
 * model and sends two analytics events. The mode decides which statuses are offered, the title and
 * the analytics source value.
 */
package com.sellano.app.legalleads.feature.lead

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.sellano.app.R
import com.sellano.app.extension.showDialog
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.ScreenNavigator
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.dialog.DialogManager
import com.sellano.app.ui.dialog.alert.OptionsDialogFragment
import com.sellano.app.util.getString

/**
 * Navigation calls made on this helper go to the view model's screenNavigator.
 */
class ChangeStatusDialogHelper(private val viewModel: LeadViewModel) : DialogManager,
    ScreenNavigator by viewModel.screenNavigator {
    /**
     * mode and status are read again by the dialog's listener and by trackEvent after show
     * returns, so changing them while a dialog is open changes what gets applied and tracked.
     */
    var mode: Mode = Mode.ACTIVE
    var status: CrmStatus = CrmStatus.NEW
    /**
     * Set when a change to NEW is applied and never cleared here, so isStatusChangedToNew stays
     * true for the rest of this helper's life.
     */
    private var _isChangedToStatusNew: Boolean = false

    override fun showDialog(activity: BaseActivity) {
        activity.showDialog(TAG, prepareDialog())
    }

    fun prepareDialog(): DialogFragment {
        val statuses = ArrayList<Pair<String, CrmStatus>>()
        val statusNew = "New" to CrmStatus.NEW
        val statusNotContacted = "Not Contacted" to CrmStatus.NOT_CONTACTED
        val statusInProgress = "In Progress" to CrmStatus.IN_PROGRESS
        val statusHired = "Hired" to CrmStatus.HIRED
        val statusNotHired = "Not Hired" to CrmStatus.NOT_HIRED

        // ACTIVE offers the three open statuses, CLOSE the two closing ones, and ALL all five with
        // the open ones first.
        if (mode == Mode.ACTIVE || mode == Mode.ALL) {
            statuses.add(statusNew)
            statuses.add(statusNotContacted)
            statuses.add(statusInProgress)
        }
        if (mode == Mode.CLOSE || mode == Mode.ALL) {
            statuses.add(statusHired)
            statuses.add(statusNotHired)
        }

        // Only CLOSE gets the close-lead title; ALL and ACTIVE share the change-status title.
        val title =
            if (mode == Mode.CLOSE) {
                R.string.close_lead_dialog_title.getString()
            } else {
                R.string.change_status_dialog_title.getString()
            }
        // selected is -1 when status is not in the offered list, for example HIRED in ACTIVE mode,
        // or a status that no list holds, such as DENIED.
        val selected: Int = statuses.indexOfFirst { it.second == status }
        return OptionsDialogFragment.newInstance(title,
            statuses.map { it.first },
            selected, mode = OptionsDialogFragment.Mode.SINGLE_CHOICE, onClickListener = { _, which ->
                if (which >= 0 && which < statuses.size) {
                    status = statuses[which].second
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    onChangeStatus()
                }
            })
    }

    fun show(mode: Mode, activity: BaseActivity) {
        this.mode = mode
        // When there is no lead, NEW is preselected.
        status = viewModel.lead?.crmStatus ?: CrmStatus.NEW
        showDialog(activity)
    }

    private fun onChangeStatus() {
        if (status == CrmStatus.NEW) {
            _isChangedToStatusNew = true
        }
        viewModel.doChangeStatus(status)
        trackEvent()
    }

    private fun trackEvent() {
        // These defaults cover NEW and the else branch, so any status outside the five listed is
        // tracked as the NEW event with the label "New".
        var event: AnalyticUtils.ApptentiveEvent = AnalyticUtils.ApptentiveEvent.ChangeStatusToNew
        var label = "New"
        when (status) {
            CrmStatus.NEW -> {
                event = AnalyticUtils.ApptentiveEvent.ChangeStatusToNew
            }
            CrmStatus.NOT_CONTACTED -> {
                event = AnalyticUtils.ApptentiveEvent.ChangeStatusToNotContacted
                label = "Not Contacted"
            }
            CrmStatus.IN_PROGRESS -> {
                event = AnalyticUtils.ApptentiveEvent.ChangeStatusToInProgress
                label = "In Progress"
            }
            CrmStatus.HIRED -> {
                event = AnalyticUtils.ApptentiveEvent.CloseLeadAsHired
                label = "Hired (Closed)"
            }
            CrmStatus.NOT_HIRED -> {
                event = AnalyticUtils.ApptentiveEvent.CloseLeadAsNotHired
                label = "Not Hired (Closed)"
            }
            else -> {
            }
        }
        // ALL is reported as a change from the status bar; ACTIVE and CLOSE are both reported as
        // coming from the more button.
        val trackValue = if (mode == Mode.ALL) {
            "Manually Modify Lead Status- Status Bar"
        } else {
            "Manually Modify Lead Status- More Button"
        }
        AnalyticUtils.trackEvent(trackValue, label)
        AnalyticUtils.trackApptentiveEvent(viewModel.activity.baseContext, event)
    }

    fun isStatusChangedToNew(): Boolean {
        return _isChangedToStatusNew
    }

    enum class Mode {
        ALL, ACTIVE, CLOSE
    }

    companion object {
        private const val TAG = "change_status_dialog"
    }
}
