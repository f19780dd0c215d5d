/*
 * Exercises template screens through the intents ScreenNavigatorImpl builds: an SMS template is
 * added, edited and deleted, an untitled one is refused, and picking an email template for a lead
 * opens an email chooser and logs the send. `open` signs in, or goes all the way home and waits
 * for lead 1001 to reach LeadDao, then launches the next started activity. `rows` forces a layout
 * of the screen's RecyclerView so its children exist. `titles` and `row` read those children by
 * their title view. `editor` asserts that the started intent targets EditTemplateActivity before
 * launching it. Every check against saved data reads the backend's JSON through `storedTemplate`.
 */
package com.sellano.app.legalleads.feature.template

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sellano.app.R
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.legalleads.model.database.dao.LeadDao
import com.sellano.app.testing.home
import java.util.concurrent.Executors
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Email and SMS templates from the app's start, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatesTest {
    /**
     * Runs LeadDao lookups on a background thread, because Room refuses queries on the test's main
     * thread.
     */
    private val io = Executors.newSingleThreadExecutor()
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    /**
     * Returns the first stored template with that exact title, or null when none matches; the
     * delete check waits for this null.
     */
    private fun storedTemplate(title: String): JsonObject? =
        backend.store().getAsJsonArray("templates").map { it.asJsonObject }.firstOrNull { it.get("title").asString == title }

    /** Opens a screen through the intent the app's ScreenNavigatorImpl builds. */
    private fun open(fromHome: Boolean = false, show: ScreenNavigatorImpl.() -> Unit): Activity {
        // With `fromHome`, AppDriver.home also walks past the call-forward screens to
        // HomeActivity; otherwise the screen opened right after login is used.
        val home = if (fromHome) AppDriver.home() else AppDriver.signIn()
        // The inbox stores the leads a lead's screens read.
        if (fromHome) AppDriver.waitUntil { io.submit<Boolean> { GlobalContext.get().get<LeadDao>().findLeadById("1001") != null }.get() }
        // `show` runs with the navigator as receiver, e.g. `showTextTemplatesActivity()`, which
        // starts the intent that `nextStartedActivity` then picks up.
        ScreenNavigatorImpl(home as AppCompatActivity).show()
        return AppDriver.launch(AppDriver.nextStartedActivity(home)!!)
    }

    private fun rows(screen: Activity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.listView)!!
        // Without an explicit measure and a 1080×1920 layout, the RecyclerView has no laid-out
        // children here, so `childCount` stays 0. Only rows that fit in that height are returned.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(screen: Activity) = rows(screen).map { it.findViewById<TextView>(R.id.textTitle)!!.text.toString() }

    /**
     * `single` throws when no row or more than one row carries the title, so titles must be unique
     * on screen.
     */
    private fun row(screen: Activity, title: String) =
        rows(screen).single { it.findViewById<TextView>(R.id.textTitle)!!.text.toString() == title }

    private fun editor(from: Activity): Activity {
        val intent = AppDriver.nextStartedActivity(from)!!
        // Checks the target class before launching, so a wrong screen fails here and not at a
        // later findViewById.
        assertEquals(EditTemplateActivity::class.java.name, intent.component!!.className)
        return AppDriver.launch(intent)
    }

    @Test
    fun smsTemplateAddEditAndDeleteRoundTripThroughTheBackend() {
        val screen = open { showTextTemplatesActivity() }
        // The wait is on one default SMS template; once it shows, the list has loaded and the
        // second default can be asserted directly.
        AppDriver.waitUntil { "Running late" in titles(screen) }
        assertTrue("Missed call" in titles(screen))

        shadowOf(screen).clickMenuItem(R.id.action_add)
        val create = editor(screen)
        create.findViewById<EditText>(R.id.editTitle)!!.setText("Court date")
        create.findViewById<EditText>(R.id.inputMessage)!!.setText("Your hearing is on Monday.")
        shadowOf(create).clickMenuItem(R.id.action_save)
        AppDriver.waitUntil { create.isFinishing }
        // A template created from the text templates screen is stored with type `sms`.
        assertEquals("sms", storedTemplate("Court date")!!.get("type").asString)
        assertEquals("Your hearing is on Monday.", storedTemplate("Court date")!!.get("body").asString)
        AppDriver.waitUntil { "Court date" in titles(screen) }
        assertTrue("Court date" in titles(screen))

        // The click goes to the title's parent view, the row layout that takes the tap, not to the
        // text view itself.
        row(screen, "Court date").findViewById<View>(R.id.textTitle)!!.let { (it.parent as View).performClick() }
        val edit = editor(screen)
        // The editor loads the existing template asynchronously; waiting for its title means the
        // save below sends the loaded title, so the template is still found as "Court date".
        AppDriver.waitUntil { edit.findViewById<EditText>(R.id.editTitle)!!.text.isNotEmpty() }
        edit.findViewById<EditText>(R.id.inputMessage)!!.setText("Your hearing moved to Tuesday.")
        shadowOf(edit).clickMenuItem(R.id.action_save)
        AppDriver.waitUntil { edit.isFinishing }
        assertEquals("Your hearing moved to Tuesday.", storedTemplate("Court date")!!.get("body").asString)

        // After the editor closes, the list is refilled; waiting for rows keeps `row()` from
        // failing on an empty list.
        AppDriver.waitUntil { rows(screen).isNotEmpty() }
        row(screen, "Court date").findViewById<View>(R.id.buttonDelete)!!.performClick()
        // The delete button acts on the backend; the store is polled until the title is gone, then
        // the list is polled separately.
        AppDriver.waitUntil { storedTemplate("Court date") == null }
        assertNull(storedTemplate("Court date"))
        AppDriver.waitUntil { "Court date" !in titles(screen) }
        assertFalse("Court date" in titles(screen))
    }

    @Test
    fun aTemplateWithoutANameIsRefused() {
        val screen = open { showTextTemplatesActivity() }
        shadowOf(screen).clickMenuItem(R.id.action_add)
        val create = editor(screen)
        create.findViewById<EditText>(R.id.inputMessage)!!.setText("No title here.")
        // With an empty title and a message, the save item is disabled in the options menu.
        assertFalse(shadowOf(create).optionsMenu.findItem(R.id.action_save).isEnabled)
        val before = backend.store().getAsJsonArray("templates").size()
        shadowOf(create).clickMenuItem(R.id.action_save)
        // `waitUntil` returns without failing when time runs out, so a 2-second wait followed by
        // `assertFalse` checks that the editor stayed open.
        AppDriver.waitUntil(seconds = 2) { create.isFinishing }
        assertFalse(create.isFinishing)
        // The template count is unchanged, so nothing was posted.
        assertEquals(before, backend.store().getAsJsonArray("templates").size())
    }

    @Test
    fun pickingAnEmailTemplateForALeadOpensTheEmailChooserAndLogsTheSend() {
        // Going through home first means lead 1001 is in the local database before the picker
        // opens for it.
        val screen = open(fromHome = true) { showPickEmailTemplateActivity("1001") }
        AppDriver.waitUntil { "First contact" in titles(screen) }
        // Drains the activities that signing in and home had already started, so the next started
        // intent is the one caused by the tap.
        while (shadowOf(screen.application).nextStartedActivity != null) Unit // what home started before
        row(screen, "First contact").findViewById<View>(R.id.textTitle)!!.let { (it.parent as View).performClick() }

        val chooser = AppDriver.nextStartedActivity(screen)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typeless `getParcelableExtra` is deprecated on newer API levels; the warning is
        // silenced here.
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(storedTemplate("First contact")!!.get("subject").asString, email.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the opening of the body is compared, with the lead's details already filled into
        // the template text.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Dear Maria, thank you"))
        // The communication log is written asynchronously, so it is polled before the fuller
        // assert below also checks the subject's prefix.
        AppDriver.waitUntil { backend.store().getAsJsonArray("communications").any { it.asJsonObject.get("lead_id").asString == "1001" && it.asJsonObject.get("log_type").asString == "email" } }
        assertTrue(backend.store().getAsJsonArray("communications").any { it.asJsonObject.get("lead_id").asString == "1001" && it.asJsonObject.get("log_type").asString == "email" && it.asJsonObject.get("subject").asString.startsWith("Your inquiry") })
    }
}
