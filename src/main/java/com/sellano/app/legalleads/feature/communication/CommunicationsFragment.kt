/*
 * Shows a lead's communication history as a list and turns a tap on an entry into a new contact
 * with that lead. Both view models are shared with the host activity, so the lead id and lead data
 * come from outside this fragment. The list flows from communicationHistoryLiveData through
 * updateList into the adapter. Swipe-to-refresh and every resume ask the view model to reload.
 * updateList relies on initListView having already set listAdapter.
 */
package com.sellano.app.legalleads.feature.communication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellano.app.databinding.FragmentCommunicationsBinding
import com.sellano.app.legalleads.feature.lead.ConfirmContactLeadHelper
import com.sellano.app.legalleads.feature.lead.LeadViewModel
import com.sellano.app.legalleads.model.data.Communication
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.fragment.BaseFragment
import com.sellano.app.ui.loadingindicator.LoadNextOnScroll
import com.sellano.app.ui.view.recyclerview.itembinder.RecyclerItemBinderAdapter
import com.sellano.app.ui.view.setup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommunicationsFragment : BaseFragment() {
    /**
     * Shared view models are scoped to the activity, so other screens of the same activity see the
     * same instance.
     */
    private val viewModel: CommunicationViewModel by sharedViewModel()
    private val leadViewModel by sharedViewModel<LeadViewModel>()
    private val confirmContactLeadHelper = ConfirmContactLeadHelper()

    private lateinit var listAdapter: RecyclerItemBinderAdapter<Communication>
    /**
     * Lazy creation defers requireContext until first use, when the fragment is attached.
     */
    private val binder by lazy {
        CommunicationBinder(requireContext(), onClickListener = object : CommunicationBinder.OnClickListener{
            override fun onItemClick(position: Int, item: Communication) {
                // A logType other than these three strings is ignored and nothing is tracked.
                when(item.logType) {
                    "sms" -> {
                        AnalyticUtils.trackEvent("Lead Profile Communications Tab", "Text")
                        // The id comes from viewModel, but the names and phone come from
                        // leadViewModel; when lead is null, nulls are passed.
                        screenNavigator.showChatActivity(viewModel.leadId, leadViewModel.lead?.request?.firstName, leadViewModel.lead?.request?.lastName, leadViewModel.lead?.request?.userPhone)
                    }
                    "email" -> {
                        AnalyticUtils.trackEvent("Lead Profile Communications Tab", "Email")
                        // No dialog is shown while the lead is not yet loaded.
                        leadViewModel.lead?.let { confirmContactLeadHelper.showConfirmEmailLeadDialog(parentActivity, it) }
                    }
                    "phone" -> {
                        AnalyticUtils.trackEvent("Lead Profile Communications Tab", "Call")
                        leadViewModel.lead?.let { confirmContactLeadHelper.showConfirmCallLeadDialog(parentActivity, it) }
                    }
                }
            }
        })
    }

    private lateinit var binding: FragmentCommunicationsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommunicationsBinding.inflate(inflater, container, false).apply {
            viewModel = this@CommunicationsFragment.viewModel
        }

        if (context == null) return binding.root

        return binding.root
    }

    override fun initViews(rootView: View) {
        initListView()
    }

    private fun initListView() {
        listAdapter = RecyclerItemBinderAdapter(requireContext(), binder)
        listAdapter.setEmptyView(binding.emptyView)

        val layoutManager = binding.listView.setup(
            listAdapter,
            loadNextOnScroll = LoadNextOnScroll(binding.swipeRefreshLayout)
        ) as LinearLayoutManager

        // A pull gesture reloads through the same path as onResume.
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        viewModel.doRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up new entries after returning from the chat or a call.
        viewModel.doRefresh()
    }

    override fun initObservables() {
        observeLiveData(viewModel.communicationHistoryLiveData) { updateList(it) }
        // The view model is told only after the observer above is registered.
        viewModel.onInitializedObservables()
    }

    /**
     * LiveDataの変更を View に反映する
     */
    private fun updateList(list: List<Communication>){
        // Replaces the adapter's list with the latest emitted one.
        listAdapter.submitList(list)
    }
}
