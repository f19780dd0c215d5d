/*
 * Edits the SMS auto-response text stored through SettingsViewModel. The layout is bound to the
 * view model, and a delivered template is copied into the view model's observable field. Each
 * keystroke refreshes the Done item's enabled state and the character count. Done hides the
 * keyboard, validates the input and, if it is valid, asks the view model to save; the save result
 * LiveData then closes the screen.
 */
package com.sellano.app.legalleads.feature.settings

import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.sellano.app.R
import com.sellano.app.databinding.ActivitySmsAutoResponseTemplateBinding
import com.sellano.app.extension.hideKeyboard
import com.sellano.app.extension.setupToolbar
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.view.listener.TextWatcherAdapter

class SmsAutoResponseTemplateActivity : BaseActivity() {

    private lateinit var binding: ActivitySmsAutoResponseTemplateBinding
    private val viewModel: SettingsViewModel by viewModel()

    /**
     * On each text change, re-evaluates the Done item and the counter against the current input.
     */
    private val textWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            updateMenu(menu)
            updateCount()
        }
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_auto_response_template)
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        val title = getString(R.string.sms_auto_title)
        setupToolbar(title, true)

        binding.inputTemplate.addTextChangedListener(textWatcher)
    }

    private fun updateCount() {
        // Passes the raw character count to a format string, so a 12-character template supplies
        // 12 as its argument.
        binding.textCount.text = getString(R.string.sms_auto_text_count, binding.inputTemplate.text.length)
    }

    override fun updateMenu(menu: Menu?) {
        menu?.findItem(R.id.action_done)?.let {
            // Validates with false on every keystroke, whereas onDone passes true; here the result
            // only toggles whether Done is enabled.
            it.isEnabled = binding.inputTemplate.validate(false)
        }
    }

    override fun initObservables() {
        observeLiveData(viewModel.smsAutoResponseTemplateLiveData) { template: String ->
            viewModel.smsAutoResponseTemplate.set(template)
        }

        observeLiveData(viewModel.updateSmsAutoResponseTemplateResult) { _: String ->
            finish()
        }

        // Signalled only after both observers above are registered.
        viewModel.onInitializedObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sms_auto_response_template, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_done -> onDone()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onDone() {
        hideKeyboard(binding.inputTemplate)
        // Validates with true before saving; an invalid template saves nothing and leaves the
        // screen open.
        val valid = binding.inputTemplate.validate(true)
        if (valid) {
            viewModel.updateSmsAutoResponseTemplate()
        }
    }
}
