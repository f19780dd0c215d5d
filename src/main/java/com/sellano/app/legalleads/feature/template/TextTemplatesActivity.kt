/*
 * Shows a list of SMS templates and lets the user open one for editing, delete one, refresh the
 * list or create a new one. The view model is given the "sms" type and bound to the layout, and
 * its templatesLiveData feeds the adapter through updateList. The intent's action picks the
 * adapter mode and what a tap does. ACTION_VIEW, which is also the default when the intent has no
 * action, opens the editor, while ACTION_PICK ignores taps. The intent values and the lateinit
 * binding are set in setContentView and read later, so that method must run before initViews.
 */
package com.sellano.app.legalleads.feature.template

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellano.app.R
import com.sellano.app.databinding.ActivityTextTemplatesBinding
import com.sellano.app.extension.setupToolbar
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.loadingindicator.LoadNextOnScroll
import com.sellano.app.ui.view.recyclerview.RecyclerListAdapter
import com.sellano.app.ui.view.setup
import com.sellano.app.util.IntentExtras
import org.koin.androidx.viewmodel.ext.android.viewModel

class TextTemplatesActivity : BaseActivity() {
    private lateinit var binding: ActivityTextTemplatesBinding
    private lateinit var listAdapter: RecyclerListAdapter<Template, *>
    private val viewModel: TemplateViewModel by viewModel()
    private lateinit var layoutManager: LinearLayoutManager
    private var showAddButton = false
    /**
     * Holds the intent action, or ACTION_VIEW when it is null, and is checked both when the
     * adapter is built and on every item click.
     */
    private lateinit var action: String

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_templates)

        showAddButton = intent.getBooleanExtra(IntentExtras.EXTRA_SHOW_ADD_BUTTON, false)
        action = intent.action ?: Intent.ACTION_VIEW

        viewModel.templateType = "sms"
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        val title = getString(R.string.sms_title)
        setupToolbar(title, true)
        initListView()
    }

    private fun initListView() {
        // Only ACTION_VIEW turns on customizing mode; any other action, such as ACTION_PICK,
        // passes false.
        val isCustomizing = action == Intent.ACTION_VIEW
        listAdapter = TemplateAdapter(isCustomizing).apply {
            onItemClickListener = object : TemplateAdapter.OnClickListener {
                override fun onItemClick(item: Template) {
                    when (action) {
                        Intent.ACTION_VIEW -> {
                            // A missing id or type falls back to 0L or "sms", so the editor never
                            // receives null arguments.
                            screenNavigator.showEditTemplateActivity(
                                item.id ?: 0L,
                                item.type ?: "sms",
                            )
                        }
                        Intent.ACTION_PICK -> {
                            // Picking a template does nothing here
                        }
                    }
                }

                override fun onClickDelete(item: Template) {
                    viewModel.onDeleteTemplate(item)
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        // The cast assumes setup returns a LinearLayoutManager; any other manager type would throw
        // ClassCastException here.
        layoutManager =
            binding.listView.setup(
                listAdapter,
                decoration = null,
                loadNextOnScroll = LoadNextOnScroll(binding.swipeRefreshLayout),
            ) as LinearLayoutManager
    }

    override fun initObservables() {
        observeLiveData(viewModel.templatesLiveData) { updateList(it) }
        observeLiveData(viewModel.deleteTemplateResult) { }
        viewModel.onInitializedObservables()
    }

    private fun updateList(list: List<Template>) {
        listAdapter.setEmptyView(binding.emptyView)
        listAdapter.submitList(list)
    }

    // Menu create
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_email_templates, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun updateMenu(menu: Menu?) {
        // The add item is visible only when the launching intent set EXTRA_SHOW_ADD_BUTTON to
        // true; a null menu is skipped.
        menu?.findItem(R.id.action_add)?.isVisible = showAddButton
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // After asking the view model to create a template, control falls through to the
            // superclass result.
            R.id.action_add -> viewModel.onClickCreate()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onRefresh() {
        // The shown rows are emptied first, so the list stays blank until the view model delivers
        // reloaded data.
        listAdapter.clear()
        viewModel.doRefresh()
    }
}
