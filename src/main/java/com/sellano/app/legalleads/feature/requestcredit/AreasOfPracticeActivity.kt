/*
 * Shows a picker of practice areas and returns the tapped one to the caller. The incoming position
 * decides which row is checked. The adapter starts empty and is filled with each string list that
 * the view model's live data delivers. A tap puts the text and its index into an RESULT_OK result
 * and closes; leaving any other way keeps the RESULT_CANCELED set at start.
 */
package com.sellano.app.legalleads.feature.requestcredit

import android.app.Activity
import android.content.Intent
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import com.sellano.app.R
import com.sellano.app.databinding.ActivityAreasOfPracticeBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.util.IntentExtras

import org.koin.androidx.viewmodel.ext.android.viewModel

class AreasOfPracticeActivity : BaseActivity() {

    private lateinit var binding: ActivityAreasOfPracticeBinding

    private val viewModel: RequestCreditViewModel by viewModel()

    private lateinit var adapter: AreaOfPracticeAdapter

    private var selectedPosition = 0

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_areas_of_practice)
        // A missing lead id becomes an empty string rather than null.
        viewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        // When the extra is absent this is -1, which matches no row, so nothing is checked.
        selectedPosition = intent.getIntExtra(IntentExtras.EXTRA_POSITION, -1)
        viewModel.setup(this)
        // Set at start so that back or toolbar-home exits report cancellation; only a row tap
        // replaces it.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun initViews() {
        setupToolbar(getString(R.string.request_select_area_of_practice), true)

        adapter = AreaOfPracticeAdapter(this, selectedPosition)

        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val data = Intent()
            data.putExtra(IntentExtras.EXTRA_DESCRIPTION, adapter.getItem(position))
            // This is the same key read on start, so the caller can pass this index back in to
            // check this row on the next opening.
            data.putExtra(IntentExtras.EXTRA_POSITION, position)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun initObservables() {
        observeLiveData(viewModel.areasOfPracticeLiveData) {
            updateList(it)
        }
        viewModel.onInitializedObservables()
    }

    private fun updateList(list: List<String>) {
        // Appends after any rows already shown; ArrayAdapter notifies the list view itself.
        adapter.addAll(list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Closes on toolbar home but still returns whatever the base handling decides.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
