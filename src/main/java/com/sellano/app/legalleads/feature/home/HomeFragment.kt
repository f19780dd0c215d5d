/*
 * Shows the home list of leads, with a status header, a toolbar title and a switch for leads
 * assigned to the user. The three view models are shared with the host activity, so their filter
 * and data outlive this fragment's views. initListView must run before anything calls
 * onCrmStatusSelected, because that method reads the lateinit layoutManager and adapter. A filter
 * change re-requests counts, updates the header and title, and tracks the screen. Header
 * selections reset the scroll and adapter filter, and only user-driven ones are tracked. A push
 * about a new lead may refresh the list and always offers a snackbar that clears the filter.
 */
package com.sellano.app.legalleads.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellano.app.R
import com.sellano.app.databinding.FragmentHomeBinding
import com.sellano.app.extension.setupToolbarAsNavMenu
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.legalleads.extension.toLeadCounts
import com.sellano.app.legalleads.feature.lead.OnClickLeadListener
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.LeadCount
import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.model.livedata.whenItChange
import com.sellano.app.ui.fragment.BaseFragment
import com.sellano.app.ui.loadingindicator.LoadNextOnScroll
import com.sellano.app.ui.loadingindicator.SilentLoadingIndicator
import com.sellano.app.ui.view.setup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes these to the host activity, so other screens in it see the
     * same filter and lead state.
     */
    private val viewModel: HomeViewModel by sharedViewModel()
    private val leadsViewModel: LeadsViewModel by sharedViewModel()
    private val leadCountsViewModel: LeadCountsViewModel by sharedViewModel()

    /**
     * These are assigned in initListView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LeadAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var binding: FragmentHomeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel // connect view binding to view model

        // without a context the options menu is not enabled
        if (context == null) {
            return binding.root
        }

        setHasOptionsMenu(true)
        return binding.root
    }

    override fun initViews(rootView: View) {
        setupToolbar()
        initListView()

        // Header selections come from the user, so they pass trackEvent true; null states are
        // ignored.
        binding.leadsHeaderView.onStateChange().observe(this, Observer { state ->
            if (state != null) {
                onCrmStatusSelected(state, true)
            }
        })
    }

    private fun initListView() {
        adapter = LeadAdapter(OnClickLeadListener(viewModel))
        adapter.setEmptyView(binding.emptyView)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        // Scrolling near the end calls leadsViewModel.doLoadMore to load the next page.
        val hasPagination = LoadNextOnScroll(binding.swipeRefreshLayout, doLoadNextPage = leadsViewModel::doLoadMore)
        binding.listView.isNestedScrollingEnabled = false
        // The unchecked cast throws ClassCastException if setup returns any other layout manager
        // type.
        layoutManager = binding.listView.setup(
            adapter = adapter,
            loadNextOnScroll = hasPagination
        ) as LinearLayoutManager

        // Restores the status kept in the shared view model without tracking, because it is not a
        // new user choice.
        val state = leadsViewModel.crmStatus
        onCrmStatusSelected(state, false)
        adapter.changeFilter(state)
    }

    private fun onRefresh() {
        leadsViewModel.doRefresh()
    }

    private fun setupToolbar() {
        setupToolbarAsNavMenu(
            binding.toolbar,
            drawerLayout,
            R.drawable.ic_nav_menu,
            getString(R.string.app_name)
        )
        binding.toolbar.setOnClickListener {
            leadsViewModel.showMenuDialog(parentActivity)
        }
    }

    override fun initObservables() {
        whenItChange(viewModel.onNewLeadReceivedLiveData, ::onNewLeadReceived)

        whenItChange(leadsViewModel.leadFilterLiveData) { leadFilter ->
            if (leadFilter != null) refreshFilters(leadFilter)
        }

        observeLiveData(leadsViewModel.leadsLiveData) { leads ->
            adapter.submitLeads(leads)
        }

        observeLiveData(leadCountsViewModel.leadCountsLiveData, SilentLoadingIndicator()) { leadCounts ->
            updateCounts(leadCounts)
        }

        // These calls come after every observer above is registered.
        leadsViewModel.onInitializedObservables()
        leadCountsViewModel.onInitializedObservables()
    }

    private fun refreshFilters(leadFilter: LeadFilter) {
        // getString needs an attached context and throws otherwise, so emissions that arrive while
        // detached are dropped.
        if (isAdded == false) return

        // Counts are fetched again for each new filter, so the header numbers match the visible
        // category.
        leadCountsViewModel.getLeadsCount(leadFilter)

        // Closed and disputed categories hide the status header; every other category shows it.
        binding.leadsHeaderView.visibility =
            if ((leadFilter.crmStatus == LeadFilter.Category.CLOSED_LEADS || leadFilter.crmStatus == LeadFilter.Category.DISPUTED_LEADS))
                View.GONE
            else
                View.VISIBLE

        // Each named category picks its title and tracks a screen. ALL with businessUnit "all"
        // uses the app name, and ALL with any other unit uses the active label; both track "All
        // Active". Any other category gets an empty title and no tracking.
        val title = when(leadFilter.crmStatus) {
            LeadFilter.Category.WEB_LEADS -> getString(R.string.category_leads_web)
                .also {
                    AnalyticUtils.trackScreen(activity, "List View: Web")
                }
            LeadFilter.Category.PHONE_LEADS -> getString(R.string.category_leads_phone)
                .also {
                    AnalyticUtils.trackScreen(activity, "List View: Phone")
                }
            LeadFilter.Category.CHAT_LEADS -> getString(R.string.category_leads_chat)
                .also {
                    AnalyticUtils.trackScreen(activity, "List View: Chat")
                }
            LeadFilter.Category.DISPUTED_LEADS -> getString(R.string.category_leads_disputed)
                .also {
                    AnalyticUtils.trackScreen(activity, "List View: Disputed")
                }
            LeadFilter.Category.CLOSED_LEADS -> getString(R.string.category_leads_closed)
                .also {
                    AnalyticUtils.trackScreen(activity, "List View: Closed")
                }
            LeadFilter.Category.ALL -> {
                when {
                    leadFilter.businessUnit == "all" -> getString(R.string.app_name)
                    else -> getString(R.string.category_name_active)
                }.also {
                    AnalyticUtils.trackScreen(activity, "List View: All Active")
                }
            }
            else -> ""
        }

        binding.apply {
            textTitle.text = title
            // Only textTitle shows the title, so the toolbar's own title is blanked.
            toolbar.title = ""
        }
    }

    override fun onResume() {
        super.onResume()
        leadsViewModel.onResumeActivity()
    }

    private fun updateCounts(counts: List<LeadCount>) {
        binding.leadsHeaderView.setData(counts.toLeadCounts(null))
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_home, menu)

        // The !! throws NullPointerException if menu_home's action_user item has no action view or
        // lacks the switch.
        val actionView = menu.findItem(R.id.action_user).actionView!!
        val switchAction = actionView.findViewById<SwitchCompat>(R.id.switchForActionBar)

        switchAction!!.let {
            // The checked state is set before the listener is attached, so restoring it neither
            // logs a toggle event nor calls toggleAssignedToUser.
            it.isChecked = leadsViewModel.leadFilter.isShowAssignedOnly
            it.setOnCheckedChangeListener { _, isChecked ->
                val action = if (isChecked) "Enable" else "Disable"
                AnalyticUtils.trackEventWithUid("My Leads Toggle", action)
                leadsViewModel.toggleAssignedToUser(isChecked)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Search is consumed here; any other item falls through to the superclass.
            R.id.action_search -> {
                screenNavigator.showSearchActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Lazy, so the cast runs on first use in setupToolbar and throws ClassCastException if the
     * host is not HomeActivity.
     */
    val drawerLayout: DrawerLayout by lazy { (parentActivity as HomeActivity).drawerLayout }

    fun onCrmStatusSelected(crmStatus: CrmStatus, trackEvent: Boolean) {
        // Jumps to the top first, so the newly filtered list is not shown from the old scroll
        // offset.
        layoutManager.scrollToPositionWithOffset(0,0)
        adapter.changeFilter(crmStatus)

        if (trackEvent) {
            // Only these three statuses log an event; every other status is applied silently.
            when(crmStatus) {
                CrmStatus.NEW -> {
                    AnalyticUtils.trackEventWithUid("List View", "New Leads Filter Enabled")
                }
                CrmStatus.NOT_CONTACTED -> {
                    AnalyticUtils.trackEventWithUid("List View", "Not Contacted Leads Filter Enabled")
                }
                CrmStatus.IN_PROGRESS -> {
                    AnalyticUtils.trackEventWithUid("List View", "In Progress Leads Filter Enabled")
                }
                else -> { }
            }
        }
    }

    fun onNewLeadReceived(data: PushData?) {
        // Refreshes at once only when the current filter would show the new lead; the snackbar
        // appears either way.
        if (leadsViewModel.leadFilter.isFiltersShowingNewLeads()) {
            onRefresh()
        }

        parentActivity.showSnackbarMessage(
            getString(R.string.message_new_leads_available),
            R.color.white,
            getString(R.string.button_refresh_list),
            R.color.snackbar_button
        ) {
            // The action edits the shared filter in place to every business unit and the ALL
            // category, then refreshes, so the new lead falls within the list.
            leadsViewModel.leadFilter.businessUnit = "all"
            leadsViewModel.leadFilter.crmStatus = LeadFilter.Category.ALL
            onRefresh()
        }
    }
}
