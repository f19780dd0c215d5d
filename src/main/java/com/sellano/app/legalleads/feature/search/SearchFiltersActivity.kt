/*
 * Hosts SearchFiltersFragment with its own SearchViewModel and declares the request code for this
 * screen. The result is preset to canceled.
 */
package com.sellano.app.legalleads.feature.search

import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.sellano.app.R
import com.sellano.app.databinding.ActivitySearchFiltersBinding
import com.sellano.app.extension.changeFragment
import com.sellano.app.ui.activity.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFiltersActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE_SEARCH_FILTERS = 31
    }

    private lateinit var binding: ActivitySearchFiltersBinding
    private val viewModel: SearchViewModel by viewModel()

    override fun initViews() {
        changeFragment(
            R.id.fragmentContainer,
            SearchFiltersFragment()
        )
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_search_filters
        )
        viewModel.setup(this)
        binding.viewModel = viewModel
        // Preset before any user action, so finishing without setting RESULT_OK reports no change
        // to the caller.
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Overridden with an empty body, so this activity registers no observers of its own.
     */
    override fun initObservables() {}
}
