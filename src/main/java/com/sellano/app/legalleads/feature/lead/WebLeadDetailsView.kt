/*
 * A ConstraintLayout filled from a Lead that is shown only for web leads. It displays the case
 * description as HTML and the denial reason when the CRM status is DENIED. It also builds a
 * questions and answers list by parsing the request's qa JSON, adding one inflated row per pair.
 * When qa is empty, the summary section is hidden and the description gets fixed padding instead.
 */
package com.sellano.app.legalleads.feature.lead

import android.content.Context
import android.content.res.TypedArray
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellano.app.R
import com.sellano.app.databinding.ViewWebLeadDetailsBinding
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.api.parser.LeadParser
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.Lead
import org.json.JSONException

/**
 * Web lead details custom view
 */
class WebLeadDetailsView : ConstraintLayout {

    private lateinit var binding: ViewWebLeadDetailsBinding

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        /*
         * Init details values based on the xml values
         * Use with the current style
         */
        val a = context.obtainStyledAttributes(attrs, R.styleable.WebLeadDetailsView)

        binding = ViewWebLeadDetailsBinding.inflate(
                LayoutInflater.from(context), this, true)

        initAttributes(a)

        a.recycle()
    }

    private fun initAttributes(a: TypedArray) {
    }

    fun setLead(lead: Lead) {
        // An exact, case-sensitive match on "web". Unlike the phone view, this does not depend on
        // other lead data.
        visibility = if ("web" == lead.type) View.VISIBLE else View.GONE

        /*
         * Case description
         */
        val caseDescription = lead.request?.caseDescription ?: ""
        // A null description was mapped to an empty string, so the container hides for both cases.
        // The text is still set.
        binding.containerCaseDescription.visibility = if (!ValidationUtils.isEmptyOrNull(caseDescription))
            View.VISIBLE else View.GONE
        binding.textCaseDescription.text = Html.fromHtml(caseDescription)

        /*
         * Denial reason
         */
        val reason = lead.creditRequestDeniedReason ?: ""
        binding.containerDenialReason.visibility = if (CrmStatus.DENIED == lead.crmStatus)
            View.VISIBLE else View.GONE
        binding.textDenialReason.text = Html.fromHtml(reason)

        /*
         * Case summary: qa
         */
        val qa = lead.request?.qa ?: ""
        // When qa is empty, the description takes the general padding on the left and right, zero
        // on top, and the description bottom padding below. This replaces any padding it had.
        if (ValidationUtils.isEmptyOrNull(qa)) {
            binding.containerCaseSummary.visibility = View.GONE

            // Fix the padding
            val hPadding = resources.getDimension(R.dimen.web_details_general_padding_left).toInt()
            val bPadding = resources.getDimension(R.dimen.case_description_bottom_padding).toInt()
            binding.textCaseDescription.setPadding(hPadding, 0, hPadding, bPadding)
        } else {
            setCaseSummary(qa)
        }
    }

    /**
     * Sets case summary
     */
    private fun setCaseSummary(qa: String) {
        try {
            // Rows from an earlier setLead call are cleared first so they do not pile up.
            binding.containerQuestionsAnswers.removeAllViews()

            // Add the questions/answers views
            val qas = LeadParser.parseQuestionsAnswers(qa)
            for (i in qas.indices) {
                // With a null parent, the row root's layout attributes are ignored, and addView
                // gives the row default layout params.
                val rowView = LayoutInflater.from(context).inflate(R.layout.view_lead_qna, null)

                // The non-null assertion throws if the row layout lacks this id.
                val question: TextView = rowView.findViewById(R.id.textQuestion)!!
                question.text = qas[i].question ?: ""
                val answer: TextView = rowView.findViewById(R.id.textAnswer)!!
                answer.text = qas[i].answer ?: ""

                // Hide the divider for the last one
                if (i >= qas.size - 1) {
                    val divider: View = rowView.findViewById(R.id.divider)!!
                    divider.visibility = View.GONE
                }

                binding.containerQuestionsAnswers.addView(rowView)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
