/*
 * Walks the credit request for lead 1001: open the lead, choose Request Credit from its options
 * sheet, fill in the form and submit, then check the stored lead and open it again. moreMenu finds
 * the ListView inside the newest OptionsDialogFragment by searching the dialog's views, and
 * menuOptions and openMenuAndTap both read or tap rows through it. pick starts a picker for
 * result, taps the named row and passes the picker's result back to the form with receiveResult.
 * The Robolectric shadow does not pass that result back between the activities by itself.
 */
package com.sellano.app.legalleads.feature.requestcredit

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.ui.dialog.bottomsheet.OptionsDialogFragment
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.sellano.app.R
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Requesting credit for a lead: reason, area of practice, description, submit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestCreditActivityTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    @Test
    fun pickingAReasonAndAreaThenSubmittingStoresTheRequestOnTheLead() {
        val home = AppDriver.signIn()
        // openMenuAndTap returns the lead screen, and the activity it started is the request form.
        val screen = AppDriver.launch(AppDriver.nextStartedActivity(openMenuAndTap(leadScreen(home), "Request Credit"))!!)
        // Submit stays disabled until the form is complete.
        assertFalse(screen.findViewById<TextView>(R.id.buttonSubmit).isEnabled)

        val reasons = pick(screen, R.id.textSelectReason, "Invalid contact information")
        // The reason list is checked exactly, order included.
        assertEquals(listOf("Duplicate lead", "Wrong area of practice", "Invalid contact information"), reasons)
        val areas = pick(screen, R.id.textSelectAop, "Family Law")
        // containsAll is used because the area list may hold more entries than these.
        assertTrue(areas.containsAll(listOf("Family Law", "Estate Planning", "Personal Injury", "Bankruptcy", "Criminal Defense")))
        screen.findViewById<EditText>(R.id.editTextReason).setText("The number is out of service.")
        val submit = screen.findViewById<TextView>(R.id.buttonSubmit)
        assertTrue(submit.isEnabled)
        submit.performClick()

        // The lead object is read once. The waits below see it change only if the backend updates
        // this same JsonObject in place.
        val lead = backend.store().getAsJsonArray("leads").map { it.asJsonObject }.first { it["lead_id"].asString == "1001" }
        AppDriver.waitUntil { lead.has("credit_request_reason") }
        assertEquals("Invalid contact information", lead["credit_request_reason"].asString)
        assertEquals("The number is out of service.", lead["credit_request_description"].asString)
        assertEquals("pending", lead["crm_status"].asString)
        AppDriver.waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The lead, opened again, is disputed now: its menu no longer offers a credit request.
        assertFalse(menuOptions(leadScreen(home)).contains("Request Credit"))
    }

    /** Lead 1001 opened as the lead list opens it. */
    private fun leadScreen(from: Activity): Activity {
        val lead = AppDriver.launch(ScreenNavigatorImpl.showLeadActivityIntent(from, "1001"))
        // The condition never holds, so this waits the full three seconds for the lead to load.
        // waitUntil returns, rather than failing, when time runs out.
        AppDriver.waitUntil(seconds = 3) { false }
        return lead
    }

    /** The rows of the lead's "more" menu. */
    private fun menuOptions(lead: Activity): List<String> {
        val list = moreMenu(lead)
        // Labels come from each adapter item's toString().
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    private fun openMenuAndTap(lead: Activity, option: String): Activity {
        val list = moreMenu(lead)
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == option }
        // performItemClick with a freshly built row view calls the list's item-click listener just
        // as a tap would.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        return lead
    }

    private fun moreMenu(lead: Activity): ListView {
        shadowOf(lead).clickMenuItem(R.id.action_more)
        AppDriver.waitUntil(seconds = 1) { false }
        // last() takes the most recently added sheet if more than one is attached.
        val dialog = (lead as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<OptionsDialogFragment>().last()
        return dialog.dialog!!.window!!.decorView.let { findList(it) }!!
    }

    /**
     * Depth first: returns the view if it is a ListView, otherwise the first ListView found among
     * its children in order, or null when there is none.
     */
    private fun findList(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }

    /** Taps the row that opens a picker, picks the named row there and hands its result back; returns the rows shown. */
    private fun pick(screen: Activity, rowId: Int, name: String): List<String> {
        screen.findViewById<TextView>(rowId).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        // The picker must receive the form's lead id.
        assertEquals(screen.intent.getStringExtra("EXTRA_LEAD_ID"), started.intent.getStringExtra("EXTRA_LEAD_ID"))
        val picker = AppDriver.launch(started.intent)
        val list = picker.findViewById<ListView>(R.id.listView)
        AppDriver.waitUntil { list.adapter.count > 0 }
        // Labels are read from rows built by getView rather than attached children, so they can be
        // read without any layout.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.textName).text.toString() }
        val position = rows.indexOf(name)
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        // Hands the picker's result code and intent to the form as its onActivityResult would get
        // them.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return rows
    }
}
