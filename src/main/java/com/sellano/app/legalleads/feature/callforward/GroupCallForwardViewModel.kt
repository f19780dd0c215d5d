/*
 * Loads the group call-forwarding number and saves the number the user enters. Each request goes
 * through launchLiveData, which runs a use case with CallForwardNumberType.GROUP whenever its
 * trigger LiveData receives a value. onInitializedObservables starts the load, and confirming
 * starts the update. Skipping, or an update reported as successful, records the group step as
 * shown in settings and then opens the user call-forward screen.
 */
package com.sellano.app.legalleads.feature.callforward

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.extension.showToastMessage
import com.sellano.app.legalleads.model.data.CallForwardNumberType
import com.sellano.app.legalleads.model.usecase.comm.GetCallForwardingNumberUseCase
import com.sellano.app.legalleads.model.usecase.comm.UpdateCallForwardingNumberUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GroupCallForwardViewModel(application: Application) : BaseViewModel(application), KoinComponent {

    /**
     * Holds the number being edited; doUpdatePhoneNumber reads it when the user confirms.
     */
    var callForwardNumber = ObservableField("")

    private val callForwardingNumber: GetCallForwardingNumberUseCase by inject()
    private val callForwardingNumberTrigger = MutableLiveData<Boolean>()
    /**
     * Nothing is fetched until callForwardingNumberTrigger gets a value, and the block ignores the
     * Boolean, so every set of the trigger repeats the request.
     */
    val callForwardingLiveData: LiveData<ApiResult<String>> = launchLiveData(callForwardingNumberTrigger) {
        callForwardingNumber.execute(CallForwardNumberType.GROUP)
    }

    private val updateForwardingNumber: UpdateCallForwardingNumberUseCase by inject()
    private val updateCallForwardingNumberTrigger = MutableLiveData<String>()
    /**
     * The String sent to the trigger is the number the use case saves, passed in as it.
     */
    val updateCallForwardingResult: LiveData<ApiResult<String>> = launchLiveData(updateCallForwardingNumberTrigger) {
        updateForwardingNumber.execute(CallForwardNumberType.GROUP, it)
    }.toSingleEvent()

    private fun callGetCallForwardingNumber() {
        callForwardingNumberTrigger.value = true
    }

    override fun onInitializedObservables() {
        callGetCallForwardingNumber()
    }

    fun doUpdatePhoneNumber() {
        // A null field is sent as an empty string, so the use case always receives a String.
        updateCallForwardingNumberTrigger.value = callForwardNumber.get().orEmpty()
    }

    fun onClickConfirm(view: View) {
        doUpdatePhoneNumber()
    }

    fun onClickSkip(view: View) {
        showUserCallForwardActivity()
    }

    private fun showUserCallForwardActivity() {
        // The flag is set on both the skip path and the save path, before navigation.
        settings.isGroupCallForwardShown = true
        screenNavigator.showUserCallForwardActivity()
    }

    fun onUpdateCallForwardingNumberSuccessful(message: String) {
        // An empty message skips the toast, but the screen still navigates onward.
        if (message.isNotEmpty()) activity.showToastMessage(message)
        showUserCallForwardActivity()
    }
}
