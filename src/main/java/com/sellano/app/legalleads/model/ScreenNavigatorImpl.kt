/*
 * Turns each ScreenNavigator call into an Intent for one screen of the app and starts it from the
 * single AppCompatActivity held by the class. Each method picks the target activity, sets launch
 * flags, and adds extras such as the lead id under string keys or IntentExtras constants. Some
 * calls start the screen for a result with a fixed request code (31, 21, 10 or 11), so the answer
 * comes back to the held activity's result callback. Others start the screen as the root of a
 * fresh task and finish the calling activity. The companion object builds the lead and chat
 * intents from any Context, so they can be created without a navigator instance.
 */
package com.sellano.app.legalleads.model

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.sellano.app.legalleads.feature.callforward.GroupCallForwardActivity
import com.sellano.app.legalleads.feature.callforward.GroupCallForwardSettingsActivity
import com.sellano.app.legalleads.feature.callforward.UserCallForwardActivity
import com.sellano.app.legalleads.feature.callforward.UserCallForwardSettingsActivity
import com.sellano.app.legalleads.feature.chat.ChatActivity
import com.sellano.app.legalleads.feature.chat.ChatTranscriptActivity
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.legalleads.feature.lead.AssignLeadActivity
import com.sellano.app.legalleads.feature.lead.LeadActivity
import com.sellano.app.legalleads.feature.login.LoginActivity
import com.sellano.app.legalleads.feature.login.OnboardingActivity
import com.sellano.app.legalleads.feature.note.EditNoteActivity
import com.sellano.app.legalleads.feature.notification.LeadCommunicationSettingsActivity
import com.sellano.app.legalleads.feature.notification.LeadStatusSettingsActivity
import com.sellano.app.legalleads.feature.requestcredit.AreasOfPracticeActivity
import com.sellano.app.legalleads.feature.requestcredit.CreditReasonsActivity
import com.sellano.app.legalleads.feature.requestcredit.RequestCreditActivity
import com.sellano.app.legalleads.feature.search.SearchActivity
import com.sellano.app.legalleads.feature.search.SearchFiltersActivity
import com.sellano.app.legalleads.feature.settings.SmsAutoResponseTemplateActivity
import com.sellano.app.legalleads.feature.template.EditTemplateActivity
import com.sellano.app.legalleads.feature.template.EmailTemplatesActivity
import com.sellano.app.legalleads.feature.template.TextTemplatesActivity
import com.sellano.app.legalleads.feature.twilio.TwilioClientActivity
import com.sellano.app.lib.onetrust.OneTrustHelper
import com.sellano.app.model.ScreenNavigator
import com.sellano.app.ui.activity.WebBrowserActivity
import com.sellano.app.util.IntentExtras

/**
 * Every launch uses the held activity as its Context and as the receiver of any result, so an
 * instance should be tied to a live activity and not kept past that activity's life.
 */
