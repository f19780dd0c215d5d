package com.sellano.app.legalleads.feature.chat

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.R
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.legalleads.model.data.CommTranscript
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Texting a lead from its SMS conversation, with the SMS templates carousel; a chat lead's transcript. */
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
        AppDriver.waitUntil { (list.adapter?.count ?: 0) > 0 }
        assertEquals(listOf("Is now a good time to talk?"), messages(list))

        chat.findViewById<View>(R.id.show_templates).performClick()
        val templates = chat.findViewById<RecyclerView>(R.id.listTemplates)
        AppDriver.waitUntil { (templates.adapter?.itemCount ?: 0) > 1 }
        templates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        templates.layout(0, 0, 1080, 600)
        templates.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonUse).performClick()
        val editText = chat.findViewById<EditText>(R.id.editText)
        assertEquals("Hi Maria, sorry we missed you. Call us back any time.", editText.text.toString())

        chat.findViewById<View>(R.id.buttonsSend).performClick()
        AppDriver.waitUntil { (list.adapter?.count ?: 0) > 1 }

        assertEquals(listOf("Is now a good time to talk?", "Hi Maria, sorry we missed you. Call us back any time."), messages(list))
        val sent = backend.store().getAsJsonArray("sms_messages").last().asJsonObject
        assertEquals("5105550142", sent.get("lead_phone").asString)
        assertEquals("Hi Maria, sorry we missed you. Call us back any time.", sent.get("body").asString)
        assertEquals("", editText.text.toString())
        // an empty message box offers no send button
        assertEquals(View.GONE, chat.findViewById<View>(R.id.buttonsSend).visibility)
    }

    @Test
    fun theTranscriptScreenListsAChatLeadsTranscript() {
        val home = home()
        val transcript = AppDriver.launch(Intent(home, ChatTranscriptActivity::class.java).putExtra("EXTRA_LEAD_ID", "1003"))
        val list = transcript.findViewById<ListView>(R.id.listView)
        AppDriver.waitUntil { (list.adapter?.count ?: 0) > 0 }

        val lines = (0 until list.adapter.count).map { (list.adapter.getItem(it) as CommTranscript.ChatMessage).let { m -> "${m.name}: ${m.message}" } }
        assertEquals(listOf("Visitor: I was hit on my bike", "Agent: Were you hurt?", "Visitor: A broken wrist"), lines)
    }

    /** Signs in and skips the first-run call-forwarding screens: the home screen. */
    private fun openChat(): Activity =
        AppDriver.launch(ScreenNavigatorImpl.showChatActivityIntent(home(), "1001", "Maria", "Lopez", "5105550142"))

    private fun home(): Activity {
        val group = AppDriver.signIn()
        group.findViewById<View>(R.id.buttonSkip).performClick()
        val user = AppDriver.launch(AppDriver.nextStartedActivity(group)!!)
        user.findViewById<View>(R.id.buttonSkip).performClick()
        return AppDriver.launch(AppDriver.nextStartedActivity(user)!!)
    }

    private fun messages(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as SmsMessage).body }
}
