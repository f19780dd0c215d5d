/*
 * Shows one lead's details from a LeadViewModel shared with the host activity, and lets the user
 * call, email, open the chat transcript or pull to refresh. Each non-null lead emitted by
 * leadLiveData goes through updateViews, which fills the header, contact rows and SMS notice, then
 * calls updateFooterView to choose footer content by business unit. Call and email taps are
 * checked with ValidationUtils before an analytics event and a confirmation dialog. The view model
 * is refreshed on every resume and on swipe, and the companion's date format is shared by all
 * instances.
 */
package com.sellano.app.legalleads.feature.lead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellano.app.R
import com.sellano.app.databinding.FragmentDetailsBinding
import com.sellano.app.extension.copyTextToClipBoard
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class DetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentDetailsBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same lead state.
     */
    private val viewModel: LeadViewModel by sharedViewModel()
    private val confirmContactLeadHelper = ConfirmContactLeadHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding must be set here before any method that touches it runs, or access
        // throws; assigning binding.viewModel feeds the layout's data-binding expressions.
        binding = FragmentDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        context ?: return binding.root

        return binding.root
    }

    override fun initViews(rootView: View) {
        binding.run {
            containerPhoneInfo.setOnClickListener {
                onClickCall()
            }

            containerEmailInfo.setOnClickListener {
                onClickEmail()
            }

            chatLeadDetailsView.setOnClickListener {
                screenNavigator.showChatTranscriptActivity(viewModel!!.leadId)
            }

            swipeRefreshLayout.setOnRefreshListener {
                onRefresh()
            }
        }
    }

    private fun onRefresh() {
        viewModel.doRefresh()
    }

    private fun onClickCall() {
        // The analytics event and the call dialog run only when ValidationUtils.isCallable accepts
        // the current lead.
        if (ValidationUtils.isCallable(viewModel.lead)) {
            AnalyticUtils.trackEvent("Lead Profile Details Tab", "Call")
            confirmContactLeadHelper.showConfirmCallLeadDialog(parentActivity, viewModel.lead!!)
        }
    }

    private fun onClickEmail() {
        if (ValidationUtils.isEmailable(viewModel.lead)) {
            AnalyticUtils.trackEvent("Lead Profile Details Tab", "Email")
            confirmContactLeadHelper.showConfirmEmailLeadDialog(parentActivity, viewModel.lead!!)
        }
    }

    private fun updateViews(lead: Lead) = binding.run {
        // Historical leads lose all scroll padding; other leads keep whatever padding the layout
        // gave.
        if(lead.isHistorical) {
            scrollView.setPadding(0, 0, 0, 0)
        }

        textTime.text = dateFormat.format(lead.created)
        textName.text = lead.request?.fullName
        // The owner falls back in order: the view model's cached owner, then the lead's assigned
        // name, then the literal Unassigned.
        textAssignedTo.text = viewModel!!.leadOwnerInCache()
            ?: lead.assignedTo?.name
            ?: "Unassigned"

        webLeadDetailsView.setLead(lead)
        phoneLeadDetailsView.setLead(lead)
        chatLeadDetailsView.setLead(lead)

        containerPhoneInfo.visibility =
            if (ValidationUtils.isEmptyOrNull(lead.request?.userPhone)) View.GONE else View.VISIBLE

        textPhone.text = lead.request?.userPhone.orEmpty()

        // The phone type is hidden on the same condition as the phone row, so it never shows
        // without a number.
        textPhoneType.visibility =
            if (ValidationUtils.isEmptyOrNull(lead.request?.userPhone)) View.GONE else View.VISIBLE
        textPhoneType.text = lead.phoneType.orEmpty()

        containerEmailInfo.visibility =
            if (ValidationUtils.isEmptyOrNull(lead.request?.email)) View.GONE else View.VISIBLE

        textEmail.text = lead.request?.email.orEmpty()

        // In the Unknown case (ignoring case), the unknown-number notice always shows. Otherwise
        // the opt-out notice is hidden if the lead opted in or the type is Landline, Not Available
        // or Toll-free. For example, type Mobile with isSmsOptIn null shows the opt-out notice.
        if ("Unknown".equals(lead.phoneType, ignoreCase = true)) {
            textSmsOptOut.visibility = View.VISIBLE
            textSmsOptOut.setText(R.string.lead_details_unknown_phone_number)
        } else {
            val isEnable = lead.isSmsOptIn == true
                    || "Landline".equals(lead.phoneType, ignoreCase = true)
                    || "Not Available".equals(lead.phoneType, ignoreCase = true)
                    || "Toll-free".equals(lead.phoneType, ignoreCase = true)
            textSmsOptOut.visibility = if (isEnable) View.GONE else View.VISIBLE
            textSmsOptOut.setText(R.string.lead_details_sms_opt_out)
        }

        updateFooterView(lead)
    }

    private fun copyLeadId() {
        // Copies the lead's id tag, or an empty string when the lead or tag is null, then confirms
        // with a snackbar.
        parentActivity.copyTextToClipBoard(viewModel.lead?.leadIdTag.orEmpty())

        parentActivity.showSnackbarMessage(getString(R.string.lead_case_id_copied)) {
            //do nothing
        }
    }

    private fun updateFooterView(lead: Lead) {
        val request = lead.request
        val id = lead.leadIdTag
        val source = request?.site
        binding.run {

            // The footer layout is picked by an exact, case-sensitive match on businessUnit: nolo
            // shows the id and price, ngage shows origin and tag, and any other value shows only
            // the origin.
            if ("nolo" == lead.businessUnit) {
                textLeadId.visibility = if (ValidationUtils.isEmptyOrNull(id)) View.GONE else View.VISIBLE
                // The text is formatted even for an empty id; the row is simply hidden then.
                textLeadId.text = String.format(getString(R.string.lead_details_id), id)
                textLeadId.setOnClickListener { copyLeadId() }

                containerAmountInfo.visibility = View.VISIBLE
                // Uses the default locale with two decimals, so 12.5 shows as 12.50.
                textLeadPrice.text = String.format("%.2f", request?.amount)

            } else if ("ngage" == lead.businessUnit) {
                containerAmountInfo.visibility = View.GONE

                val tag = lead.leadTags
                // The whole footer is hidden only when both the source and the tag are empty.
                if (ValidationUtils.isEmptyOrNull(source) && ValidationUtils.isEmptyOrNull(tag)) {
                    // donot show FooterView
                    containerFooter.visibility = View.GONE
                } else {
                    textLeadOrigin.visibility =
                        if (ValidationUtils.isEmptyOrNull(source)) View.GONE else View.VISIBLE
                    textLeadOrigin.text = source

                    textLeadId.visibility = if (ValidationUtils.isEmptyOrNull(tag)) View.GONE else View.VISIBLE
                    // The two known tags (matched ignoring case) map to localized strings; any
                    // other tag is shown verbatim.
                    if ("billable".equals(tag, ignoreCase = true)) {
                        textLeadId.text = getString(R.string.text_billable)
                    } else if ("non billable".equals(tag, ignoreCase = true)) {
                        textLeadId.text = getString(R.string.text_non_billable)
                    } else {
                        textLeadId.text = tag
                    }
                }
            } else {
                containerAmountInfo.visibility = View.GONE
                containerFooter.visibility =
                    if (ValidationUtils.isEmptyOrNull(source)) View.GONE else View.VISIBLE
                textLeadOrigin.visibility =
                    if (ValidationUtils.isEmptyOrNull(source)) View.GONE else View.VISIBLE
                textLeadId.visibility = View.GONE
                textLeadOrigin.text = source
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, so returning from the call, email or chat
        // screens shows fresh data.
        viewModel.doRefresh()
    }

    override fun initObservables() {
        observeLiveData(viewModel.leadLiveData) { lead ->
            lead ?: return@observeLiveData
            updateViews(lead)
        }

        // The view model is told only after the observer is registered, so anything it emits then
        // is not missed.
        viewModel.onInitializedObservables()
    }

    companion object {
        /**
         * With an English locale this renders like Tue, March 05 3:07 PM.
         */
        private val dateFormat = SimpleDateFormat("EEE, MMMM dd h:mm a", Locale.getDefault())
    }
}
