/*
 * Shows a chat thread of SMS messages as list rows, one SmsMessage per row, reusing row views
 * through a cached ViewHolder. getView first checks the body for opt-out/opt-in wording and shows
 * only a formatted notice line for those. Otherwise it picks a side and style: inbound messages
 * sit on the left with the sender name, and outgoing ones sit on the right. Outgoing rows hide the
 * name when the message uid matches the current user, and show the sender or the auto-response
 * label otherwise. Both style helpers reset every visual property they touch, because recycled
 * views keep whatever the previous row set.
 */
package com.sellano.app.legalleads.feature.chat

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.sellano.app.R
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.legalleads.util.TimeDateUtils
import com.sellano.app.model.Settings
import com.sellano.app.util.getString

import java.util.Date

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SmsMessageAdapter(
    context: Context, objects: List<SmsMessage>, private val leadName: String
) : ArrayAdapter<SmsMessage>(context, 0, objects), KoinComponent {

    private val settings: Settings by inject()
    /**
     * Read once when the adapter is built, so a later change to settings.uid is not seen by this
     * adapter.
     */
    private val currentUserUuid = settings.uid
    /**
     * Resolved on first use and then reused, both for the label text and for comparing against
     * sender names.
     */
    private val autoResponse by lazy { getString(R.string.chat_text_auto_response) }

    /**
     * Built once and shared by every row and by both text views. Width is 80% of screen width, for
     * example 1080 px gives 864 px. The 8 dp margin at density 2.75 becomes 22 px.
     */
    private val layoutParamsLeft: LinearLayout.LayoutParams
    private val layoutParamsRight: LinearLayout.LayoutParams

    init {
        val dm = context.resources.displayMetrics
        layoutParamsLeft = LinearLayout.LayoutParams(
            (dm.widthPixels * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = (dm.density * 8).toInt()
            gravity = Gravity.START
        }
        layoutParamsRight = LinearLayout.LayoutParams(
            (dm.widthPixels * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = (dm.density * 8).toInt()
            // Only right-aligned rows get a top margin, which adds space above the user's side of
            // the conversation.
            topMargin = (8 * dm.density).toInt()
            gravity = Gravity.END
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        // A new view stores its holder in the tag; a recycled view reads it back, so findViewById
        // runs only once per inflated view.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                R.layout.list_item_sms_message, parent, false
            )
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }

        // Asserts the adapter holds no null items.
        val sms = getItem(position)!!

        // optOut or optIn message
        if (sms.body!!.contains("has opted out") || sms.body!!.contains("had opted in")) {
            viewHolder.creatorName.visibility = View.GONE
            viewHolder.messageText.visibility = View.GONE
            // The body is placed inside the opt-out format string together with the chat time, in
            // the date field, because the other two fields are hidden.
            viewHolder.dateTimeText.text = String.format(
                getString(R.string.chat_text_opt_out), sms.body, TimeDateUtils.getChatTime(Date(sms.createdAt!!), context)
            )
            return view
        }
        // standard SMS
        else viewHolder.messageText.visibility = View.VISIBLE

        // Incoming message from the lead, aligned left
        if (sms.type.equals("inbound", true)) {
            viewHolder.creatorName.visibility = View.VISIBLE
            val sender = sms.leadName
            // Falls back to the name passed to the adapter when ValidationUtils.isEmptyOrNull
            // reports the message's own lead name.
            viewHolder.creatorName.text = if (ValidationUtils.isEmptyOrNull(sender)) leadName else sender
            applyIncomingMessageStyle(viewHolder)
        }
        // Outgoing
        else {
            if (sms.uid == currentUserUuid) {
                // Sent by the current user
                viewHolder.creatorName.visibility = View.GONE
                applyOutgoingMessageStyle(viewHolder, true, false)
            } else {
                // Sent by another user or by an auto response
                viewHolder.creatorName.visibility = View.VISIBLE
                // An empty user name is shown as an auto response
                if (sms.userName!!.isEmpty()) {
                    viewHolder.creatorName.text = autoResponse
                    applyOutgoingMessageStyle(viewHolder, false, true)
                } else {
                    viewHolder.creatorName.text = sms.userName
                    // A sender whose name equals the auto-response text is styled as an auto
                    // response, with the name aligned to the end.
                    applyOutgoingMessageStyle(viewHolder, false, autoResponse == sms.userName)
                }
            }
        }

        viewHolder.messageText.text = sms.body
        // createdAt is asserted non-null and taken as milliseconds for Date.
        viewHolder.dateTimeText.text = TimeDateUtils.getChatTime(Date(sms.createdAt!!), context)

        return view
    }

    /**
     * isMessageFromUser picks white text on the outgoing background or black text on the auto
     * background. isAutoResponse only changes how the creator name is aligned.
     */
    private fun applyOutgoingMessageStyle(
        viewHolder: ViewHolder, isMessageFromUser: Boolean, isAutoResponse: Boolean
    ) {
        viewHolder.creatorName.layoutParams = layoutParamsRight
        viewHolder.creatorName.gravity = if (isAutoResponse) Gravity.END else Gravity.START
        viewHolder.messageText.layoutParams = layoutParamsRight
        viewHolder.messageText.setTextColor(
            ContextCompat.getColor(
                context, if (isMessageFromUser) R.color.white else R.color.black
            )
        )
        viewHolder.messageText.setBackgroundResource(
            if (isMessageFromUser) R.drawable.chat_message_outgoing_background
            else R.drawable.chat_message_outgoing_auto_background
        )
        viewHolder.messageText.gravity = Gravity.START
        viewHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        viewHolder.messageText.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }

    private fun applyIncomingMessageStyle(viewHolder: ViewHolder) {
        viewHolder.creatorName.layoutParams = layoutParamsLeft
        viewHolder.creatorName.gravity = Gravity.START
        viewHolder.messageText.layoutParams = layoutParamsLeft
        viewHolder.messageText.setBackgroundResource(R.drawable.chat_message_incoming_background)
        viewHolder.messageText.setTextColor(
            ContextCompat.getColor(
                context, R.color.black
            )
        )
        viewHolder.messageText.gravity = Gravity.START
        viewHolder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        viewHolder.messageText.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }

    /**
     * Holds the four looked-up text views so they are found once per inflated row and kept in the
     * view tag.
     */
    private class ViewHolder(convertView: View) {

        var creatorName: TextView = convertView.findViewById(R.id.textAuthor)
        var messageText: TextView = convertView.findViewById(R.id.textMessage)
        var dateTimeText: TextView = convertView.findViewById(R.id.textDate)
        var statusText: TextView = convertView.findViewById(R.id.textStatus)
    }
}
