/*
 * Hosts the screen where a user edits their own call-forwarding number, with
 * UserCallForwardViewModel as the data-binding source. setContentView binds the view model into
 * the layout and gives it this activity. The fetched number is copied into the view model's bound
 * field. The Done menu item validates the form and asks the view model to save. An update or
 * delete result ends the activity.
 */
package com.sellano.app.legalleads.feature.callforward

import android.text.Html
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityUserCallForwardSettingsBinding
import com.sellano.app.extension.hideKeyboard
import com.sellano.app.extension.setupToolbar
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserCallForwardSettingsActivity: BaseActivity() {

    private lateinit var binding: ActivityUserCallForwardSettingsBinding
    private var menuDone: MenuItem? = null
    private val viewModel: UserCallForwardViewModel by viewModel()

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_call_forward_settings)
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        setupToolbar(getString(R.string.settings_text_call_my), true)
        // Html.fromHtml parses the string as markup, so the first message appears in italics
        // followed by the second in normal style.
        binding.textDescription.text = Html.fromHtml("<i>${getString(R.string.call_text_my_leads_msg)}</i> ${getString(R.string.call_msg_my_leads)}")
    }

    override fun initObservables() {
        observeLiveData(viewModel.callForwardingLiveData) {
            // Writing into the observable field refreshes any views the layout binds to it, so the
            // form starts from the stored number.
            viewModel.callForwardNumber.set(it)
        }

        // An update or a delete (a cleared number) result closes the screen.
        observeLiveData(viewModel.updateCallForwardingResult) {
            finish()
        }
        observeLiveData(viewModel.deleteCallForwardingResult) {
            finish()
        }

        // The fetch is triggered only after the observers exist, so its first result has a
        // listener.
        viewModel.onInitializedObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_call_forward_settings, menu)
        menuDone = menu.findItem(R.id.action_done)
        return super.onCreateOptionsMenu(menu)
    }

    private fun onDone() {
        // The keyboard is hidden before validation, so it closes even when the form is rejected.
        // Only input that FormValidator accepts reaches doUpdatePhoneNumber, which updates the
        // number or, for empty text, deletes it.
        hideKeyboard(binding.inputPhoneNumber)
        if (FormValidator.validate(binding)) {
            viewModel.doUpdatePhoneNumber()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow acts like the back button. Both branches still fall through to the
            // superclass call, whose result is returned.
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_done -> {
                onDone()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