class ScreenNavigatorImpl(
    private val activity: AppCompatActivity
) : ScreenNavigator {

    override fun showSignUpActivity() {
    }

    override fun showOnboardingActivity() {
        // NEW_TASK alone does not clear anything, so the calling activity stays on the back stack
        // under onboarding.
        val intent = Intent(activity, OnboardingActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun showLoginActivity() {
        val intent = Intent(activity, LoginActivity::class.java)
        // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
        // removed instead of a second login screen being stacked on top.
        intent.flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun showHomeActivity() {
        val intent = Intent(activity, HomeActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK; it empties the current task so that
        // HomeActivity becomes its only activity.
        intent.flags =
            FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        // Finishing the caller here makes sure it also leaves, even when the flags alone would
        // keep it alive.
        activity.finish()
    }

    override fun showSearchFiltersActivity() {
        // Request code 31 marks results from the filter screen; no flags are set, so the filter
        // screen opens in the caller's own task.
        activity.startActivityForResult(
            Intent(activity, SearchFiltersActivity::class.java),
            31
        )
    }

    override fun showWebBrowserActivity(url: String, title: String, showDoneButton: Boolean) {
        val intent = Intent(activity, WebBrowserActivity::class.java)
        // The URL goes in as the intent data, not as an extra, while the title and the done-button
        // switch go in as extras.
        intent.data = Uri.parse(url)
        intent.putExtra("EXTRA_TITLE", title)
        intent.putExtra(IntentExtras.EXTRA_SHOW_DONE_BUTTON, showDoneButton)
        // CLEAR_TOP removes any activities above an existing WebBrowserActivity in the task, so
        // repeated links do not pile up browser screens.
        intent.flags = FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    override fun showUserCallForwardActivity() {
        val intent = Intent(activity, UserCallForwardActivity::class.java)
        // Same task reset as the home screen: the user call-forward screen becomes the task's only
        // activity, and the caller finishes.
        intent.flags =
            FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    override fun showGroupCallForwardActivity() {
        val intent = Intent(activity, GroupCallForwardActivity::class.java)
        // Same task reset for the group variant; the two call-forward screens differ only in their
        // target class.
        intent.flags =
            FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    override fun showGroupCallForwardingSettingsActivity() {
        val intent = Intent(activity, GroupCallForwardSettingsActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun showUserCallForwardingSettingsActivity() {
        val intent = Intent(activity, UserCallForwardSettingsActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * Pick mode sets ACTION_PICK, passes the lead id and hides the add button. It is started with
     * startActivity, so no result is delivered back to the caller.
     */
    override fun showPickEmailTemplateActivity(leadId: String) {
        val intent = Intent(activity, EmailTemplatesActivity::class.java)
        intent.action = Intent.ACTION_PICK
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_LEAD_ID", leadId)
        intent.putExtra(IntentExtras.EXTRA_SHOW_ADD_BUTTON, false)
        activity.startActivity(intent)
    }

    /**
     * Browse mode of the same screen: no action and no lead id, and the add button is shown.
     */
    override fun showEmailTemplatesActivity() {
        val intent = Intent(activity, EmailTemplatesActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(IntentExtras.EXTRA_SHOW_ADD_BUTTON, true)
        activity.startActivity(intent)
    }

    /**
     * Text-template picking mirrors the email picker but passes no lead id.
     */
    override fun showPickTextTemplateActivity() {
        val intent = Intent(activity, TextTemplatesActivity::class.java)
        intent.action = Intent.ACTION_PICK
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(IntentExtras.EXTRA_SHOW_ADD_BUTTON, false)
        activity.startActivity(intent)
    }

    /**
     * A create request carries only the template type, while showEditTemplateActivity also sends
     * EXTRA_TEMPLATE_ID, and the edit screen can tell the two cases apart by whether that id is
     * present.
     */
    override fun showCreateTemplateActivity(templateType: String) {
        val intent = Intent(activity, EditTemplateActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(IntentExtras.EXTRA_TEMPLATE_TYPE, templateType)
        activity.startActivity(intent)
    }

    override fun showSearchActivity() {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun showChatTranscriptActivity(leadId: String) {
        val intent = Intent(activity, ChatTranscriptActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_LEAD_ID", leadId)
        activity.startActivity(intent)
    }

    override fun showLeadActivity(leadId: String) {
        // Uses the companion builder, so the lead screen opens with NEW_TASK and the lead id, the
        // same as when the intent is built from another Context.
        activity.startActivity(showLeadActivityIntent(activity, leadId))
    }

    override fun showChatActivity(leadId: String, firstName: String?, lastName: String?, phoneNumber: String?) {
        activity.startActivityForResult(
            showChatActivityIntent(activity, leadId, firstName, lastName, phoneNumber).apply {
                // The builder sets NEW_TASK, and this line clears only that bit. For example,
                // flags 0x10000000 AND its inverse give 0. On the platform, a screen started for a
                // result in a new task sends back a cancel at once instead of its real result, so
                // this keeps the request-code-21 result meaningful.
                flags = flags and FLAG_ACTIVITY_NEW_TASK.inv()
            },
            21
        )
    }

    override fun showEditTemplateActivity(id: Long, templateType: String) {
        val intent = Intent(activity, EditTemplateActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        // The template id is a Long, so the edit screen must read it back as a Long under the same
        // key.
        intent.putExtra(IntentExtras.EXTRA_TEMPLATE_ID, id)
        intent.putExtra(IntentExtras.EXTRA_TEMPLATE_TYPE, templateType)
        activity.startActivity(intent)
    }

    override fun showTextTemplatesActivity() {
        val intent = Intent(activity, TextTemplatesActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(IntentExtras.EXTRA_SHOW_ADD_BUTTON, true)
        activity.startActivity(intent)
    }

    override fun showSmsAutoResponseTemplateActivity() {
        val intent =
            Intent(activity, SmsAutoResponseTemplateActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun showLeadStatusSettingsActivity() {
        val intent = Intent(activity, LeadStatusSettingsActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun showLeadCommunicationsSettingsActivity() {
        val intent =
            Intent(activity, LeadCommunicationSettingsActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * This and the area-of-practice picker take no flags, so they stay in the caller's task while
     * their results are pending.
     */
    override fun showSelectRequestReasonActivity(businessUnit: String, reasonPosition: Int) {
        val intent = Intent(activity, CreditReasonsActivity::class.java)
        intent.putExtra("EXTRA_BUSINESS_UNIT", businessUnit)
        // The lead id is copied from the intent that started the current activity. If that intent
        // has no such extra, getStringExtra yields null, and null is what gets forwarded.
        intent.putExtra("EXTRA_LEAD_ID", activity.intent.getStringExtra("EXTRA_LEAD_ID"))
        intent.putExtra(IntentExtras.EXTRA_POSITION, reasonPosition)
        // Request code 10 lets the caller tell a credit-reason result apart from other results;
        // the reason position goes along as EXTRA_POSITION.
        activity.startActivityForResult(intent, 10)
    }

    /**
     * Unlike the reason picker, businessUnit is accepted but not put on the intent; the lead and
     * the position travel to the screen. Request code 11 separates this result from the reason
     * picker's 10.
     */
    override fun showSelectAreaOfPracticeActivity(businessUnit: String, reasonPosition: Int) {
        val intent = Intent(activity, AreasOfPracticeActivity::class.java)
        intent.putExtra("EXTRA_LEAD_ID", activity.intent.getStringExtra("EXTRA_LEAD_ID"))
        intent.putExtra(IntentExtras.EXTRA_POSITION, reasonPosition)
        activity.startActivityForResult(
            intent,
            11
        )
    }

    override fun showOneTrustPreferenceCenter() {
        // No intent is built here; the held activity is passed to OneTrustHelper, which opens its
        // own preference screen.
        OneTrustHelper.showPreferenceCenter(activity)
    }

    /**
     * The phone number is nullable and is put as is, so the call screen may receive a null phone
     * extra while the lead id and name are always set.
     */
    override fun showCallActivity(leadId: String, fullName: String, phoneNumber: String?) {
        val intent = Intent(activity, TwilioClientActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_LEAD_ID", leadId)
        intent.putExtra("EXTRA_NAME", fullName)
        intent.putExtra("EXTRA_PHONE_NUMBER", phoneNumber)
        activity.startActivity(intent)
    }

    override fun showRequestCreditActivity(leadId: String, businessUnit: String?) {
        val intent = Intent(activity, RequestCreditActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_LEAD_ID", leadId)
        // The business unit may be null here, unlike in showSelectRequestReasonActivity, where it
        // is required.
        intent.putExtra("EXTRA_BUSINESS_UNIT", businessUnit)
        activity.startActivity(intent)
    }

    override fun showAssignLeadActivity(leadId: String, businessUnit: String?, ownerUid: String?) {
        val intent = Intent(activity, AssignLeadActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_LEAD_ID", leadId)
        // The owner's uid travels under the EXTRA_USER_UID key, not under an owner-named key.
        intent.putExtra("EXTRA_USER_UID", ownerUid)
        intent.putExtra("EXTRA_BUSINESS_UNIT", businessUnit)
        activity.startActivity(intent)
    }

    override fun showCreateNoteActivity(leadId: String) {
        // Create and edit share EditNoteActivity, and only the edit path adds EXTRA_NOTE_ID, as a
        // Long.
        val intent = Intent(activity, EditNoteActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_LEAD_ID", leadId)
        activity.startActivity(intent)
    }

    override fun showEditNoteActivity(noteId: Long, leadId: String) {
        val intent = Intent(activity, EditNoteActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_LEAD_ID", leadId)
        intent.putExtra("EXTRA_NOTE_ID", noteId)
        activity.startActivity(intent)
    }

    /**
     * Only the onboarding and login launches go through this helper; every other method calls
     * activity.startActivity directly, with the same effect.
     */
    private fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    companion object {
        /**
         * Taking a plain Context lets callers outside this class build the intent. NEW_TASK is set
         * because starting an activity from a non-activity Context requires it.
         */
        fun showLeadActivityIntent(
            context: Context,
            leadId: String
        ): Intent {
            return Intent(context, LeadActivity::class.java).also {
                it.flags = FLAG_ACTIVITY_NEW_TASK
                it.putExtra("EXTRA_LEAD_ID", leadId)
            }
        }

        /**
         * The name and phone extras are nullable and are put even when null. Instance callers that
         * need a result must clear NEW_TASK, as showChatActivity does.
         */
        fun showChatActivityIntent(
            context: Context,
            leadId: String,
            firstName: String?,
            lastName: String?,
            phoneNumber: String?
        ): Intent {
            return Intent(context, ChatActivity::class.java).also {
                it.flags = FLAG_ACTIVITY_NEW_TASK
                it.putExtra("EXTRA_LEAD_ID", leadId)
                it.putExtra("EXTRA_FIRSTNAME", firstName)
                it.putExtra("EXTRA_LASTNAME", lastName)
                it.putExtra("EXTRA_PHONE_NUMBER", phoneNumber)
            }
        }
    }
}
