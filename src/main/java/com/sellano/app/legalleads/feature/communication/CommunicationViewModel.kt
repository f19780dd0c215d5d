/*
 * Exposes a lead's communication history as LiveData for the screen. launchLiveData receives the
 * Boolean trigger and a lambda that passes leadId and its Boolean argument to the history use
 * case. onInitializedObservables sets the trigger to false, and doRefresh sets it to true. leadId
 * must be assigned before either is called.
 */
package com.sellano.app.legalleads.feature.communication

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.data.Communication
import com.sellano.app.legalleads.model.usecase.lead.GetCommunicationHistoryUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.inject

class CommunicationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Koin's inject returns a Lazy, so the use case is resolved on the first .value access inside
     * the lambda.
     */
    private val getCommunicationHistory =
        inject<GetCommunicationHistoryUseCase>()

    var leadId: String = ""

    private val getCommunicationHistoryTrigger = MutableLiveData<Boolean>()

    val communicationHistoryLiveData: LiveData<ApiResult<List<Communication>>> = launchLiveData(
        getCommunicationHistoryTrigger
    ) {
        // leadId is read each time the lambda runs, not when the LiveData is built.
        getCommunicationHistory.value.execute(leadId, it)
    }

    override fun onInitializedObservables() {
        // Sets false as the first trigger value. That false is handed to execute.
        getCommunicationHistoryTrigger.value = false
    }

    fun doRefresh() {
        // Sets the trigger to true, and that true is handed to execute.
        getCommunicationHistoryTrigger.value = true
    }
}
