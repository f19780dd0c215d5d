/*
 * Runs three remote calls for the credit request screen: submitting a credit request, loading
 * credit reasons and loading areas of practice. Each result LiveData is built by launchLiveData
 * from a private trigger LiveData. The public do* methods only set a trigger's value, so they are
 * the way callers start or repeat a call.
 */
package com.sellano.app.legalleads.feature.requestcredit

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellano.app.legalleads.model.data.CreditReason
import com.sellano.app.legalleads.model.data.CreditRequest
import com.sellano.app.legalleads.model.usecase.requestcredit.GetAreasOfPracticeUseCase
import com.sellano.app.legalleads.model.usecase.requestcredit.GetCreditReasonsUseCase
import com.sellano.app.legalleads.model.usecase.requestcredit.SubmitCreditRequestUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel

import org.koin.core.component.inject

class RequestCreditViewModel(
    app: Application
) : BaseViewModel(app) {
    var leadId = ""
    var businessUnitId = ""

    private val submitRequest: SubmitCreditRequestUseCase by inject()
    private val submitRequestTrigger = MutableLiveData<CreditRequest>()
    /**
     * The CreditRequest set on the trigger reaches the use case as it. Unlike the two list results
     * below, this result is wrapped by toSingleEvent.
     */
    val submitRequestResult: LiveData<ApiResult<String>> = launchLiveData(submitRequestTrigger) {
        submitRequest.execute(it)
    }.toSingleEvent()

    private val getCreditReasons: GetCreditReasonsUseCase by inject()
    private val getCreditReasonsTrigger = MutableLiveData<Boolean>()
    val creditReasonsLiveData: LiveData<ApiResult<List<CreditReason>>> = launchLiveData(getCreditReasonsTrigger) {
        // The Boolean trigger value is never read. The business unit comes from the mutable field,
        // so businessUnitId must be assigned before doGetCreditReasons or onInitializedObservables
        // runs.
        getCreditReasons.execute(businessUnitId)
    }

    private val getAreasOfPractice: GetAreasOfPracticeUseCase by inject()
    private val getAreasOfPracticeTrigger = MutableLiveData<Boolean>()
    val areasOfPracticeLiveData: LiveData<ApiResult<List<String>>> = launchLiveData(getAreasOfPracticeTrigger) {
        getAreasOfPractice.execute()
    }

    fun doSubmitRequest(creditRequest: CreditRequest) {
        submitRequestTrigger.value = creditRequest
    }

    /**
     * Starts both lookups together, since neither one needs the other's result.
     */
    override fun onInitializedObservables() {
        doGetCreditReasons()
        doGetAreasOfPractice()
    }

    fun doGetCreditReasons() {
        // The value itself is not used. Setting the trigger is only the signal to run the lookup
        // again.
        getCreditReasonsTrigger.value = true
    }

    fun doGetAreasOfPractice() {
        getAreasOfPracticeTrigger.value = true
    }
}
