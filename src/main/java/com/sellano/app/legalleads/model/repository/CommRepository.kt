/*
 * Wraps each CommDataSource request for call forwarding, email logging and Twilio tokens in
 * sourceOfTruth.postLiveData and returns the LiveData of its ApiResult. Each call gets a query key
 * built from the method name plus its arguments. Only getCallForwardingNumber reshapes the
 * response before passing it on.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.extension.cleanPhoneNumber
import com.sellano.app.extension.isNullOrZero
import com.sellano.app.legalleads.model.data.CallForwardNumber
import com.sellano.app.legalleads.model.data.CallForwardNumberType
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.data.TwilioData
import com.sellano.app.legalleads.model.datasource.CommDataSource
import com.sellano.app.model.ApiResult
import com.sellano.app.model.repository.DbBackedRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * All calls go through sourceOfTruth with an empty saveCallResult, so nothing fetched here is
 * stored locally.
 */
class CommRepository : DbBackedRepository(), KoinComponent {

    /**
     * Koin resolves this lazily through inject(), on first access rather than at construction.
     */
    private val commDataSource: CommDataSource by inject()

    /**
     * Reduces the fetched number list to one string for the requested type, giving an empty string
     * when nothing matches or the list is empty.
     */
    fun getCallForwardingNumber(type: CallForwardNumberType): LiveData<ApiResult<String>> =
        sourceOfTruth.postLiveData(
            createCall = {
                val result = commDataSource.getCallForwardingNumber()
                if (result.isSuccess) {
                    val data = result.data!!
                    // The cast assumes a successful response carries a list of CallForwardNumber
                    // entries.
                    val phones = (data as List<CallForwardNumber>)
                    var strPhone = ""
                    // User numbers carry a uid, the group number has none
                    for (phone in phones) {
                        // The first matching entry wins: for [group with uid null, user with uid
                        // 5], USER yields the second entry's number and GROUP the first's.
                        if (type == CallForwardNumberType.USER && !phone.uid.isNullOrZero()) {
                            strPhone = phone.callForwardNumber ?: ""
                            break
                        } else if (type == CallForwardNumberType.GROUP && phone.uid.isNullOrZero()) {
                            strPhone = phone.callForwardNumber ?: ""
                            break
                        }
                    }
                    ApiResult.success(strPhone)
                } else {
                    // The failure's message and error are rebuilt into a new ApiResult, so the
                    // LiveData keeps its String result type.
                    ApiResult.error(result.message!!, result.error!!)
                }
            },
            saveCallResult = {},
            key = requestKey.toQueryKey("getCallForwardingNumber")
        )

    /**
     * The data source receives the cleaned number, but the key holds the raw input, so differently
     * formatted inputs produce distinct keys.
     */
    fun updateCallForwardingNumber(type: CallForwardNumberType, phoneNumber: String): LiveData<ApiResult<String>> =
        sourceOfTruth.postLiveData(
            createCall = {
                val mobilePhonePlain = phoneNumber.cleanPhoneNumber()
                commDataSource.updateCallForwardingNumber(type, mobilePhonePlain)
            },
            saveCallResult = {},
            key = requestKey.toQueryKey("updateCallForwardingNumber", type, phoneNumber)
        )

    fun deleteCallForwardingNumber(): LiveData<ApiResult<Boolean>> =
        sourceOfTruth.postLiveData(
            createCall = { commDataSource.deleteCallForwardingNumber() },
            saveCallResult = {},
            key = requestKey.toQueryKey("deleteCallForwardingNumber")
        )

    /**
     * The key names the template only by its id, not by the whole Template object.
     */
    fun logSendEmail(leadId: String, leadEmail: String, template: Template): LiveData<ApiResult<Boolean>> =
        sourceOfTruth.postLiveData(
            createCall = { commDataSource.logSendEmail(leadId, leadEmail, template) },
            saveCallResult = {},
            key = requestKey.toQueryKey("logSendEmail", leadId, leadEmail, template.id)
        )

    /**
     * Each leadId gets its own key, so token requests for different leads stay separate.
     */
    fun getTwilioToken(leadId: String): LiveData<ApiResult<TwilioData>> =
        sourceOfTruth.postLiveData(
            createCall = { commDataSource.getTwilioToken(leadId) },
            saveCallResult = {},
            key = requestKey.toQueryKey("getTwilioToken", leadId)
        )

}
