/*
 * Shows the leads hub: it inflates the layout, tracks the screen, turns the toolbar into a menu
 * button for the host activity's drawer, then observes lead counts from a shared
 * LeadCountsViewModel and draws them. updateCounts decides which channel cards or upsell cards
 * stay visible from the stored business units, fills the circle chart and per-status counts. Every
 * tap becomes a category and CRM status written into the shared LeadsViewModel, followed by a
 * request to the host to switch navigation view. onAttach must set the callback and onCreateView
 * must set the binding before any of this runs.
 */
package com.sellano.app.legalleads.feature.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.sellano.app.R
import com.sellano.app.databinding.FragmentHubBinding
import com.sellano.app.extension.findViewById
import com.sellano.app.extension.setupToolbarAsNavMenu
import com.sellano.app.legalleads.extension.find
import com.sellano.app.legalleads.extension.total
import com.sellano.app.legalleads.model.data.CrmStatus
import com.sellano.app.legalleads.model.data.HubCircle
import com.sellano.app.legalleads.model.data.LeadCategory
import com.sellano.app.legalleads.model.data.LeadCount
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.legalleads.view.LeadCountsCardView
import com.sellano.app.model.Settings
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Hub screen showing the lead counts per category.
 */
class HubFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is lateinit, so every later method that reads it throws
        // UninitializedPropertyAccessException if it runs before this assignment.
        val binding = FragmentHubBinding.inflate(inflater, container, false)
        this.binding = binding

        // Screen tracking is skipped when the fragment has no context.
        if (context != null)
            AnalyticUtils.trackScreen(activity, "Leads Hub")

        return binding.root
    }

    override fun initViews(rootView: View) {
        setupToolbar()
        initButtons()
    }

    private fun setupToolbar() {
        with(binding) {
            // The non-null assertion throws if the inflated layout has no view with the toolbar
            // id.
            val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
            val title = getString(R.string.hub_title)
            // Reading drawerLayout here resolves the lazy property, which casts the parent
            // activity to HomeActivity and fails if the fragment is hosted elsewhere.
            setupToolbarAsNavMenu(toolbar, drawerLayout, R.drawable.ic_nav_menu, title)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement the drawer callbacks; otherwise the cast failure is
            // rethrown with a message naming the requirement.
            callback = context as NavigationDrawerFragment.NavigationDrawerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement NavigationDrawerCallbacks.")
        }
    }

    override fun initObservables() {
        // Each emission of lead counts re-runs updateCounts, so the cards and chart are refreshed
        // in place.
        observeLiveData(viewModel.leadCountsLiveData) { counts ->
            updateCounts(counts)
        }

        // The count request uses a default-constructed LeadFilter; results arrive through the live
        // data observed above.
        viewModel.getLeadsCount(LeadFilter())
    }

    private fun initButtons() {
        // The all-leads row and the three channel cards share one listener that dispatches on the
        // view id.
        binding.layoutAllLeads.setOnClickListener(onClickListener)

        binding.cardWebLeads.setOnClickListener(onClickListener)
        // Status rows inside each counts card open the same channel but pre-select a single CRM
        // status.
        binding.webCountsCard.onClickStatusListener = createOnClickStatusListener(LeadCategory.WEB)

        binding.cardPhoneLeads.setOnClickListener(onClickListener)
        binding.phoneCountsCard.onClickStatusListener = createOnClickStatusListener(LeadCategory.PHONE)

        binding.cardChatLeads.setOnClickListener(onClickListener)
        binding.chatCountsCard.onClickStatusListener = createOnClickStatusListener(LeadCategory.CHAT)

        // Upsell cards do not filter leads; their "more" action opens a web page in the in-app
        // browser activity.
        binding.cardWebLeadsUpsell.setOnClickMoreListener {
            screenNavigator.showWebBrowserActivity("https://www.legalmarketing.example/marketyourfirm/lead-generation")
        }
        binding.cardPhoneLeadsUpsell.setOnClickMoreListener {
            screenNavigator.showWebBrowserActivity("https://www.legalmarketing.example/marketyourfirm/profiles")
        }
        binding.cardChatLeadsUpsell.setOnClickMoreListener {
            screenNavigator.showWebBrowserActivity("https://www.legalmarketing.example/marketyourfirm/live-chat")
        }
    }

    /**
     * Captures the category, so a tap on "in progress" in the phone card becomes showLeads(PHONE,
     * IN_PROGRESS).
     */
    private fun createOnClickStatusListener(category: LeadCategory) =
        object : LeadCountsCardView.OnClickStatusListener {
            override fun onClickNew() {
                showLeads(category, CrmStatus.NEW)
            }

            override fun onClickNotContacted() {
                showLeads(category, CrmStatus.NOT_CONTACTED)
            }

            override fun onClickInProgress() {
                showLeads(category, CrmStatus.IN_PROGRESS)
            }
        }

    /**
     * Views whose id is not listed fall through the when and do nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.layout_all_leads -> showLeads(LeadCategory.ACTIVE, CrmStatus.ALL)
            R.id.card_web_leads -> showLeads(LeadCategory.WEB, CrmStatus.ALL)
            R.id.card_phone_leads -> showLeads(LeadCategory.PHONE, CrmStatus.ALL)
            R.id.card_chat_leads -> showLeads(LeadCategory.CHAT, CrmStatus.ALL)
        }
    }

    /**
     * Maps the hub's LeadCategory onto LeadFilter.Category, with ACTIVE mapping to ALL, and passes
     * the status unchanged.
     */
    private fun showLeads(category: LeadCategory, status: CrmStatus) {
        when (category) {
            LeadCategory.ACTIVE ->
                leadsViewModel.changeFilterCategory(LeadFilter.Category.ALL, status)
            LeadCategory.WEB ->
                leadsViewModel.changeFilterCategory(LeadFilter.Category.WEB_LEADS, status)
            LeadCategory.PHONE ->
                leadsViewModel.changeFilterCategory(LeadFilter.Category.PHONE_LEADS, status)
            LeadCategory.CHAT ->
                leadsViewModel.changeFilterCategory(LeadFilter.Category.CHAT_LEADS, status)
            LeadCategory.CLOSED ->
                leadsViewModel.changeFilterCategory(LeadFilter.Category.CLOSED_LEADS, status)
            LeadCategory.DISPUTED ->
                leadsViewModel.changeFilterCategory(LeadFilter.Category.DISPUTED_LEADS, status)
        }
        // The filter is changed before navigating, so the leads screen that reads the same shared
        // view model opens with it already applied.
        callback.onNavigationViewChange(2)
    }

    /**
     * Both view models come from Koin's sharedViewModel, which scopes them to the host activity so
     * other fragments see the same instances.
     */
    private val viewModel: LeadCountsViewModel by sharedViewModel()
    private val leadsViewModel: LeadsViewModel by sharedViewModel()
    private val settings: Settings by inject()

    private lateinit var binding: FragmentHubBinding
    private lateinit var callback: NavigationDrawerFragment.NavigationDrawerCallbacks

    /**
     * Evaluated on first use only, and only valid while the parent activity is a HomeActivity.
     */
    val drawerLayout: DrawerLayout by lazy { (parentActivity as HomeActivity).drawerLayout }

    /**
     * For each channel, a matching business unit adds a chart circle and hides the upsell card;
     * otherwise the channel card is hidden and the upsell card stays.
     */
    private fun updateCounts(counts: List<LeadCount>) {
        val circles = mutableListOf<HubCircle>()
        val businessUnits = settings.businessUnits

        // web leads
        if (businessUnits.contains("Martindale-Nolo")
            || businessUnits.contains("Martindale-Hubbell")) {
            // Circles are added in web, phone, chat order, so with web total 5 and only web
            // allowed the chart gets a single circle of 5.
            circles.add(HubCircle(counts.total("web"), R.color.hub_web_leads))
            binding.cardWebLeadsUpsell.visibility = View.GONE
        } else {
            binding.cardWebLeads.visibility = View.GONE
        }

        // phone leads
        if (businessUnits.contains("Martindale-Hubbell")) {
            circles.add(HubCircle(counts.total("phone"), R.color.hub_phone_leads))
            binding.cardPhoneLeadsUpsell.visibility = View.GONE
        } else {
            binding.cardPhoneLeads.visibility = View.GONE
        }

        // chat leads
        if (businessUnits.contains("Martindale-Hubbell")
            || businessUnits.contains("Martindale-Ngage")) {
            circles.add(HubCircle(counts.total("chat"), R.color.hub_chat_leads))
            binding.cardChatLeadsUpsell.visibility = View.GONE
        } else {
            binding.cardChatLeads.visibility = View.GONE
        }

        binding.hubCircleView.setValues(circles)
        // The chart becomes visible only once the first counts arrive.
        binding.hubCircleView.visibility = View.VISIBLE

        // All three cards get their per-status counts, even the ones hidden above.
        binding.webCountsCard.setCounts(
            newCount = counts.find("web", CrmStatus.NEW),
            notContactedCount = counts.find("web", CrmStatus.NOT_CONTACTED),
            inProgressCount = counts.find("web", CrmStatus.IN_PROGRESS)
        )
        binding.phoneCountsCard.setCounts(
            newCount = counts.find("phone", CrmStatus.NEW),
            notContactedCount = counts.find("phone", CrmStatus.NOT_CONTACTED),
            inProgressCount = counts.find("phone", CrmStatus.IN_PROGRESS)
        )
        binding.chatCountsCard.setCounts(
            newCount = counts.find("chat", CrmStatus.NEW),
            notContactedCount = counts.find("chat", CrmStatus.NOT_CONTACTED),
            inProgressCount = counts.find("chat", CrmStatus.IN_PROGRESS)
        )
    }
}
