/*
 * Shows the lead communication notification switches (texts from a lead and missed calls) and
 * binds them to an activity-scoped NotificationViewModel through data binding. setContentView
 * builds the binding and gives it the view model. initViews then adds the toolbar and per-switch
 * analytics, and initObservables attaches an observer before telling the view model it is ready.
 * Switch state kept in the view model is handed back through doUpdateNotificationSettings each
 * time the screen pauses.
 */
package com.sellano.app.legalleads.feature.notification

import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sellano.app.R
import com.sellano.app.databinding.ActivityLeadCommunicationSettingsBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LeadCommunicationSettingsActivity : BaseActivity() {

    /**
     * Assigned in setContentView, and initViews and setupEventTracking read it, so it must be set
     * before either runs or the lateinit access throws.
     */
    private lateinit var binding: ActivityLeadCommunicationSettingsBinding

    /**
     * Koin resolves this lazily from this activity's ViewModelStore, so it survives rotation but
     * is a separate instance from the one in LeadStatusSettingsActivity.
     */
    private val viewModel: NotificationViewModel by viewModel()

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_lead_communication_settings
        )
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        setupToolbar(getString(R.string.lead_communication_title), true)
        with(binding) { }
        setupEventTracking()
    }

    override fun initObservables() {
        observeLiveData(viewModel.updateNotificationSettingsResult) {

        }

        viewModel.onInitializedObservables()
    }

    private fun setupEventTracking() {
        with(binding) {
            setupEventTracking(switchSmsReceived, "Lead Texts You Notification")
            setupEventTracking(switchMissedCall, "Missed Call from Lead Notification")
        }
    }

    /**
     * Each tap on a toggle logs an "Enable" or "Disable" event under the given category; the
     * checked-change listener stays the binding's, which writes the toggle into the settings.
     */
    private fun setupEventTracking(view: SwitchMaterial, category: String) {
        view.setOnClickListener {
            // A switch flips before its click listener runs, so isChecked is already the new
            // state: tapping a switch that was off logs "Enable".
            AnalyticUtils.trackEventWithUid(category, if (view.isChecked) "Enable" else "Disable")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow leads to back navigation, yet the returned value still comes from the
            // superclass rather than being true.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Placed before super.onPause so the view model is asked to save the switches every time
        // this screen leaves the foreground.
        viewModel.doUpdateNotificationSettings()
        super.onPause()
    }
}
