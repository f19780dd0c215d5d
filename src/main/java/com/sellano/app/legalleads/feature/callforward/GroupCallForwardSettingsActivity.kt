/*
 * Settings screen for group call forwarding. It sets up the toolbar and description, shows the
 * loaded number through callForwardNumber, and saves from the toolbar's done action. The done
 * action hides the keyboard and validates with the settings rule, which has no digit count. It
 * then asks the view model to update, and the screen finishes once an update result is observed.
 */
package com.sellano.app.legalleads.feature.callforward

import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityGroupCallForwardSettingsBinding
import com.sellano.app.extension.hideKeyboard
import com.sellano.app.extension.setupToolbar
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupCallForwardSettingsActivity : BaseActivity() {

    private val viewModel: GroupCallForwardViewModel by viewModel()

    private lateinit var binding: ActivityGroupCallForwardSettingsBinding

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_call_forward_settings)
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {

        setupToolbar(getString(R.string.category_leads_all), true)

        binding.textDescription.setText(getString(R.string.call_msg_all_leads))
    }

    override fun initObservables() {
        observeLiveData(viewModel.callForwardingLiveData) { viewModel.callForwardNumber.set(it) }
        // Any emitted result finishes the activity, whatever its value.
        observeLiveData(viewModel.updateCallForwardingResult) { finish() }
        viewModel.onInitializedObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_call_forward_settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun onDone() {
        // Hidden before validation, so the keyboard closes even when the input is rejected and
        // nothing is sent.
        hideKeyboard(binding.inputPhoneNumber)
        if (FormValidator.validate(binding)) {
            viewModel.doUpdatePhoneNumber()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like a back press.
            android.R.id.home -> onBackPressed()
            R.id.action_done -> onDone()
        }
        // Handled items still fall through to super, and its return value is passed on.
        return super.onOptionsItemSelected(item)
    }
}
