/*
 * Drives one lead's screen. setContentView spreads the lead id from the intent to the lead,
 * communication and note view models, and binds the lead view model to the layout. initObservables
 * redraws the header for each lead it receives and reloads after a status or owner update. The
 * contact buttons act only on a loaded lead.
 */
package com.sellano.app.legalleads.feature.lead

import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityLeadBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.feature.communication.CommunicationViewModel
import com.sellano.app.legalleads.feature.note.NoteViewModel
import com.sellano.app.legalleads.model.ValidationUtils
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One lead: header, CRM status bar, the Details/Communications/Notes tabs and the contact bar.
 * The tabs share this activity's view models.
 */
class LeadActivity : BaseActivity() {
    private lateinit var binding: ActivityLeadBinding
    private val viewModel: LeadViewModel by viewModel()
    private val communicationViewModel: CommunicationViewModel by viewModel()
    private val noteViewModel: NoteViewModel by viewModel()
    /**
     * Owns the confirmation dialogs shown before calling or emailing.
     */
    private val confirmContactLeadHelper = ConfirmContactLeadHelper()

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lead)

        // A missing extra gives an empty id for all three view models.
        val leadId = intent.getStringExtra("EXTRA_LEAD_ID").orEmpty()
        viewModel.leadId = leadId
        communicationViewModel.leadId = leadId
        noteViewModel.leadId = leadId
        noteViewModel.setup(this)
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        setupToolbar("", true)
        binding.viewPager.adapter = LeadTabAdapter(supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.crmStatusBar.setOnClickListener { viewModel.onChangeStatus(this, true) }
        binding.buttonCall.setOnClickListener {
            // Does nothing until the lead has loaded.
            viewModel.lead?.let { confirmContactLeadHelper.showConfirmCallLeadDialog(this, it) }
        }
        binding.buttonEmail.setOnClickListener {
            // The non-null assertion holds only if isEmailable returns false for a null lead.
            if (ValidationUtils.isEmailable(viewModel.lead)) confirmContactLeadHelper.showConfirmEmailLeadDialog(this, viewModel.lead!!)
        }
        binding.buttonText.setOnClickListener {
            val lead = viewModel.lead
            // A lead that has not loaded yet also falls through to the outside-country error.
            if (lead != null && ValidationUtils.isTextable(lead)) {
                screenNavigator.showChatActivity(lead.leadId, lead.request?.firstName, lead.request?.lastName, lead.request?.userPhone)
            } else {
                showErrorMessage(getString(R.string.lead_details_error_outside_country)) { }
            }
        }
    }

    override fun initObservables() {
        observeLiveData(viewModel.leadLiveData) { lead ->
            viewModel.lead = lead
            updateHeader(lead)
        }
        // A stored status or owner change is fetched again so the header and tabs show it.
        observeLiveData(viewModel.updateLeadStatusResult) { viewModel.doRefresh() }
        observeLiveData(viewModel.updateLeadOwnerResult) { viewModel.doRefresh() }
        // Called after every observer above is registered.
        viewModel.onInitializedObservables()
    }

    private fun updateHeader(lead: Lead) = binding.run {
        textFullName.text = lead.fullName
        textPracticeArea.text = lead.request?.practiceArea.orEmpty()
        // Missing or empty parts drop out: city null, state "CA" and zip "94105" give "CA, 94105".
        textAddress.text = listOfNotNull(lead.request?.city, lead.request?.state, lead.request?.zip)
            .filter { it.isNotEmpty() }.joinToString(", ")
        crmStatusBar.setCrmStatus(lead.crmStatus)
        crmStatusBar.setHistorical(lead.isHistorical)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_lead, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like the back button.
            android.R.id.home -> onBackPressed()
            R.id.action_more -> viewModel.onShowMenuOptions(this)
        }
        // The superclass still sees every item, including the two handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including the first.
        viewModel.onResumeActivity()
    }
}
