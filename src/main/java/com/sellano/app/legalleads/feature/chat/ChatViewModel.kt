/*
 * Loads and sends SMS messages for one lead. Each operation has a MutableLiveData trigger fed into
 * launchLiveData, so setting the trigger's value starts the matching use case and publishes its
 * ApiResult. leadId and phoneNumber must be assigned before any trigger fires, because the use
 * cases read them at that moment. The send result is wrapped with toSingleEvent.
 */
package com.sellano.app.legalleads.feature.chat

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellano.app.legalleads.model.data.SmsMessage
import com.sellano.app.legalleads.model.usecase.comm.GetSmsMessagesUseCase
import com.sellano.app.legalleads.model.usecase.comm.SendSmsMessageUseCase
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.toSingleEvent
import com.sellano.app.util.launchLiveData
import com.sellano.app.viewmodel.BaseViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatViewModel(application: Application) : BaseViewModel(application), KoinComponent {
    // region Variables
    private val getSmsMessages by inject<GetSmsMessagesUseCase>()
    private val getSmsMessagesTrigger = MutableLiveData<String>()
    val smsMessagesLiveData: LiveData<ApiResult<List<SmsMessage>>> = launchLiveData(getSmsMessagesTrigger) {
        // The fetch reads the leadId property, not the value carried by the trigger, so the two
        // must match.
        getSmsMessages.execute(leadId, true)
    }

    private val sendMessage by inject<SendSmsMessageUseCase>()
    private val sendMessageTrigger = MutableLiveData<SmsMessage>()
    val sendMessageResult: LiveData<ApiResult<Boolean>> =
        launchLiveData(sendMessageTrigger) { message ->
            sendMessage.execute(message)
        }.toSingleEvent()

    /**
     * These stay empty strings until the owner sets them.
     */
    var leadId = ""
    var phoneNumber = ""
    // endregion

    // Public Methods
    // region Override Methods
    override fun onInitializedObservables() {
        doGetMessages()
    }
    // endregion

    // Public Methods
    // region Public Methods
    fun doGetMessages(page: Int = 1) {
        // setValue on a MutableLiveData must be called on the main thread.
        getSmsMessagesTrigger.value = leadId
    }

    fun doRefresh() {
        // Refresh fires the same trigger with the same id, so it reruns the same fetch as
        // doGetMessages.
        getSmsMessagesTrigger.value = leadId
    }

    fun doSendMessage(message: String) {
        // The message takes leadId and phoneNumber as they are at call time, so later changes do
        // not affect a send already triggered.
        sendMessageTrigger.value = SmsMessage(leadId = leadId, leadPhone = phoneNumber, body = message)
    }
    // endregion
}
