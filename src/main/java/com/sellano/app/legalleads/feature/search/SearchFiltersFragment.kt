/*
 * Lets the user narrow a search by lead status and credit status through a set of toggles, using a
 * view model shared with the hosting activity. Each toggle writes straight into the view model's
 * working searchFilter and then re-checks the menu. The Done item is enabled only while that
 * working filter differs from the saved one in settings. Done saves the filter, reports RESULT_OK
 * to the activity and closes the screen.
 */
package com.sellano.app.legalleads.feature.search

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.sellano.app.R
import com.sellano.app.databinding.FragmentSearchFiltersBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.ui.fragment.BaseFragment
import com.sellano.app.ui.view.LabelAndValue
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFiltersFragment : BaseFragment() {
    private lateinit var binding: FragmentSearchFiltersBinding
    private val viewModel: SearchViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchFiltersBinding.inflate(inflater, container, false)
        // Without a context, the root is returned unbound: the view model is not attached and no
        // options menu is requested.
        if (context == null) return binding.root
        // Filter listeners in initFilters read the view model through this binding property, so it
        // must be set before they fire.
        binding.viewModel = viewModel
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun initViews(rootView: View) {
        setupToolbar(getString(R.string.action_filters), true)
        initFilters()
    }

    private fun initFilters() {
        binding.apply {
            // Inside binding.apply, viewModel resolves to the binding's nullable property rather
            // than the fragment's, hence the !! calls.
            setOnCheckedChangeListener(includeNew) {
                viewModel!!.searchFilter.includeNew = it
            }
            setOnCheckedChangeListener(includeNotContacted) {
                viewModel!!.searchFilter.includeNotContacted = it
            }
            setOnCheckedChangeListener(includeInProgress) {
                viewModel!!.searchFilter.includeInProgress = it
            }
            setOnCheckedChangeListener(includeHired) {
                viewModel!!.searchFilter.includeHired = it
            }
            setOnCheckedChangeListener(includeNotHired) {
                viewModel!!.searchFilter.includeNotHired = it
            }
            setOnCheckedChangeListener(includeCreditPending) {
                viewModel!!.searchFilter.includeCreditPending = it
            }
            setOnCheckedChangeListener(includeCreditApproved) {
                viewModel!!.searchFilter.includeCreditApproved = it
            }
            setOnCheckedChangeListener(includeCreditDenied) {
                viewModel!!.searchFilter.includeCreditDenied = it
            }
        }
    }

    // Passes the checked state on, then refreshes the menu so "done" reflects pending changes
    private fun setOnCheckedChangeListener(view: LabelAndValue, listener: (Boolean) -> Unit) {
        // Each check change first mutates the shared filter, so updateMenu compares against the
        // already-updated value.
        view.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
            updateMenu(menu)
        }
    }

    override fun updateMenu(menu: Menu?) {
        super.updateMenu(menu)
        menu?.findItem(R.id.action_done)?.apply {
            // Done is enabled only while there are unsaved edits: the working filter must differ
            // from the filter stored in settings.
            isEnabled = viewModel.searchFilter != viewModel.settings.searchFilter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_search_filters, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                parentActivity.onBackPressed()
            }
            R.id.action_done -> {
                onDone()
            }
        }
        // Super is called even after home or Done is handled, so its return value decides whether
        // the event counts as consumed.
        return super.onOptionsItemSelected(item)
    }

    private fun onDone() {
        // Saving comes before setting the result and finishing, so the caller sees RESULT_OK only
        // after settings hold the new filter.
        viewModel.saveFilter()
        parentActivity.setResult(Activity.RESULT_OK)
        finish()
    }
}
