/*
 * Serves a lead's SMS conversation and sends new messages through the inherited sourceOfTruth
 * strategy. getMessages hands that strategy a query for the lead's stored messages, a remote
 * fetch, and a save step. The save step inserts the fetched messages and marks the lead's "sms"
 * communication entries as "read". sendSmsMessage only posts to the data source.
 */
package com.sellano.app.legalleads.model.repository

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.legalleads.model.database.dao.CommunicationDao
import com.sellano.app.legalleads.model.database.dao.SmsMessageDao
import com.sellano.app.legalleads.model.datasource.SmsDataSource
import com.sellano.app.model.ApiResult
import com.sellano.app.model.repository.DbBackedRepository
import com.sellano.app.model.repository.RequestKey
import com.sellano.app.model.ssots.SingleSourceOfTruthStrategy
import org.koin.core.component.inject

class SmsRepository : DbBackedRepository() {
    private val dao: SmsMessageDao by inject()
    private val communicationDao: CommunicationDao by inject()
    private val dataSource: SmsDataSource by inject()

    fun getMessages(leadId: String): LiveData<ApiResult<List<SmsMessage>>> {
        val sourceOfTruth = this.sourceOfTruth
        // The key joins the operation name with leadId, so each lead's fetch gets its own key.
        val key = requestKey.toQueryKey("getChatMessages", leadId)
        return sourceOfTruth.loadLiveData({ dao.queryByLeadId(leadId) },
            saveCallResult = { dbModels ->
                dao.insert(dbModels)
                // Fetched messages count as seen: mark the lead's SMS log entries as read
                communicationDao.updateStatusByLeadIdAndLogType(leadId, "read", "sms")
            },
            createCall = { dataSource.getChatMessages(leadId) },
            key = key,
            true)
    }

    fun sendSmsMessage(message: SmsMessage): LiveData<ApiResult<Boolean>> {
        val sourceOfTruth = this.sourceOfTruth
        val key = requestKey.toQueryKey("sendSmsMessage", message)
        // The save callback is empty, so sending a message writes nothing to the local database.
        return sourceOfTruth.postLiveData({
            // A null leadId, leadPhone or body is sent as an empty string rather than rejected.
            dataSource.sendSmsMessage(message.leadId ?: "", message.leadPhone ?: "", message.body ?: "")
            }, { }, key
        )
    }

}
