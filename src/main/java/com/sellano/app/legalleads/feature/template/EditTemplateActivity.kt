/*
 * Creates or edits one email or text template through TemplateViewModel. The template type and id
 * come from the launching intent and are stored on the view model before the layout is bound and
 * setup runs. When the template LiveData delivers a template, its length limit and type are
 * applied and it is pushed into the bound observable. Edits to the title, subject or message
 * refresh the Save item and the counter. Save runs FormValidator over the binding and, if it
 * passes, saves; the save result then closes the screen.
 */
package com.sellano.app.legalleads.feature.template

import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.sellano.app.R
import com.sellano.app.databinding.ActivityEditTemplateBinding
import com.sellano.app.extension.isNullOrZero
import com.sellano.app.extension.setMaxLength
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.view.listener.TextWatcherAdapter
import com.sellano.app.util.IntentExtras

/**
 * Activity used for adding and editing of email/text templates
 */
class EditTemplateActivity : BaseActivity() {

    private lateinit var binding: ActivityEditTemplateBinding
    private val viewModel : TemplateViewModel by viewModel()

    private val textWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            updateMenu(menu)
            updateCount()
        }
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_template)
        // A missing type falls back to email and a missing id to 0, which initViews treats as a
        // new template.
        viewModel.templateType = intent.getStringExtra(IntentExtras.EXTRA_TEMPLATE_TYPE) ?: "email"
        viewModel.templateId = intent.getLongExtra(IntentExtras.EXTRA_TEMPLATE_ID, 0L)
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        // A non-zero id picks the edit title whatever the type. Otherwise the type decides: id 0
        // with type email gives the new email title, and any other type gives the new SMS title.
        val title = when {
            !viewModel.templateId.isNullOrZero() -> getString(R.string.edit_template_title)
            viewModel.templateType == "email" -> getString(R.string.email_new_title)
            else -> getString(R.string.sms_new_title)
        }
        setupToolbar(title, true, R.drawable.ic_close)
        initFormView()
    }

    private fun updateCount() {
        // Renders length over limit, e.g. 42 typed characters against a limit of 160 gives 42/160.
        val text = "${binding.inputMessage.text.length}/${binding.viewModel!!.getMaxMessageLength()}"
        binding.textCount.text = text
    }

    private fun initFormView() {
        // All three fields share one watcher, so a change in any of them revalidates the whole
        // form.
        binding.editTitle.addTextChangedListener(textWatcher)
        binding.editSubject.addTextChangedListener(textWatcher)
        binding.inputMessage.addTextChangedListener(textWatcher)
    }

    override fun initObservables() {
        observeLiveData(viewModel.templateLiveData) { template: Template? ->
            template?.let {
                updateView(it)
            }
        }

        observeLiveData(viewModel.saveTemplateResult) { _: Template ->
            finish()
        }

        viewModel.onInitializedObservables()
    }

    private fun updateView(template: Template) {
        binding.inputMessage.setMaxLength(viewModel.getMaxMessageLength())
        // A template without a type is treated as email.
        viewModel.templateType = template.type ?: "email"
        viewModel.template.set(template)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_template, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun updateMenu(menu: Menu?) {
        menu?.findItem(R.id.action_save)?.let {
            // Save stays enabled only while FormValidator accepts the current binding; onSave
            // repeats the same check before saving.
            it.isEnabled = FormValidator.validate(binding)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Closes without saving and reports the event as handled.
                finish()
                return true
            }
            R.id.action_save -> onSave()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onSave() {
        if (FormValidator.validate(binding)) {
            viewModel.doSaveTemplate()
        }
    }

}
