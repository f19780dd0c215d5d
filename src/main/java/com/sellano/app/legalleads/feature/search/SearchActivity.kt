/*
 * Hosts SearchFragment and sets up the shared SearchViewModel. When the content view is created,
 * the search filter kept in settings is replaced with a new SearchFilter and handed to the view
 * model. A returned result re-reads that filter from settings and applies it.
 */
package com.sellano.app.legalleads.feature.search

import android.app.Activity
import android.content.Intent

import androidx.databinding.DataBindingUtil

import com.sellano.app.R
import com.sellano.app.databinding.ActivitySearchBinding
import com.sellano.app.extension.changeFragment
import com.sellano.app.legalleads.model.data.SearchFilter
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.ui.activity.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchBinding
    private val viewModel: SearchViewModel by viewModel()

    override fun initViews() {
        changeFragment(R.id.fragmentContainer, SearchFragment())
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_search
        )
        viewModel.setup(this)

        // Start every search with a fresh, empty filter
        settings.searchFilter = SearchFilter()
        // Read back from settings right after the reset, so the view model starts from the empty
        // filter.
        viewModel.searchFilter = settings.searchFilter

        binding.viewModel = viewModel

        AnalyticUtils.trackScreen(this, "Search")
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // Only the result code is checked, not the request code. On RESULT_OK the filter is
        // re-read from settings and applied, and any other result leaves the current search
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            val filter = viewModel.settings.searchFilter
            viewModel.applyFilter(filter)
        }
    }
}
