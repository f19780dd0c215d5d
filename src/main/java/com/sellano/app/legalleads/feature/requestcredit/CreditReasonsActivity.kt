/*
 * Shows a picker of credit reasons and returns the tapped one to the caller. A lead id and a
 * business unit id from the intent go to the view model before setup. The live data's reason lists
 * are appended to an initially empty adapter, and the incoming position decides the checked row. A
 * tap returns the description, reason id and index with RESULT_OK; any other exit leaves
 * RESULT_CANCELED.
 */
package com.sellano.app.legalleads.feature.requestcredit

import android.app.Activity
import android.content.Intent
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import com.sellano.app.R
import com.sellano.app.databinding.ActivityCreditReasonsBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.model.data.CreditReason
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.util.IntentExtras

import org.koin.androidx.viewmodel.ext.android.viewModel

class CreditReasonsActivity : BaseActivity() {

    private lateinit var binding: ActivityCreditReasonsBinding

    private val viewModel: RequestCreditViewModel by viewModel()
    private lateinit var adapter: CreditReasonAdapter
    private var selectedPosition = 0

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_reasons)
        // Both ids fall back to an empty string when the extra is missing, and both are set before
        // setup runs.
        viewModel.leadId = intent.getStringExtra("EXTRA_LEAD_ID") ?: ""
        viewModel.businessUnitId = intent.getStringExtra("EXTRA_BUSINESS_UNIT") ?: ""
        // Defaults to -1, which matches no row, so nothing is checked.
        selectedPosition = intent.getIntExtra(IntentExtras.EXTRA_POSITION, -1)
        viewModel.setup(this)
        // Set at start so back or toolbar-home exits report cancellation until a row tap overrides
        // it.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun initViews() {
        setupToolbar(getString(R.string.request_reason_title), true)

        adapter = CreditReasonAdapter(this, selectedPosition)

        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val data = Intent()
            data.putExtra(IntentExtras.EXTRA_DESCRIPTION, adapter.getItem(position)?.description)
            // The id goes into the result separately from the description, so the caller gets the
            // reason's identifier rather than only its text.
            data.putExtra(IntentExtras.EXTRA_REASON_ID, adapter.getItem(position)?.id)
            // This is the key read on start, so returning it lets the caller reopen the picker
            // with this row checked.
            data.putExtra(IntentExtras.EXTRA_POSITION, position)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun initObservables() {
        observeLiveData(viewModel.creditReasonsLiveData) {
            updateList(it)
        }
        viewModel.onInitializedObservables()
    }

    private fun updateList(list: List<CreditReason>) {
        // Appends after any rows already present; ArrayAdapter refreshes the list view itself.
        adapter.addAll(list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Closes on toolbar home, then defers to the base handling for the return value.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
