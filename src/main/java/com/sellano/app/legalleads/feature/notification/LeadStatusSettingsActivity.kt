/*
 * Shows the lead status notification switches (new lead, status reminder and dispute status
 * updates) and binds them through data binding to a NotificationViewModel that belongs to this
 * activity. The binding is created and given the view model in setContentView, so that step comes
 * before toolbar setup and analytics wiring in initViews. initObservables attaches an observer
 * first and only then tells the view model it is ready. onPause asks the view model to store
 * whatever the switches now hold.
 */
package com.sellano.app.legalleads.feature.notification

import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sellano.app.R
import com.sellano.app.databinding.ActivityLeadStatusSettingsBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LeadStatusSettingsActivity : BaseActivity() {

    /**
     * Set only in setContentView, and a lateinit read before that throws, so initViews depends on
     * that order.
     */
    private lateinit var binding: ActivityLeadStatusSettingsBinding

    /**
     * Koin creates this lazily and scopes it to this activity, so it outlives configuration
     * changes and is not shared with the communication settings screen.
     */
    private val viewModel: NotificationViewModel by viewModel()

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lead_status_settings
        )
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        setupToolbar(getString(R.string.lead_status_title), true)
        with(binding) { }
        setupEventTracking()
    }

    override fun initObservables() {
        observeLiveData(viewModel.updateNotificationSettingsResult) {

        }

        // Called after the observer above is attached, so the view model is told about readiness
        // only once the result observer is in place.
        viewModel.onInitializedObservables()
    }

    private fun setupEventTracking() {
        with(binding) {
            setupEventTracking(switchNewLead, "New Lead Received Notification")
            setupEventTracking(switchStatusReminder, "Lead Status Reminder Notification")
            setupEventTracking(switchDisputeStatus, "Dispute Status Update Notification")
        }
    }

    /**
     * Each tap on a toggle logs an "Enable" or "Disable" event under the given category; the
     * checked-change listener stays the binding's, which writes the toggle into the settings.
     */
    private fun setupEventTracking(view: SwitchMaterial, category: String) {
        view.setOnClickListener {
            // The switch has already toggled when this runs, so a switch going from on to off logs
            // "Disable" under its category.
            AnalyticUtils.trackEventWithUid(category, if (view.isChecked) "Enable" else "Disable")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Runs ahead of super.onPause, so the save request goes out on every pause, including when
        // the user navigates back.
        viewModel.doUpdateNotificationSettings()
        super.onPause()
    }
}
