/*
 * Renders chat messages as list rows. The ArrayAdapter is given resource 0 and an empty ArrayList
 * because getView inflates its own row layout, and items are added later through addAll. Each row
 * view stores a ViewHolder in its tag, so a recycled row skips the findViewById lookups. Outbound
 * messages are drawn in black and all others in warm grey.
 */
package com.sellano.app.legalleads.feature.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellano.app.R
import com.sellano.app.legalleads.model.data.CommTranscript

class ChatTranscriptAdapter(context: Context) :
    ArrayAdapter<CommTranscript.ChatMessage>(context, 0, ArrayList()) {
    // Private Classes
    // region Private Classes
    private class ViewHolder {
        /**
         * These fields are filled once when a row is inflated and reused for every item bound to
         * that row.
         */
        var textName: TextView? = null
        var textMessage: TextView? = null
    }
    // endregion

    // Public Methods
    // region Override Methods
    @Suppress("RedundantNullableReturnType")
    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View

        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.list_item_chat_transcript, parent, false)
            holder.textName = view.findViewById(R.id.textName)
            holder.textMessage = view.findViewById(R.id.textMessage)
            view.tag = holder
        } else {
            // A non-null convertView is assumed to come from this adapter, so its tag holds a
            // ViewHolder set in the branch above.
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        // If getItem returns null, the row is returned with whatever text and colours it already
        // had.
        getItem(position)?.let { model ->
            holder.textName?.text = "${model.name}:"
            // A null message body is shown as blank text.
            holder.textMessage?.text = model.message ?: ""
            // Both colours are set on every bind, so a recycled row never keeps the colour of its
            // previous message.
            if (model.isOutbound) {
                holder.textName?.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.textMessage?.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                holder.textName!!.setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
                holder.textMessage?.setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
            }
        }

        return view
    }
    // endregion
}
