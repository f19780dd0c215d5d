/*
 * Loads the SMS messages for one lead, optionally clearing the repository's cache first.
 */
package com.sellano.app.legalleads.model.usecase.comm

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.legalleads.model.repository.SmsRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSmsMessagesUseCase : KoinComponent {

    private val repository: SmsRepository by inject()

    fun execute(leadId: String, doRefresh: Boolean): LiveData<ApiResult<List<SmsMessage>>> {

        // The cache is cleared before getMessages is called, so a refresh request applies to this
        // same fetch; when doRefresh is false the cache is left as it is.
        if (doRefresh) {
            repository.clearCache()
        }
        return repository.getMessages(leadId)
    }
}
