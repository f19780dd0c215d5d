/*
 * Runs a lead's notes end to end under Robolectric against BackendServer, whose JSON store the
 * tests read back to check what the app saved. notesTab signs in, opens the lead with the same
 * intent the lead list uses and turns the pager to the Notes page. shownNotes lays out the
 * NotesFragment's list and reads each row's description, and clickRow taps a view inside a row
 * already laid out that way. editNote takes whatever activity the lead screen started, checks that
 * it is EditNoteActivity and launches it. Every UI change is awaited with AppDriver.waitUntil
 * before anything is asserted.
 */
package com.sellano.app.legalleads.feature.note

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.sellano.app.R
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.model.Settings
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A lead's notes from the app's start: the Notes tab of LeadActivity and EditNoteActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotesTest {
    /**
     * A new instance is made for each test method, as JUnit does, so store changes made by one
     * test never reach the next.
     */
    private val backend = BackendServer()

    /**
     * The session gets this same backend, so the app and storedNotes read one store.
     */
    @get:Rule
    val session = AppSession(backend)

    /**
     * This needs a "notes" array in the store, so it cannot be used after that array is removed,
     * as the server-error test does.
     */
    private fun storedNotes(leadId: String): List<JsonObject> =
        backend.store().getAsJsonArray("notes").map { it.asJsonObject }.filter { it.get("lead_id").asString == leadId }

    /** Opens the lead as the lead list does and shows its Notes tab. */
    private fun notesTab(leadId: String): Activity {
        val home = AppDriver.signIn()
        val lead = AppDriver.launch(ScreenNavigatorImpl.showLeadActivityIntent(home, leadId))
        // Per the doc comment, page 2 of the pager is the Notes tab.
        lead.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
        return lead
    }

    private fun shownNotes(lead: Activity): List<String> {
        // single() fails the test if no NotesFragment is attached, or more than one.
        val fragment = (lead as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<NotesFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listView)
        // Measure specs of 0 are UNSPECIFIED. Laying out on a 1080x1920 box makes the list bind
        // and attach its rows, because childCount only counts attached views.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textDescription).text.toString() }
    }

    /**
     * No layout is done here, so a shownNotes call must already have attached the row. single()
     * fails if two rows show the same text.
     */
    private fun clickRow(lead: Activity, text: String, id: Int) {
        val list = (lead as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<NotesFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.listView)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.textDescription).text.toString() == text }
        row.findViewById<android.view.View>(id).performClick()
    }

    /**
     * Using the started intent rather than building EditNoteActivity directly also checks which
     * screen the tap opens and which extras it carries.
     */
    private fun editNote(from: Activity): Activity {
        val intent = AppDriver.nextStartedActivity(from)!!
        assertEquals(EditNoteActivity::class.java.name, intent.component!!.className)
        return AppDriver.launch(intent)
    }

    @Test
    fun addEditAndDeleteOwnNote() {
        // In the seeded store, lead 1001 holds exactly one note.
        val lead = notesTab("1001")
        AppDriver.waitUntil { shownNotes(lead).isNotEmpty() }
        assertEquals(listOf("Left a voicemail."), shownNotes(lead))

        lead.findViewById<TextView>(R.id.buttonCreate).performClick()
        val create = editNote(lead)
        create.findViewById<EditText>(R.id.inputMessage).setText("Asked for the police report.")
        shadowOf(create).clickMenuItem(R.id.action_save)
        AppDriver.waitUntil { create.isFinishing }
        assertTrue(create.isFinishing)
        // A new note is expected to be appended at the end of the store's array.
        assertEquals("Asked for the police report.", storedNotes("1001").last().get("note").asString)
        AppDriver.waitUntil { shownNotes(lead).size == 2 }
        assertTrue("Asked for the police report." in shownNotes(lead))

        clickRow(lead, "Asked for the police report.", R.id.itemView)
        val edit = editNote(lead)
        // The menu is used only after textNote is filled, that is, once the note has loaded.
        AppDriver.waitUntil { edit.findViewById<TextView>(R.id.textNote).text.isNotEmpty() }
        // An existing note opens in view mode, and action_edit brings up the input before it is
        // saved.
        shadowOf(edit).clickMenuItem(R.id.action_edit)
        edit.findViewById<EditText>(R.id.inputMessage).setText("Police report received.")
        shadowOf(edit).clickMenuItem(R.id.action_save)
        AppDriver.waitUntil { edit.isFinishing }
        // The edit changes the note in place: the delete below leaves one note, so no second note
        // was added.
        assertEquals("Police report received.", storedNotes("1001").last().get("note").asString)
        AppDriver.waitUntil { "Police report received." in shownNotes(lead) }
        assertTrue("Police report received." in shownNotes(lead))

        clickRow(lead, "Police report received.", R.id.itemView)
        val view = editNote(lead)
        AppDriver.waitUntil { view.findViewById<TextView>(R.id.textNote).text.isNotEmpty() }
        shadowOf(view).clickMenuItem(R.id.action_delete)
        AppDriver.waitUntil { view.isFinishing }
        assertEquals(1, storedNotes("1001").size)
        AppDriver.waitUntil { shownNotes(lead).size == 1 }
        assertEquals(listOf("Left a voicemail."), shownNotes(lead))
    }

    @Test
    fun anotherUsersNoteOpensReadOnly() {
        val lead = notesTab("1002")
        AppDriver.waitUntil { shownNotes(lead).isNotEmpty() }
        clickRow(lead, "Sent the intake questionnaire.", R.id.itemView)
        val view = editNote(lead)
        AppDriver.waitUntil { view.findViewById<TextView>(R.id.textNote).text.isNotEmpty() }
        val menu = shadowOf(view).optionsMenu
        assertFalse(menu.findItem(R.id.action_edit).isVisible)
        assertFalse(menu.findItem(R.id.action_delete).isVisible)
        assertFalse(menu.findItem(R.id.action_save).isVisible)
    }

    @Test
    fun anEmptyNoteIsRefused() {
        val lead = notesTab("1001")
        AppDriver.waitUntil { shownNotes(lead).isNotEmpty() }
        lead.findViewById<TextView>(R.id.buttonCreate).performClick()
        val create = editNote(lead)
        // Typing and then clearing checks that save is disabled again once the input goes back to
        // empty, not only before any input.
        create.findViewById<EditText>(R.id.inputMessage).setText("Draft")
        create.findViewById<EditText>(R.id.inputMessage).setText("")
        assertFalse(shadowOf(create).optionsMenu.findItem(R.id.action_save).isEnabled)
        // The click is sent anyway. A two-second wait in which the screen never finishes shows
        // that the disabled item did nothing.
        shadowOf(create).clickMenuItem(R.id.action_save)
        AppDriver.waitUntil(seconds = 2) { create.isFinishing }
        assertFalse(create.isFinishing)
        assertEquals(1, storedNotes("1001").size)
    }

    @Test
    fun aServerErrorOnTheNotesKeepsTheUserSignedIn() {
        // the notes can't be read on the server, which answers 500
        backend.store().remove("notes")
        val lead = notesTab("1001")
        val settings = GlobalContext.get().get<Settings>()
        // This waits up to three seconds for a sign-out, and the assertion after it fails if one
        // happened.
        AppDriver.waitUntil(seconds = 3) { !settings.isLoggedIn }
        assertTrue(settings.isLoggedIn)
        // The error must not start any other screen, such as login.
        assertNull(shadowOf(lead.application).nextStartedActivity)
    }
}
