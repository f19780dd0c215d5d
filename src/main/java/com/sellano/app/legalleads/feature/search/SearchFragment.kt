/*
 * Runs a lead search screen that shows exactly one of four panels (initial, history, tap-to-search
 * or results), chosen from the query text, whether the history list is empty and whether the query
 * still equals the view model's last search. Typing stores the query in the shared view model and
 * re-picks the panel; submitting, or tapping a history keyword, goes through doSearch and
 * callSearch to viewModel.doSearchLeads. Results come back through searchLeadsResult into
 * setResults, which fills the lead adapter, updates the menu and re-picks the panel. The observers
 * and updateMenu use adapters that initViews creates, so initViews must run before any LiveData
 * value or menu update arrives.
 */
package com.sellano.app.legalleads.feature.search

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.sellano.app.R
import com.sellano.app.databinding.FragmentSearchBinding
import com.sellano.app.extension.hideKeyboard
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.feature.home.LeadAdapter
import com.sellano.app.legalleads.feature.lead.OnClickLeadListener
import com.sellano.app.legalleads.model.data.Lead
import com.sellano.app.legalleads.model.data.SearchKeyword
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.fragment.BaseFragment
import com.sellano.app.ui.loadingindicator.LoadNextOnScroll
import com.sellano.app.ui.view.addTextChangedListener
import com.sellano.app.ui.view.listener.SearchViewWrapper
import com.sellano.app.ui.view.listener.TextWatcherAdapter
import com.sellano.app.ui.view.recyclerview.itembinder.RecyclerItemBinderAdapter
import com.sellano.app.ui.view.setup

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFragment : BaseFragment() {
    private lateinit var binding: FragmentSearchBinding
    private lateinit var leadAdapter: LeadAdapter
    private lateinit var historyAdapter: RecyclerItemBinderAdapter<SearchKeyword>
    /**
     * Taken from the activity's scope, so the query, history and last search are shared with any
     * other fragment that requests the same view model.
     */
    private val viewModel: SearchViewModel by sharedViewModel()
    /**
     * Lazy because it reads binding, which exists only after onCreateView; its first use, in
     * onCreateOptionsMenu, must therefore come after inflation.
     */
    private val searchViewWrapper: SearchViewWrapper by lazy { SearchViewWrapper(binding.searchView, true) }

    /*******************************************
     * LIFECYCLE
     *******************************************/

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false).also {
            // Gives the layout's data binding the same view model; setResults later reads it back
            // through binding.
            it.viewModel = viewModel
        }

        if (context == null) return binding.root

        setHasOptionsMenu(true)

        return binding.root
    }

    override fun initObservables() {
        observeLiveData(viewModel.searchHistoryLiveData) {
            // The panel is re-picked after each history change, so an empty query switches between
            // the initial and history panels as keywords appear or disappear.
            historyAdapter.submitList(it)
            updateViews()
        }

        observeLiveData(viewModel.searchLeadsResult) {
            // A null lead list is treated as empty, so the adapter's empty view and the no-results
            // text show instead of stale rows.
            setResults(it.leads ?: emptyList())
        }
    }

    override fun initViews(rootView: View) {
        setupToolbar("", hasUpNavigation = true)
        initSearchView()
        initResultsView()

        initHistoryView()
    }

    private fun initResultsView() {
        val listener = OnClickLeadListener(viewModel)
        leadAdapter = LeadAdapter(listener = listener)
        // The empty view is shown by the adapter whenever the submitted lead list has no items.
        leadAdapter.setEmptyView(binding.emptyResultsView)

        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        binding.listResults.run {
            isNestedScrollingEnabled = false
            layoutManager = setup(
                adapter = leadAdapter,

                // Setup the next page loading implicitly
                loadNextOnScroll = LoadNextOnScroll(binding.swipeRefreshLayout)
            ) as LinearLayoutManager
        }
    }

    private fun initHistoryView() {
        historyAdapter = RecyclerItemBinderAdapter(
            context = requireContext(),
            binder = SearchKeywordBinder(requireContext()) { searchFromHistory(it) }
        )

        binding.listHistory.run {
            setup(adapter = historyAdapter) as LinearLayoutManager
        }
    }

    private fun searchFromHistory(keyword: String) {
        // Passing false for submit stops the search view from starting its own search, so the
        // direct doSearch call below makes the only request.
        binding.searchView.setQuery(keyword, false)
        doSearch(keyword)
    }

    private fun showHistoryView() {
        binding.run {
            swipeRefreshLayout.setEnabled(false)

            tapToSearchView.visibility = View.GONE
            resultsView.visibility = View.GONE
            historyView.visibility = View.VISIBLE
            initialView.visibility = View.GONE
        }
    }

    private fun showTapToSearchView() {
        binding.run {
            swipeRefreshLayout.setEnabled(false)

            tapToSearchView.visibility = View.VISIBLE
            resultsView.visibility = View.GONE
            historyView.visibility = View.GONE
            initialView.visibility = View.GONE
        }
    }

    private fun showResultsView() {
        binding.run {
            // Swipe-to-refresh is enabled only while results are shown; the other three panels
            // disable it.
            swipeRefreshLayout.setEnabled(true)

            tapToSearchView.visibility = View.GONE
            resultsView.visibility = View.VISIBLE
            historyView.visibility = View.GONE
            initialView.visibility = View.GONE
        }
    }

    private fun showInitialView() {
        binding.run {
            swipeRefreshLayout.setEnabled(false)

            tapToSearchView.visibility = View.GONE
            resultsView.visibility = View.GONE
            historyView.visibility = View.GONE
            initialView.visibility = View.VISIBLE
        }
    }

    /**
     * Example: an empty query with three saved keywords shows history. A query of "tax" while
     * lastSearch is "tax law" shows tap-to-search. A query equal to lastSearch shows results.
     */
    private fun updateViews() {
        binding.searchView.query.run {
            if (isEmpty()) {
                if (historyAdapter.isEmpty()) {
                    showInitialView()
                } else {
                    showHistoryView()
                }
            } else {
                if (isTyping()) {
                    showTapToSearchView()
                } else {
                    showResultsView()
                }
            }
        }
    }

    /**
     * True whenever the text differs from the last search sent, including before any search has
     * been made.
     */
    private fun isTyping() = viewModel.lastSearch != binding.searchView.query.toString()

    private fun initSearchView() {
        binding.searchView.run {
            addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    // Every edit is mirrored into the view model before the panel is re-picked, so
                    // the view model holds the current text even when nothing has been submitted.
                    viewModel.searchQuery = editable.toString()

                    // Keeps the search view expanded after each edit, and again in doSearch.
                    setIconified(false)

                    updateViews()
                }
            })

            // The trailing lambda receives the submitted text and starts a search through
            // doSearch.
            setup(getString(R.string.search_title), false, false) { doSearch(it) }
        }
    }

    /** Pull-to-refresh/swipe-to-refresh implementation. */
    private fun onRefresh() {
        viewModel.doRefresh()
    }

    /** Setup the toolbar menu and icons. */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchViewWrapper.run {
            searchMenu = menu.findItem(R.id.action_search)
            showSearchView()
        }

        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * Handle clicks of menu items.
     *
     * @param item
     *
     * @return result of the base implementation
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The wrapper sees every item first, then the when handles the known ids; the base result
        // is returned whatever matched.
        searchViewWrapper.onOptionsItemSelected(item)

        when (item.itemId) {
            android.R.id.home -> parentActivity.onBackPressed()

            R.id.action_clear -> onClear()

            R.id.action_filter -> showSearchFiltersScreen()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Update the Menu buttons based on the state of the view.
     *
     * @param menu
     */
    override fun updateMenu(menu: Menu?) {
        // The clear action appears only while the lead adapter holds at least one result.
        menu?.findItem(R.id.action_clear)?.isVisible = leadAdapter.isNotEmpty()

        super.updateMenu(menu)
    }

    private fun onClear() {
        binding.searchView.run {
            hideKeyboard(this)
            setQuery("", false)
        }

        // The view model clears its own state after the search text has been emptied and the
        // keyboard hidden.
        viewModel.clear()
    }

    /**
     * Call search API with the given string.
     *
     * @param searchString
     */
    private fun doSearch(searchString: String): Boolean {
        binding.searchView.setIconified(false)

        // Page 0 always counts as a first page, so every new search is tracked and clears the old
        // results.
        callSearch(searchString, 0)

        return true
    }

    /**
     * Call the search API, clearing previous results on the first page.
     *
     * @param searchString user input string
     * @param page pagination identifier
     */
    private fun callSearch(searchString: String, page: Int) {
        // Both 0 and 1 count as a first page: the event is sent and the list is emptied before the
        // request goes out, so rows from an earlier query never mix with new ones.
        if (page <= 1) {
            AnalyticUtils.trackEventWithCustomLabel("Search", "Search", searchString)
            leadAdapter.submitList(emptyList())
        }

        viewModel.doSearchLeads(searchString, page)
    }

    /** Open the search filters activity to allow user to update filters. */
    private fun showSearchFiltersScreen() {
        screenNavigator.showSearchFiltersActivity()
    }

    /**
     * Set searched for leads in adapter.
     *
     * @param leads search results
     */
    private fun setResults(leads: List<Lead>) {
        binding.run {
            // Built from lastSearch, so the no-results message names the query that produced these
            // results, not text typed since.
            textNoResults.text = getString(R.string.search_text_no_message, viewModel!!.lastSearch)

            searchView.run {
                hideKeyboard(this)
            }

            // Moving focus to the list, together with hiding the keyboard, takes the focus out of
            // the search field once results arrive.
            listResults.requestFocus()
        }

        leadAdapter.submitList(leads)

        // Called after submitList, so the clear action's visibility follows the new result count.
        updateMenu(menu)

        // The panel is picked last. Results show only if the query still equals lastSearch;
        // otherwise tap-to-search stays.
        updateViews()
    }
}
