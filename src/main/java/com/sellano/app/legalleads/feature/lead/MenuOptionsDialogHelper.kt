/*
 * Builds a bottom-sheet menu of actions for the view model's lead and runs the one tapped.
 * showDialog stores the hosting activity before showing the sheet from prepareDialog; the tap
 * handler needs that activity for close and change status, while owner and credit actions go
 * through the delegated ScreenNavigator.
 */
package com.sellano.app.legalleads.feature.lead

import androidx.fragment.app.DialogFragment

import com.sellano.app.R
import com.sellano.app.extension.showDialog
import com.sellano.app.model.ScreenNavigator
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.dialog.DialogManager
import com.sellano.app.ui.dialog.bottomsheet.OptionsDialogFragment
import com.sellano.app.util.getString

class MenuOptionsDialogHelper(private val viewModel: LeadViewModel) :
    DialogManager,
    ScreenNavigator by viewModel.screenNavigator {

    /**
     * Stays null until showDialog runs, so close and change status do nothing if prepareDialog's
     * sheet is shown another way.
     */
    private var activity: BaseActivity? = null
    private val lead get() = viewModel.lead

    override fun showDialog(activity: BaseActivity) {
        this.activity = activity
        activity.showDialog("menu_options_dialog", prepareDialog())
    }

    fun prepareDialog(): DialogFragment {
        val options = mutableListOf<Pair<Int, Int>>()
        val close = R.string.details_menu_close_lead to R.mipmap.ic_menu_close_lead
        val changeOwner = R.string.details_menu_change_owner to R.mipmap.ic_menu_assign
        val changeStatus = R.string.details_menu_change_status to R.mipmap.ic_menu_change_status
        val requestCredit = R.string.details_menu_request_credit to R.mipmap.ic_menu_credit

        // A disputed lead offers only change owner; otherwise close, owner and status, plus
        // request credit when creditable.
        if (lead?.isDisputed == true) {
            options.add(changeOwner)
        } else {
            options.add(close)
            options.add(changeOwner)
            options.add(changeStatus)
            if (lead?.isCreditable == true) options.add(requestCredit)
        }

        // Labels and icons keep the options order, so the tapped index maps back to its pair: a
        // creditable, undisputed lead gives four entries, and index 2 is change status.
        val items = options.map { it.first }.map { getString(it) }.toTypedArray()
        val itemsDrawable = options.map { it.second }.toIntArray()

        return OptionsDialogFragment.newInstance(null, items, -1, itemsDrawable) { dialog, which ->
                dialog.dismiss()

                val item = options[which]

                // Compares pairs by value to pick the action.
                when {
                    item == close -> {
                        val activity = activity
                        if (activity != null) viewModel.onCloseLead(activity)
                    }
                    // A null lead or id sends an empty id.
                    item == changeOwner -> showAssignLeadActivity(
                            lead?.leadId.orEmpty(),
                            lead?.businessUnit,
                            lead?.assignedTo?.uuid
                    )
                    item == changeStatus -> {
                        val activity = activity
                        if (activity != null) viewModel.onChangeStatus(activity, false)
                    }
                    item == requestCredit -> showRequestCreditActivity(lead?.leadId.orEmpty(), lead?.businessUnit)
                }
            }
    }
}
