/*
 * Lists email templates with pull-to-refresh, and either opens a template for editing (view mode,
 * the default) or uses the chosen template to email a lead (pick mode), depending on the launching
 * intent's action. setContentView reads the intent extras and wires both view models before
 * initViews builds the adapter, whose click callbacks branch on the stored action. initObservables
 * subscribes to the template list and to the delete, lead-status and send-log results, then
 * notifies the view model. updateList adds a blank template only when picking.
 */
package com.sellano.app.legalleads.feature.template

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellano.app.R
import com.sellano.app.databinding.ActivityEmailTemplatesBinding
import com.sellano.app.extension.insert
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.extension.replacePlaceHolders
import com.sellano.app.legalleads.feature.lead.ContactLeadHelper
import com.sellano.app.legalleads.feature.lead.LeadViewModel
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.loadingindicator.LoadNextOnScroll
import com.sellano.app.ui.loadingindicator.SilentLoadingIndicator
import com.sellano.app.ui.view.recyclerview.RecyclerListAdapter
import com.sellano.app.ui.view.setup
import com.sellano.app.util.IntentExtras
import com.sellano.app.util.IntentUtil
import com.sellano.app.util.errorhandler.silentErrorHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailTemplatesActivity : BaseActivity() {
    private lateinit var binding: ActivityEmailTemplatesBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var listAdapter: RecyclerListAdapter<Template, *>
    private var showAddButton = false
    private val viewModel by viewModel<TemplateViewModel>()
    private val leadViewModel by viewModel<LeadViewModel>()
    /**
     * Lazy, so the helper is only built when a template is first sent in pick mode.
     */
    private val contactLeadHelper by lazy { ContactLeadHelper(leadViewModel) }
    /**
     * Assigned in setContentView; reading it earlier throws, since it is lateinit.
     */
    private lateinit var action: String

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_templates)
        viewModel.setup(this)
        leadViewModel.setup(this)
        // A missing extra yields an empty lead id rather than null.
        leadViewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        showAddButton = intent.getBooleanExtra(IntentExtras.EXTRA_SHOW_ADD_BUTTON, false)
        // An intent with no action falls back to view mode, so clicks open the editor.
        action = intent.action ?: Intent.ACTION_VIEW
        viewModel.templateType = "email"
        binding.viewModel = viewModel
    }

    override fun initViews() {
        setupToolbar(getString(R.string.email_title), true)
        initListView()
    }

    private fun initListView() {
        val isViewMode = action == Intent.ACTION_VIEW
        listAdapter = TemplateAdapter(isViewMode).apply {
            onItemClickListener = object : TemplateAdapter.OnClickListener {
                override fun onClickDelete(item: Template) {
                    viewModel.onDeleteTemplate(item)
                }

                override fun onItemClick(item: Template) {
                    when (action) {
                        // A null id becomes 0L and a null type becomes "email", so the editor
                        // always gets values; any action other than VIEW or PICK ignores the
                        // click.
                        Intent.ACTION_VIEW -> screenNavigator.showEditTemplateActivity(item.id ?: 0L, item.type ?: "email")
                        Intent.ACTION_PICK -> onSendEmail(item)
                    }
                }
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        layoutManager =
            binding.listView.setup(
                listAdapter,
                decoration = null,
                loadNextOnScroll = LoadNextOnScroll(binding.swipeRefreshLayout)
            ) as LinearLayoutManager
    }

    private fun onSendEmail(item: Template) {
        // Inside the callback the lead status is updated, the mail chooser is opened, the send is
        // logged and the screen closes, in that order; a missing first name is passed to
        // placeholder replacement as an empty string.
        contactLeadHelper.contact(leadViewModel.leadId, ContactLeadHelper.Action.EMAIL) { lead ->
            leadViewModel.autoUpdateLeadToInProgress()
            startActivity(Intent.createChooser(
                IntentUtil.sendEmail(
                    lead.request?.email,
                    item.subject,
                    item.replacePlaceHolders(settings, lead.request?.firstName ?: "")
                ),
                getString(R.string.email_send_dialog)
            ))
            viewModel.doLogSendEmail(lead, item)
            // Finishing here means returning from the mail app does not land back on the picker.
            finish()
        }
    }

    override fun initObservables() {
        // The status-update and send-log results use a silent indicator, a silent error handler
        // and empty callbacks, so their failures are not shown to the user.
        observeLiveData(leadViewModel.updateLeadStatusResult, SilentLoadingIndicator(), true, silentErrorHandler) {}
        observeLiveData(viewModel.templatesLiveData) { list -> updateList(list) }
        observeLiveData(viewModel.deleteTemplateResult) {}
        observeLiveData(viewModel.logSendEmailResult, SilentLoadingIndicator(), true, silentErrorHandler) { }
        // Called only after all four subscriptions above are registered.
        viewModel.onInitializedObservables()
    }

    private fun updateList(list: List<Template>) {
        // Set on every update, so an empty list shows the empty view.
        listAdapter.setEmptyView(binding.emptyView)
        if (action == Intent.ACTION_PICK) {
            // When picking, a blank template is offered in addition to the saved ones
            listAdapter.submitList(list.insert(Template(title = "Blank Email")))
        } else {
            listAdapter.submitList(list)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_email_templates, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun updateMenu(menu: Menu?) {
        // The add item stays hidden unless EXTRA_SHOW_ADD_BUTTON was passed as true.
        menu?.findItem(R.id.action_add)?.isVisible = showAddButton
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // No early return here, so this case also falls through to the super call.
            R.id.action_add -> viewModel.onClickCreate()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onRefresh() {
        // Clearing first leaves the list empty until the refreshed templates arrive.
        listAdapter.clear()
        viewModel.doRefresh()
    }
}
