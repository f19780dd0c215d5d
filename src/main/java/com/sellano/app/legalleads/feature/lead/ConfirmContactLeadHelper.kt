/*
 * Shows a confirmation dialog before contacting a lead by email or by phone. Each dialog is built
 * with ContactLeadDialogFragment from the lead's address or number, a button label and an icon.
 * Only the positive button goes on, to the email template picker with the lead's id or to the call
 * screen with id, name and phone. Each dialog is shown under its own fixed tag.
 */
package com.sellano.app.legalleads.feature.lead

import android.content.DialogInterface
import com.sellano.app.R
import com.sellano.app.extension.showDialog
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.ui.activity.BaseActivity

class ConfirmContactLeadHelper {

    fun showConfirmEmailLeadDialog(activity: BaseActivity, lead: Lead) {
        // The email is passed as is, so it is null when the lead has no request.
        val dialog = ContactLeadDialogFragment.newInstance(
            lead.request?.email,
            R.string.button_email,
            R.drawable.ic_email_red_24dp
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.screenNavigator.showPickEmailTemplateActivity(lead.leadId)
            }
        }
        activity.showDialog("confirm_email", dialog)
    }

    fun showConfirmCallLeadDialog(activity: BaseActivity, lead: Lead) {
        val dialog = ContactLeadDialogFragment.newInstance(
            lead.request?.userPhone,
            R.string.button_call,
            R.drawable.ic_call_red_24dp
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The same phone shown in the dialog is passed on to the call screen, together
                // with the lead's id and full name.
                activity.screenNavigator.showCallActivity(
                    lead.leadId,
                    lead.fullName,
                    lead.request?.userPhone
                )
            }
        }
        activity.showDialog("confirm_call", dialog)
    }

}
