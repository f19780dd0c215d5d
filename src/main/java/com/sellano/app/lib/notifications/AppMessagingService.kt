/*
 * Receives Firebase Cloud Messaging messages and routes them by their "type" entry. Lead status
 * types schedule a reload of one lead through the injected PushNotificationUtil and show nothing
 * here. Every other message is wrapped in PushData and handled as a foreground push.
 */
package com.sellano.app.lib.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sellano.app.extension.equalsIgnoreCase
import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.util.logDebug
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppMessagingService : FirebaseMessagingService(), KoinComponent {

    private val pushDataUtil: PushNotificationUtil by inject()

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val data = remoteMessage.data
        // Missing keys become empty strings, so the comparisons below and handleUpdateLead never
        // receive null.
        val type = data["type"].orEmpty()
        val leadId = data["lead_id"].orEmpty()
        logDebug(this, data.toString())

        // Case is ignored, so "Lead_Update" also takes the reload path.
        if (equalsIgnoreCase("lead_update", type)
            || equalsIgnoreCase("lead_assigned", type)
            || equalsIgnoreCase("missed_comm", type)) {
            pushDataUtil.handleUpdateLead(leadId)
        } else {
            val pushData = PushData(data, remoteMessage.notification)
            pushDataUtil.handlePushNotification(pushData, false)
        }

    }

}
