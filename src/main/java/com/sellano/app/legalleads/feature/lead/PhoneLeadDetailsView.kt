/*
 * A ConstraintLayout that inflates the phone lead details layout and fills it from a Lead through
 * setLead. The whole view is shown only for phone leads that carry a call transcript. The denial
 * reason row follows the lead's CRM status. The call rows for start, end, duration, source and
 * results take their values from the transcript, and setLead hides the rows whose values are
 * absent.
 */
package com.sellano.app.legalleads.feature.lead

import android.content.Context
import android.content.res.TypedArray
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sellano.app.R
import com.sellano.app.databinding.ViewPhoneLeadDetailsBinding
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.util.TimeDateUtils

/**
 * Phone lead details customized view
 */
class PhoneLeadDetailsView : ConstraintLayout {

    /**
     * Every constructor assigns this through initViews, so it is set before setLead can run.
     */
    private lateinit var binding: ViewPhoneLeadDetailsBinding

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(attrs)
    }

    /**
     * The one-argument constructor passes null attrs, so only theme and style defaults are read.
     * The layout is inflated and attached to this view before the attributes are handed on.
     */
    private fun initViews(attrs: AttributeSet?) {
        /*
         * Init details values based on the xml values
         * Use with the current style
         */
        val a = context.obtainStyledAttributes(attrs, R.styleable.PhoneLeadDetailsView)

        binding = ViewPhoneLeadDetailsBinding.inflate(
                LayoutInflater.from(context), this, true)

        initAttributes(a)

        // The TypedArray is recycled only after initAttributes, because it must not be read once
        // recycled.
        a.recycle()
    }

    /**
     * This reads no attributes yet, so the styled array has no effect.
     */
    private fun initAttributes(a: TypedArray) {
    }

    fun setLead(lead: Lead) {
        // The type check is an exact, case-sensitive match, and the view also needs a non-null
        // transcript. A "phone" lead without a transcript is therefore GONE.
        visibility = if ("phone" == lead.type && null != lead.commTranscript)
            View.VISIBLE
        else
            View.GONE

        // A null reason becomes an empty string so that Html.fromHtml always gets text. The text
        // is set even while its container is hidden.
        val reason = lead.creditRequestDeniedReason ?: ""
        binding.containerDenialReason.visibility = if (CrmStatus.DENIED == lead.crmStatus)
            View.VISIBLE else View.GONE
        binding.textDenialReason.text = Html.fromHtml(reason)

        val transcript = lead.commTranscript
        // With no transcript, every call-related row is hidden, including the divider and the
        // results row.
        if (null == transcript) {
            binding.containerDetailsCallStart.visibility = View.GONE
            binding.containerDetailsCallEnd.visibility = View.GONE
            binding.containerDetailsCallDuration.visibility = View.GONE
            binding.containerDetailsCallSource.visibility = View.GONE
            binding.containerDetailsCallDivider.visibility = View.GONE
            binding.containerDetailsCallResults.visibility = View.GONE
        }
        else {
            // A start time of zero or less counts as missing. For example, a startTime of 0 hides
            // the start row instead of formatting it.
            if (transcript.startTime > 0) {
                binding.textCallStartTime.text = TimeDateUtils.formatCallTranscriptTimestamp(transcript.startTime)
            } else {
                binding.containerDetailsCallStart.visibility = View.GONE
            }
            if (transcript.endTime > 0) {
                binding.textCallEndTime.text = TimeDateUtils.formatCallTranscriptTimestamp(transcript.endTime)
            } else {
                binding.containerDetailsCallEnd.visibility = View.GONE
            }

            // A duration of zero or less keeps the row and shows the "none" string in warm grey. A
            // positive duration is formatted and shown in black. The color is set in both
            // branches, so it always matches the current lead.
            if (transcript.duration > 0) {
                binding.textCallDuration.text = TimeDateUtils.formatDuration(context, transcript.duration)
                binding.textCallDuration.setTextColor(ContextCompat.getColor(rootView.context, R.color.black))
            } else {
                binding.textCallDuration.setText(R.string.lead_details_call_none)
                binding.textCallDuration.setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
            }

            // A null status shows as empty text, and the results row stays as it is.
            binding.textCallResults.text = transcript.status ?: ""
            // A null sourcePhone is mapped to an empty string before the check. An empty number
            // hides both the source row and the divider.
            if (!ValidationUtils.isEmptyOrNull(transcript.sourcePhone ?: "")) {
                binding.textSourcePhone.text = transcript.sourcePhone ?: ""
            } else {
                binding.containerDetailsCallSource.visibility = View.GONE
                binding.containerDetailsCallDivider.visibility = View.GONE
            }
        }
    }
}
