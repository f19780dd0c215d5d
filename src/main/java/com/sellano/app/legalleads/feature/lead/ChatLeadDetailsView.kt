/*
 * Custom layout that shows a chat lead's case summary, denial reason, chat timing and up to five
 * transcript messages. Each constructor inflates the binding into this view through initViews.
 * setLead then fills every section from one Lead and hides the whole view unless the lead's type
 * is "chat" and it has a transcript. After the timing rows are set, setCommTranscript rebuilds the
 * message list from scratch. A click listener set on this view is attached to the full-transcript
 * button, not to the layout itself.
 */
package com.sellano.app.legalleads.feature.lead

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sellano.app.R
import com.sellano.app.databinding.ViewChatLeadDetailsBinding
import com.sellano.app.extension.isNullOrZero
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.CommTranscript
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.util.TimeDateUtils

class ChatLeadDetailsView : ConstraintLayout {
    private lateinit var binding: ViewChatLeadDetailsBinding

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        // Styled attributes are read before inflation and recycled once initAttributes returns;
        // initAttributes does not read any of them yet.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ChatLeadDetailsView)
        binding = ViewChatLeadDetailsBinding.inflate(LayoutInflater.from(context), this, true)
        initAttributes(arr)
        arr.recycle()
    }

    private fun initAttributes(source: TypedArray) {
        with(binding) {
        }
    }

    fun setLead(lead: Lead) {
        // Both conditions are needed: the type must equal the exact lowercase "chat", and the
        // transcript must be non-null.
        this.visibility = if ("chat" == lead.type && lead.commTranscript != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val request = lead.request
        binding.containerCaseSummary.visibility =
            if (ValidationUtils.isEmptyOrNull(request?.caseDescription)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // Html.fromHtml still runs when the description is null or empty, with a null one read as
        // empty text; only the container is hidden.
        binding.textChatSummary.text = Html.fromHtml(request?.caseDescription ?: "")

        // A null denial reason becomes empty text. The container depends only on a DENIED status,
        // so a denied lead with no reason shows an empty section.
        val reasonDenying: String = lead.creditRequestDeniedReason ?: ""
        binding.containerDenialReason.visibility = if (CrmStatus.DENIED == lead.crmStatus) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.textDenialReason.text = Html.fromHtml(reasonDenying)

        //case details
        val commTranscript = lead.commTranscript
        // Without a transcript the header and all three timing rows are hidden; setCommTranscript
        // then hides the transcript container as well.
        if (commTranscript == null) {
            binding.containerChatTranscript.visibility = View.GONE
            binding.containerCaseDetailsHeader.visibility = View.GONE
            binding.containerDetailsChatStart.visibility = View.GONE
            binding.containerDetailsChatEnd.visibility = View.GONE
            binding.containerDetailsChatDuration.visibility = View.GONE
        } else {
            // A start or end time of zero or below hides only its own row and leaves that row's
            // text untouched.
            if (commTranscript.startTime > 0) {
                binding.textChatDetailsStart.text =
                    TimeDateUtils.formatChatTranscriptTimestamp(commTranscript.startTime)
            } else {
                binding.containerDetailsChatStart.visibility = View.GONE
            }

            if (commTranscript.endTime > 0) {
                binding.textChatDetailsEnd.text =
                    TimeDateUtils.formatChatTranscriptTimestamp(commTranscript.endTime)
            } else {
                binding.containerDetailsChatEnd.visibility = View.GONE
            }

            // Unlike start and end, a duration of zero or below keeps its row and shows a fixed
            // string in warm grey instead, while a positive duration is formatted and shown in
            // black.
            if (commTranscript.duration > 0) {
                binding.textChatDetailsDuration.text =
                    TimeDateUtils.formatDuration(context, commTranscript.duration)
                binding.textChatDetailsDuration.setTextColor(
                    ContextCompat.getColor(rootView.context, R.color.black)
                )
            } else {
                binding.textChatDetailsDuration.setText(R.string.lead_details_phone_duration_none)
                binding.textChatDetailsDuration.setTextColor(
                    ContextCompat.getColor(rootView.context, R.color.warm_grey)
                )
            }
            /* hide header if there is no data */
            if (commTranscript.startTime + commTranscript.endTime + commTranscript.duration == 0L) {
                // The header hides only when start, end and duration add up to zero, as when all
                // three are 0; with non-negative values, any single positive one keeps the header.
                binding.containerCaseDetailsHeader.visibility = View.GONE
            }
        }

        setCommTranscript(lead)
    }

    private fun setCommTranscript(lead: Lead) {
        val commTranscript = lead.commTranscript
        // Rows from an earlier setLead call are removed first, so calling it again replaces the
        // messages instead of adding to them.
        binding.containerTranscript.removeAllViews()
        // The branch runs only for a transcript with a non-zero size, and the !! on the next lines
        // depends on that.
        if (!commTranscript?.size().isNullOrZero()) {
            val inflater = LayoutInflater.from(
                context
            )
            val size = commTranscript!!.size()
            // At most COUNT_MESSAGES rows are added: a transcript of 12 messages shows the first
            // 5, and one of 3 shows all 3.
            val trimmedSize = Math.min(COUNT_MESSAGES, size)
            for (i in 0 until trimmedSize) {
                val list_item_chat_transcript =
                    inflater.inflate(R.layout.list_item_chat_transcript, null)
                val message = commTranscript.getMessage(i)!!
                val txtName = list_item_chat_transcript.findViewById<TextView>(R.id.textName)!!
                val txtMessage =
                    list_item_chat_transcript.findViewById<TextView>(R.id.textMessage)!!
                // A null sender name is formatted into the name template as empty text.
                txtName.text = String.format(
                    context.getString(R.string.transcript_chat_name),
                    message.name ?: ""
                )
                txtMessage.text = message.message ?: ""
                // Outbound messages show name and text in black; inbound ones use warm grey for
                // both.
                if (message.isOutbound) {
                    txtName.setTextColor(
                        ContextCompat.getColor(
                            rootView.context, R.color.black
                        )
                    )
                    txtMessage.setTextColor(
                        ContextCompat.getColor(
                            rootView.context, R.color.black
                        )
                    )
                } else {
                    txtName.setTextColor(
                        ContextCompat.getColor(
                            rootView.context, R.color.warm_grey
                        )
                    )
                    txtMessage.setTextColor(
                        ContextCompat.getColor(
                            rootView.context, R.color.warm_grey
                        )
                    )
                }
                binding.containerTranscript.addView(list_item_chat_transcript)
            }
        } else {
            // Reached when the transcript is missing or its size is zero, so the whole transcript
            // section is hidden.
            binding.containerChatTranscript.visibility = View.GONE
        }
    }

    /**
     * Redirects the listener to the full-transcript button, so taps elsewhere on this view do not
     * call it.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.buttonViewFullTranscript.setOnClickListener(l)
    }

    companion object {
        /**
         * Cap on how many transcript messages setLead shows inline.
         */
        private const val COUNT_MESSAGES = 5
    }
}
