/*
 * Provides suspend methods for call forwarding, email logging and Twilio tokens. Each method hands
 * getResult a lambda that calls one injected API, plus a matching parser from the inherited
 * parser, and returns the resulting ApiResult. Unlike AuthDataSource, these calls leave
 * getResult's third argument unset. Only getTwilioToken uses internalNoloApi; every other method
 * uses noloApi.
 */
package com.sellano.app.legalleads.model.datasource

import com.sellano.app.legalleads.model.api.InternalNoloApi
import com.sellano.app.legalleads.model.api.NoloApi
import com.sellano.app.legalleads.model.data.CallForwardNumber
import com.sellano.app.legalleads.model.data.CallForwardNumberType
import com.sellano.app.legalleads.model.data.Template
import com.sellano.app.legalleads.model.data.TwilioData
import com.sellano.app.model.ApiResult
import com.sellano.app.model.api.BaseDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommDataSource : BaseDataSource(), KoinComponent {
    /**
     * Koin resolves both lazily, the first time a method reads them.
     */
    private val noloApi by inject<NoloApi>()
    private val internalNoloApi by inject<InternalNoloApi>()
    suspend fun getCallForwardingNumber(): ApiResult<out List<CallForwardNumber>> = getResult(
        apiCall = { noloApi.getCallForwardingNumber() },
        parseResponse = parser.parseCallForwardNumber
    )
    /**
     * Sends the enum's type field, not the enum itself, together with the phone number exactly as
     * given.
     */
    suspend fun updateCallForwardingNumber(type: CallForwardNumberType, phoneNumber: String): ApiResult<String> = getResult(
        apiCall = { noloApi.updateCallForwardNumber(type.type, phoneNumber) },
        parseResponse = parser.parseUpdateCallForwardNumber
    )
    suspend fun deleteCallForwardingNumber(): ApiResult<Boolean> = getResult(
        apiCall = { noloApi.deleteCallForwardNumber() },
        parseResponse = parser.parseSuccessResponse
    )
    /**
     * The email is always logged as outbound. A null subject or body is replaced with placeholder
     * text, so the API never receives null for either.
     */
    suspend fun logSendEmail(leadId: String, leadEmail: String, template: Template): ApiResult<Boolean> = getResult(
        apiCall = { noloApi.logSendEmail(leadId, "outbound", template.subject ?: "(No Subject)", template.body ?: "(No Body)", leadEmail) },
        parseResponse = parser.parseSuccessResponse
    )
    /**
     * The lead id selects the capability token, and parseTwilio turns the response into
     * TwilioData.
     */
    suspend fun getTwilioToken(leadId: String): ApiResult<out TwilioData> = getResult(
        apiCall = { internalNoloApi.capabilityToken(leadId) },
        parseResponse = parser.parseTwilio
    )
}
