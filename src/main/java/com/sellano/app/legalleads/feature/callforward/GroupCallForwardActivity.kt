/*
 * Screen for entering the group call-forward number. The confirm button is enabled only while
 * FormValidator accepts the field, and it is rechecked after every text change. The view model is
 * bound to the layout, and its forwarding LiveData feeds callForwardNumber.
 */
package com.sellano.app.legalleads.feature.callforward

import android.text.Editable
import androidx.databinding.DataBindingUtil
import com.sellano.app.R
import com.sellano.app.databinding.ActivityGroupCallForwardBinding
import com.sellano.app.model.livedata.observeLiveData
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.view.listener.TextWatcherAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupCallForwardActivity : BaseActivity() {

    private val viewModel: GroupCallForwardViewModel by viewModel()

    /**
     * Assigned in setContentView, so initViews and initObservables must run after it or they will
     * hit an uninitialized binding.
     */
    private lateinit var binding: ActivityGroupCallForwardBinding

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_call_forward)
        binding.viewModel = viewModel
        viewModel.setup(this)
    }

    override fun initViews() {
        // Stays disabled until the first text change runs validateForm.
        binding.buttonConfirm.isEnabled = false
        binding.inputPhoneNumber.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                validateForm()
            }})
    }

    override fun initObservables() {
        observeLiveData(viewModel.callForwardingLiveData) { viewModel.callForwardNumber.set(it) }
        // Update results go back into the view model rather than closing the screen.
        observeLiveData(viewModel.updateCallForwardingResult) { viewModel.onUpdateCallForwardingNumberSuccessful(it) }
        // Runs only after both observers are attached.
        viewModel.onInitializedObservables()
    }

    private fun validateForm() {
        binding.buttonConfirm.isEnabled = FormValidator.validate(binding)
    }
}
