/*
 * Loads, updates and clears the user-type call-forwarding number for the settings screen. Each
 * operation has a private MutableLiveData trigger. Setting the trigger's value makes
 * launchLiveData run the matching use case and publish an ApiResult on the paired public LiveData.
 * The activity must call onInitializedObservables after observing to start the fetch.
 * doUpdatePhoneNumber then chooses update or delete from the text in callForwardNumber.
 */
package com.sellano.app.legalleads.feature.callforward

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.R
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.extension.showToastMessage
import com.sellano.app.legalleads.model.data.CallForwardNumberType
import com.sellano.app.legalleads.model.usecase.comm.DeleteCallForwardingNumberUseCase
import com.sellano.app.legalleads.model.usecase.comm.GetCallForwardingNumberUseCase
import com.sellano.app.legalleads.model.usecase.comm.UpdateCallForwardingNumberUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class UserCallForwardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the number shown in the form. It starts as an empty string and the activity replaces
     * it with the fetched value.
     */
    var callForwardNumber = ObservableField<String>("")
    private val callForwardingNumber: GetCallForwardingNumberUseCase by inject()
    private val callForwardingNumberTrigger = MutableLiveData<Boolean>()
    /**
     * Runs the fetch with CallForwardNumberType.USER each time the trigger receives a value; the
     * Boolean itself is not used.
     */
    val callForwardingLiveData: LiveData<ApiResult<String>> = launchLiveData(callForwardingNumberTrigger) {
        callForwardingNumber.execute(CallForwardNumberType.USER)
    }

    private val updateForwardingNumber: UpdateCallForwardingNumberUseCase by inject()
    private val updateCallForwardingNumberTrigger = MutableLiveData<String>()
    /**
     * The trigger's value is the number sent to the use case: setting "5551234" sends that string
     * with CallForwardNumberType.USER. The result is wrapped by toSingleEvent.
     */
    val updateCallForwardingResult: LiveData<ApiResult<String>> = launchLiveData(updateCallForwardingNumberTrigger) {
        updateForwardingNumber.execute(CallForwardNumberType.USER, it)
    }.toSingleEvent()


    private val deleteForwardingNumber: DeleteCallForwardingNumberUseCase by inject()
    private val deleteCallForwardingNumberTrigger = MutableLiveData<Boolean>()
    /**
     * Delete takes no arguments, so unlike fetch and update it passes no CallForwardNumberType.
     */
    val deleteCallForwardingResult: LiveData<ApiResult<Boolean>> = launchLiveData(deleteCallForwardingNumberTrigger) {
        deleteForwardingNumber.execute()
    }.toSingleEvent()


    private fun callGetCallForwardingNumber() {
        callForwardingNumberTrigger.value = true
    }

    override fun onInitializedObservables() {
        callGetCallForwardingNumber()
    }

    private fun callUpdateCallForwardingNumber(phoneNumber: String) {
        updateCallForwardingNumberTrigger.value = phoneNumber
    }

    private fun callDeleteCallForwardingNumber() {
        deleteCallForwardingNumberTrigger.value = true
    }

    fun onClickConfirm(view: View) {
        doUpdatePhoneNumber()
    }

    fun doUpdatePhoneNumber() {
        // A null field counts as empty. So null or "" leads to delete, while "5551234" leads to
        // update.
        val enteredPhoneNumber = callForwardNumber.get() ?: ""
        // An empty number removes the call forwarding instead of updating it
        if (enteredPhoneNumber.isNotEmpty()) {
            callUpdateCallForwardingNumber(enteredPhoneNumber)

        } else {
            callDeleteCallForwardingNumber()
        }

    }

    /**
     * Goes to the home screen without saving anything.
     */
    fun onClickSkip(view: View) {
        screenNavigator.showHomeActivity()
    }


    /**
     * Shows the server's message only when it is non-empty, then navigates home in both cases.
     */
    fun onUpdateCallForwardingNumberSuccessful(message: String) {
        if (message.isNotEmpty()) {
            activity.showToastMessage(message)
        }
        screenNavigator.showHomeActivity()
    }

    /**
     * Shows the confirmation snackbar only for true; navigation home happens either way.
     */
    fun onDeleteCallForwardingNumberSuccessful(isSuccess: Boolean) {
        if (isSuccess) {
            activity.showSnackbarMessage(activity.getString(R.string.message_call_forward_delete_successful))
        }
        screenNavigator.showHomeActivity()
    }
}
