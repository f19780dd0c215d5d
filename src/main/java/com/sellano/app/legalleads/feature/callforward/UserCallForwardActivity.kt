/*
 * Shows the user call-forward form bound to UserCallForwardViewModel, with the skip button and the
 * hide checkbox made visible. It observes the loaded number, the update result and the delete
 * result, and passes the update and delete results to the view model. After any edit to the phone
 * input, FormValidator checks the form against the digit count of the loaded number, and the
 * result enables or disables Confirm.
 */
package com.sellano.app.legalleads.feature.callforward

import android.text.Editable
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityUserCallForwardBinding
import com.sellano.app.extension.extractDigits
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.view.listener.TextWatcherAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserCallForwardActivity : BaseActivity() {

    private lateinit var binding: ActivityUserCallForwardBinding
    /**
     * Digit count of the loaded number, passed to FormValidator; it stays 0 until
     * callForwardingLiveData delivers a value.
     */
    private var initialDigitCount = 0

    private val viewModel: UserCallForwardViewModel by viewModel()

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_call_forward)
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        binding.buttonSkip.isVisible = true
        binding.checkboxHide.isVisible = true
        // A checked box means hide, so the stored show-again flag is its inverse.
        binding.checkboxHide.setOnCheckedChangeListener { _, isChecked ->
            settings.isShowUserCallForwardAgain = !isChecked
        }
        binding.inputPhoneNumber.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                validateForm()
            }
        })
    }

    override fun initObservables() {
        observeLiveData(viewModel.callForwardingLiveData) {
            // Only digits are counted, so "(555) 123-4567" gives 10.
            initialDigitCount = it.extractDigits().length
            viewModel.callForwardNumber.set(it)
        }
        observeLiveData(viewModel.updateCallForwardingResult) {
            viewModel.onUpdateCallForwardingNumberSuccessful(it)
        }
        observeLiveData(viewModel.deleteCallForwardingResult) {
            viewModel.onDeleteCallForwardingNumberSuccessful(it)
        }
        // Called after all three observers are registered, so the first load already has a
        // receiver.
        viewModel.onInitializedObservables()
    }

    private fun validateForm() {
        binding.buttonConfirm.isEnabled = FormValidator.validate(binding, initialDigitCount)
    }
}
