/*
 * Tests the lead detail screen opened from the home inbox: its header, status changes through the
 * overflow menu, reassignment, the communications tab and the call confirmation. openFirstLead
 * taps an inbox row and launches the captured intent. openStatusDialog and chooseInProgress then
 * walk the menu and status dialogs, found by fragment tag through dialog. Results are checked both
 * on screen and in the backend's stored JSON, read through storedLead, so each write is seen as it
 * reached the backend.
 */
package com.sellano.app.legalleads.feature.lead

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.R
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.testing.home
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** One lead, opened from the inbox: its header, and a status change through the lead's menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeadActivityTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    /** Opens an inbox lead (row 0: Maria Lopez, lead 1001; row 1: George Chen, lead 1002) as a tap on its row does. */
    private fun openFirstLead(row: Int = 0): AppCompatActivity {
        val home = AppDriver.home()
        val list = home.findViewById<RecyclerView>(R.id.listView)
        // A RecyclerView has no size in a test until measured and laid out, here at 1080 by 1920;
        // without that, findViewHolderForAdapterPosition returns null and the !! throws.
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The click goes to the row's inner layout view, the one that opens the lead.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.layout).performClick()
        val lead = AppDriver.launch(AppDriver.nextStartedActivity(home)!!) as AppCompatActivity
        // The header name is filled in only after the lead loads, so a non-empty name marks the
        // screen as ready.
        AppDriver.waitUntil { lead.findViewById<TextView>(R.id.text_fullName).text.isNotEmpty() }
        return lead
    }

    /**
     * Waits for a dialog fragment with the tag and returns its dialog; if it never appears, the
     * cast of null throws.
     */
    private fun dialog(activity: AppCompatActivity, tag: String): DialogInterface {
        AppDriver.waitUntil { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    /** Opens the status dialog through the lead's menu. */
    private fun openStatusDialog(lead: AppCompatActivity) {
        // The more action opens a menu dialog tagged menu_options_dialog.
        shadowOf(lead).clickMenuItem(R.id.action_more)
        val menu = dialog(lead, "menu_options_dialog") as android.app.Dialog
        // Looks for the list under the platform list id first, else searches the dialog's whole
        // view tree with findListView.
        val options = menu.findViewById<ListView>(android.R.id.list) ?: findListView(menu.window!!.decorView)!!
        // The row is chosen by its text, not its position, so reordering the menu does not matter;
        // first throws if the string is missing.
        val changeStatus = (0 until options.adapter.count).first { options.adapter.getItem(it) == lead.getString(R.string.details_menu_change_status) }
        options.performItemClick(options, changeStatus, changeStatus.toLong())
    }

    /** Picks In Progress in the open status dialog and confirms it. */
    private fun chooseInProgress(lead: AppCompatActivity) {
        val statuses = dialog(lead, "change_status_dialog") as AlertDialog
        // The same lookup by label picks the In Progress status.
        val inProgress = (0 until statuses.listView.adapter.count).first { statuses.listView.adapter.getItem(it) == "In Progress" }
        statuses.listView.performItemClick(statuses.listView, inProgress, inProgress.toLong())
        statuses.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun changingTheStatusThroughTheMenuIsStoredAndShownInTheStatusBar() {
        val lead = openFirstLead()
        assertEquals("Maria Lopez", lead.findViewById<TextView>(R.id.text_fullName).text.toString())

        openStatusDialog(lead)
        chooseInProgress(lead)

        val inProgressTab = lead.findViewById<TextView>(R.id.tvInProgress)
        AppDriver.waitUntil { inProgressTab.text.toString() == "In Progress" }
        // The backend stores the status in lower case, while the tab shows it capitalised.
        assertEquals("in progress", storedLead("1001").get("crm_status").asString)
        assertEquals("In Progress", inProgressTab.text.toString())
    }

    @Test
    fun theStatusDialogStillChangesTheStatusAfterTheScreenTurns() {
        val lead = openFirstLead()
        openStatusDialog(lead)
        // The status dialog is open when the activity is recreated; chooseInProgress looks it up
        // again in the new activity's fragment manager.
        val turned = AppDriver.recreate(lead) as AppCompatActivity
        chooseInProgress(turned)

        AppDriver.waitUntil { storedLead("1001").get("crm_status").asString == "in progress" }
        assertEquals("in progress", storedLead("1001").get("crm_status").asString)
    }

    @Test
    fun assigningAnotherUserFromTheMenuChangesTheOwner() {
        val lead = openFirstLead()

        shadowOf(lead).clickMenuItem(R.id.action_more)
        val menu = dialog(lead, "menu_options_dialog") as android.app.Dialog
        // Here the list is found only by walking the dialog's view tree.
        val options = findListView(menu.window!!.decorView)!!
        val changeOwner = (0 until options.adapter.count).first { options.adapter.getItem(it) == lead.getString(R.string.details_menu_change_owner) }
        options.performItemClick(options, changeOwner, changeOwner.toLong())

        // Changing the owner starts AssignLeadActivity instead of showing a dialog.
        val intent = AppDriver.nextStartedActivity(lead)!!
        assertEquals(AssignLeadActivity::class.java.name, intent.component!!.className)
        val assign = AppDriver.launch(intent)
        val users = assign.findViewById<RecyclerView>(R.id.listView)
        // More than one user row is awaited, so the list holds someone besides the current owner.
        AppDriver.waitUntil { (users.adapter?.itemCount ?: 0) > 1 }
        users.measure(0, 0); users.layout(0, 0, 1080, 1920)
        // Every row is bound after layout; a row lying below the 1920-pixel height would give null
        // and fail the !!.
        val rows = (0 until users.adapter!!.itemCount).map { users.findViewHolderForAdapterPosition(it)!!.itemView }
        rows.first { it.findViewById<TextView>(R.id.textName).text.toString() == "Sam Okafor" }
            .findViewById<View>(R.id.layout).performClick()

        // the owner change is sent by background work
        AppDriver.waitUntil { assign.isFinishing && storedLead("1001").getAsJsonObject("assigned_to").get("uid").asString != "u-100" }
        // The wait above ends once the stored uid differs from u-100; this pins it to the chosen
        // user's uid.
        assertEquals("u-101", storedLead("1001").getAsJsonObject("assigned_to").get("uid").asString)
        assertEquals(true, assign.isFinishing)
    }

    @Test
    fun theCommunicationsTabListsTheLeadsHistory() {
        // Row 1 opens the second inbox lead.
        val lead = openFirstLead(row = 1)
        assertEquals("George Chen", lead.findViewById<TextView>(R.id.text_fullName).text.toString())

        // Tab 1 is the communications tab; selecting it attaches the CommunicationsFragment, and
        // single requires exactly one.
        lead.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val fragment = lead.supportFragmentManager.fragments.filterIsInstance<com.sellano.app.legalleads.feature.communication.CommunicationsFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listView)
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { it.findViewById<TextView>(R.id.textTitle).text.toString() to it.findViewById<TextView>(R.id.textValue).text.toString() }
        // the lead's unanswered call to the firm stands under the lead's name; the user's email under the user's
        assertEquals(setOf("George Chen" to lead.getString(R.string.text_missed_call), "Sam Okafor" to "Your inquiry"), rows.toSet())
    }

    @Test
    fun callingTheLeadAsksToConfirmItsNumberThenOpensTheCall() {
        val lead = openFirstLead()

        // opened by mistake: Cancel closes the dialog and nothing is dialled
        lead.findViewById<View>(R.id.buttonCall).performClick()
        // The call button shows a confirmation dialog tagged confirm_call.
        val mistake = dialog(lead, "confirm_call") as android.app.Dialog
        val cancel = mistake.findViewById<TextView>(R.id.text_cancel)
        assertEquals(lead.getString(R.string.button_cancel), cancel.text.toString())
        cancel.performClick()
        // Dismissal removes the fragment asynchronously, so the tag is awaited to be gone.
        AppDriver.waitUntil { lead.supportFragmentManager.findFragmentByTag("confirm_call") == null }
        assertEquals(false, mistake.isShowing)
        // Drains every started intent and checks that none of them opens the call screen.
        assertEquals(null, generateSequence { shadowOf(lead.application).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("TwilioClientActivity") == true })

        lead.findViewById<View>(R.id.buttonCall).performClick()
        val confirm = dialog(lead, "confirm_call") as android.app.Dialog
        // The dialog shows the lead's number formatted for reading.
        assertEquals("+1 (510) 555-0142", confirm.findViewById<TextView>(R.id.text_message).text.toString())
        confirm.findViewById<View>(R.id.text_ok).performClick()

        val call = AppDriver.nextStartedActivity(lead)!!
        assertEquals(com.sellano.app.legalleads.feature.twilio.TwilioClientActivity::class.java.name, call.component!!.className)
        // The same formatted number is passed to the call screen as an extra.
        assertEquals("+1 (510) 555-0142", call.getStringExtra("EXTRA_PHONE_NUMBER"))
    }

    /**
     * Finds a lead by lead_id in the backend's stored leads array; first throws if no lead has
     * that id.
     */
    private fun storedLead(id: String) =
        backend.store().getAsJsonArray("leads").map { it.asJsonObject }.first { it.get("lead_id").asString == id }

    /**
     * Depth-first search that returns the first ListView under the view, the view itself included,
     * or null.
     */
    private fun findListView(view: View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findListView(view.getChildAt(it)) }
        else -> null
    }
}
