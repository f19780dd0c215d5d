/*
 * Loads a lead's SMS history and sends SMS messages through a Koin-injected NoloApi. Each call
 * hands an API lambda and a parser to the inherited getResult.
 */
package com.sellano.app.legalleads.model.datasource

import com.sellano.app.legalleads.model.api.NoloApi
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.model.ApiResult
import com.sellano.app.model.api.BaseDataSource
import org.koin.core.component.inject

class SmsDataSource : BaseDataSource() {
    private val noloApi: NoloApi by inject()

    suspend fun getChatMessages(leadId: String): ApiResult<List<SmsMessage>> = getResult(
        apiCall = { noloApi.getSmsHistory(leadId) },
        parseResponse = parser.parseSmsMessages
    )

    /**
     * The leadId is passed as the API's gid argument, and parseSuccessResponse turns the reply
     * into a Boolean ApiResult.
     */
    suspend fun sendSmsMessage(
        leadId: String,
        phoneNumber: String,
        message: String
    ): ApiResult<Boolean> = getResult(
        apiCall = { noloApi.sendChatMessage(gid = leadId, phone = phoneNumber, message = message) },
        parseResponse = parser.parseSuccessResponse
    )
}
