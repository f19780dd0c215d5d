/*
 * Shows the chat transcript of one lead. setContentView binds the layout, copies the lead id from
 * the intent into the shared LeadViewModel and calls setup. initObservables then subscribes to
 * leadLiveData before calling onInitializedObservables. Each non-null lead redraws the header name
 * and the message list.
 */
package com.sellano.app.legalleads.feature.chat

import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityChatTranscriptBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.feature.lead.LeadViewModel
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatTranscriptActivity : BaseActivity() {
    // region Variables
    private val viewModel by viewModel<LeadViewModel>()

    private lateinit var binding: ActivityChatTranscriptBinding
    private lateinit var adapter: ChatTranscriptAdapter
    // endregion

    // Public Methods
    // region Override Methods
    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_transcript)
        // A missing extra leaves leadId as an empty string instead of null, so the view model
        // always gets a String.
        viewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        viewModel.setup(this)
    }
    // endregion

    // region Override Methods
    override fun initViews() {
        setupToolbar("", true)
    }

    override fun initObservables() {
        observeLiveData(viewModel.leadLiveData) { lead ->
            if (lead != null) {
                updateView(lead)
            }
        }
        // This runs after the observer is attached, so any lead that arrives afterwards reaches
        // updateView.
        viewModel.onInitializedObservables()
    }
    // endregion

    // Private Methods
    // region Private Methods
    private fun updateView(lead: Lead) {
        // A new adapter is built for every lead emission, so a repeated emission replaces the list
        // instead of adding rows to the old one.
        adapter = ChatTranscriptAdapter(this)
        binding.textName.text = lead.fullName
        binding.listView.adapter = adapter
        // A lead without a transcript, or with null messages, shows an empty list.
        adapter.addAll(lead.commTranscript?.messages ?: listOf())
    }
    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                finish()
        }
        // Home finishes the activity, but the item still goes to super, and super's result is
        // returned for every item.
        return super.onOptionsItemSelected(item)
    }
}
