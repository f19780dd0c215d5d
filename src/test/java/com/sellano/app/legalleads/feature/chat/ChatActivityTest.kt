/*
 * Robolectric tests that drive the app from sign-in to a lead's screen and then into its chat or
 * transcript, checking both the views and the BackendServer store. Every path goes through home,
 * which skips both call-forwarding screens, followed by tapText or a direct LeadActivity launch.
 * The helper started passes over other started activities until it reaches one of the wanted
 * class. Row 0 is a lead that can be texted and gets a template message; row 1 is a lead that is
 * refused.
 */
package com.sellano.app.legalleads.feature.chat

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.R
import com.sellano.app.legalleads.feature.lead.LeadActivity
import com.sellano.app.legalleads.model.data.CommTranscript
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Texting a lead from its screen's Text button and its SMS conversation, with the SMS templates carousel; a chat lead's length and transcript. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatActivityTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    @Test
    fun theConversationIsListedAndATemplateMessageIsSentToTheLead() {
        val chat = openChat()
        val list = chat.findViewById<ListView>(R.id.listView)
        // Messages load after the chat opens, so the list is polled until its adapter holds at
        // least one.
        AppDriver.waitUntil { (list.adapter?.count ?: 0) > 0 }
        assertEquals(listOf("Is now a good time to talk?"), messages(list))

        chat.findViewById<View>(R.id.show_templates).performClick()
        val templates = chat.findViewById<RecyclerView>(R.id.listTemplates)
        AppDriver.waitUntil { (templates.adapter?.itemCount ?: 0) > 1 }
        // The carousel is measured and laid out by hand at 1080 by 600 so that view holders exist
        // for findViewHolderForAdapterPosition.
        templates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        templates.layout(0, 0, 1080, 600)
        // Use on the first template puts its text into the editor; the message is sent only by the
        // Send tap below.
        templates.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonUse).performClick()
        val editText = chat.findViewById<EditText>(R.id.editText)
        assertEquals("Hi Maria, sorry we missed you. Call us back any time.", editText.text.toString())

        chat.findViewById<View>(R.id.buttonsSend).performClick()
        // After Send, the list grows to two rows, and the last sms_messages entry in the store
        // holds the lead id and the body.
        AppDriver.waitUntil { (list.adapter?.count ?: 0) > 1 }

        assertEquals(listOf("Is now a good time to talk?", "Hi Maria, sorry we missed you. Call us back any time."), messages(list))
        val sent = backend.store().getAsJsonArray("sms_messages").last().asJsonObject
        assertEquals("1001", sent.get("lead_id").asString)
        assertEquals("Hi Maria, sorry we missed you. Call us back any time.", sent.get("body").asString)
        assertEquals("", editText.text.toString())
        // an empty message box offers no send button
        assertEquals(View.GONE, chat.findViewById<View>(R.id.buttonsSend).visibility)
    }

    @Test
    fun aChatLeadsDetailsShowTheChatsLengthAndOpenItsTranscript() {
        val home = home()
        // Lead 1003 is opened directly through its EXTRA_LEAD_ID extra rather than from the inbox
        // list.
        val lead = AppDriver.launch(Intent(home, LeadActivity::class.java).putExtra("EXTRA_LEAD_ID", "1003"))
        val duration = lead.findViewById<TextView>(R.id.textChatDetailsDuration)
        AppDriver.waitUntil { duration.text.isNotEmpty() }
        assertEquals("7 minutes", duration.text.toString()) // 16:45 to 16:52, no duration sent

        lead.findViewById<View>(R.id.buttonViewFullTranscript).performClick()
        val transcript = started(lead, ChatTranscriptActivity::class.java)
        val list = transcript.findViewById<ListView>(R.id.listView)
        AppDriver.waitUntil { (list.adapter?.count ?: 0) > 0 }

        // Each transcript row becomes name: message, so the whole order is compared as one list.
        val lines = (0 until list.adapter.count).map { (list.adapter.getItem(it) as CommTranscript.ChatMessage).let { m -> "${m.name}: ${m.message}" } }
        assertEquals(listOf("Visitor: I was hit on my bike", "Agent: Were you hurt?", "Visitor: A broken wrist"), lines)
    }

    @Test
    fun aLeadThatCannotBeTextedGetsTheMessageInsteadOfTheChat() {
        val lead = tapText(row = 1) // George Chen, is_textable false
        val message = lead.getString(R.string.lead_details_error_outside_country)
        AppDriver.waitUntil { AppDriver.withText(lead, message) != null }
        assertTrue(AppDriver.withText(lead, message)!!.isShown)
        // Drains every started intent and requires that none is ChatActivity, since other screens
        // may have been started.
        assertNull(generateSequence { shadowOf(lead.application).nextStartedActivity }.firstOrNull { it.component?.className == ChatActivity::class.java.name })
    }

    /** From home, opens an inbox lead (row 0: Maria Lopez, row 1: George Chen) and taps Text on its screen. */
    private fun tapText(row: Int): Activity {
        val home = home()
        val list = home.findViewById<RecyclerView>(R.id.listView)
        // Waits until the adapter has more than row items, so the requested row exists.
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) > row }
        // measure(0, 0) uses unspecified specs, and the layout at 1080 by 1920 then creates the
        // holders that the tap needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.layout).performClick()
        val lead = started(home, LeadActivity::class.java)
        // The lead's name must load before Text is tapped.
        AppDriver.waitUntil { lead.findViewById<TextView>(R.id.text_fullName).text.isNotEmpty() }
        lead.findViewById<View>(R.id.buttonText).performClick()
        return lead
    }

    /** Taps Text on Maria Lopez's screen: the chat opens with its message editor. */
    private fun openChat(): Activity {
        // tapText(row = 0) opens the lead that can be texted, and started skips any other screen
        // before the chat.
        val chat = started(tapText(row = 0), ChatActivity::class.java)
        // the editor is offered once the lead is loaded and found textable
        AppDriver.waitUntil { chat.findViewById<RadioGroup>(R.id.buttonsGroup).checkedRadioButtonId == R.id.show_keyboard }
        assertEquals(R.id.show_keyboard, chat.findViewById<RadioGroup>(R.id.buttonsGroup).checkedRadioButtonId)
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.layoutEditor).visibility)
        return chat
    }

    /** The next screen of the given class started from [from], past the consent banner the home screen opens. */
    private fun started(from: Activity, screen: Class<*>): Activity =
        AppDriver.launch(generateSequence { AppDriver.nextStartedActivity(from) }.first { it.component!!.className == screen.name })

    /**
     * Signs in, presses Skip on the group and then the user call-forward screen while launching
     * each next started activity, and returns the home screen.
     */
    private fun home(): Activity {
        val group = AppDriver.signIn()
        group.findViewById<View>(R.id.buttonSkip).performClick()
        val user = AppDriver.launch(AppDriver.nextStartedActivity(group)!!)
        user.findViewById<View>(R.id.buttonSkip).performClick()
        return AppDriver.launch(AppDriver.nextStartedActivity(user)!!)
    }

    /**
     * Returns the bodies of the SmsMessage items in adapter order; an item of any other type would
     * throw ClassCastException.
     */
    private fun messages(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as SmsMessage).body }
}
