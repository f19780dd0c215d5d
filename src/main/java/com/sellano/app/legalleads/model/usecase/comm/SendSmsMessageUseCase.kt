/*
 * Forwards an SMS message unchanged to the injected SMS repository and returns the repository's
 * LiveData, whose Boolean result is whatever the repository reports for the send.
 */
package com.sellano.app.legalleads.model.usecase.comm

import androidx.lifecycle.LiveData
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.legalleads.model.repository.SmsRepository
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SendSmsMessageUseCase : KoinComponent {
    private val repository: SmsRepository by inject()
    fun execute(message: SmsMessage): LiveData<ApiResult<Boolean>> {
        return repository.sendSmsMessage(message)
    }
}
