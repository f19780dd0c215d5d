/*
 * Fetches Twilio call data for the current lead on demand. doGetTwilioToken fires a trigger, the
 * launchLiveData block runs the token use case with leadId, and the result is exposed as
 * single-event LiveData.
 */
package com.sellano.app.legalleads.feature.twilio

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.data.TwilioData
import com.sellano.app.legalleads.model.usecase.comm.GetTwilioTokenUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class TwilioViewModel(application: Application) : BaseViewModel(application) {

    var leadId: String = ""

    private val getTwilioToken: GetTwilioTokenUseCase by inject()

    private val getTwilioTokenTrigger = MutableLiveData<Boolean>()
    /**
     * leadId is read when the block runs, so it must be set before doGetTwilioToken is called.
     */
    val getTwilioTokenResult: LiveData<ApiResult<TwilioData>> = launchLiveData(getTwilioTokenTrigger) {
        getTwilioToken.execute(leadId)
    }.toSingleEvent()

    fun doGetTwilioToken() {
        // Only the assignment matters; the Boolean value is never read by the block.
        getTwilioTokenTrigger.value = false
    }

    override fun onInitializedObservables() {
    }
}
