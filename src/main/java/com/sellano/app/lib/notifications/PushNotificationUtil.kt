/*
 * Turns incoming push data into app effects: WorkManager jobs that reload one lead or refresh
 * leads, in-package broadcasts for screens that listen for lead events, and notifications or
 * direct launches that open the lead screen, with the chat screen on top for SMS pushes.
 * pushStackBuilder is shared by the notification tap path and the direct-launch path, so both open
 * the same screens. The injected Context serves for work, broadcasts and intents.
 */
package com.sellano.app.lib.notifications

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.sellano.app.R
import com.sellano.app.legalleads.feature.chat.ChatActivity
import com.sellano.app.legalleads.feature.lead.LeadActivity
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.legalleads.model.worker.LoadLeadWorker
import com.sellano.app.legalleads.model.worker.RefreshLeadsWorker
import java.io.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushNotificationUtil : KoinComponent {

    private val context: Context by inject()

    fun handlePushNotification(data: PushData, isFromBackground: Boolean) {
        // Background taps open screens; foreground messages refresh data and show a notification
        // that opens the same screens, and unlisted types are dropped without user-visible effect.
        if (isFromBackground) startViewActivityForPushNotification(data)
        else when (data.type) {
            "lead_dispute_update",
            "new_lead",
            "missed_call",
            "new_sms"
            -> {
                handleRefreshLeads(data.id)
                sendLeadBroadcast(data)
                // The lead id's hash is the notification id, so a later push for the same lead
                // replaces its notification instead of stacking a new one.
                NotificationUtil.showNotificationMessage(context, data.id.hashCode(), R.mipmap.notification_icon,
                    data.title ?: context.getString(R.string.app_name), data.description.orEmpty(), pushStackBuilder(data))
            }
            else -> {}
        }
    }

    /**
     * The work input carries the lead id under EXTRA_LEAD_ID; each call enqueues a new independent
     * request, so duplicate pushes run the worker repeatedly.
     */
    fun handleUpdateLead(leadId: String) {

        val data: Data = workDataOf(
            "EXTRA_LEAD_ID" to leadId
        )

        val uploadWorkRequest: WorkRequest =
            OneTimeWorkRequestBuilder<LoadLeadWorker>()
                .setInputData(data)
                .addTag("LoadLeadWorker")
                .build()

        WorkManager
            .getInstance(context)
            .enqueue(uploadWorkRequest)
    }

    /**
     * Takes the same input as handleUpdateLead but runs RefreshLeadsWorker; the tag lets these
     * jobs be queried or cancelled together.
     */
    fun handleRefreshLeads(leadId: String) {

        val data: Data = workDataOf(
            "EXTRA_LEAD_ID" to leadId
        )

        val uploadWorkRequest: WorkRequest =
            OneTimeWorkRequestBuilder<RefreshLeadsWorker>()
                .setInputData(data)
                .addTag("RefreshLeadsWorker")
                .build()

        WorkManager
            .getInstance(context)
            .enqueue(uploadWorkRequest)
    }

    fun sendLeadBroadcast(data: PushData) {
        val intent = Intent()
        if ("new_sms" == data.type) {
            intent.action = "com.sellano.legalleads.NEW_SMS"
        } else if ("new_lead" == data.type) {
            intent.action = "com.sellano.legalleads.NEW_LEAD"
        } else if ("missed_call" == data.type) {
            intent.action = "com.sellano.legalleads.MISSED_CALL"
        } else if ("lead_dispute_update" == data.type) {
            intent.action = "com.sellano.legalleads.DISPUTE_UPDATE"
        }
        // Limiting the broadcast to this package keeps it inside the app. Receivers read the
        // PushData from the push_data extra, so the cast to Serializable must hold.
        intent.setPackage(context.packageName)
        intent.putExtra("push_data", data as Serializable)
        context.sendBroadcast(intent)
    }

    fun startViewActivityForPushNotification(data: PushData) {
        // Starts the whole stack at once, so the top screen shows with its parents already behind
        // it.
        pushStackBuilder(data).startActivities()
    }

    /**
     * The order matters: the lead screen sits beneath the chat screen, so back from chat returns
     * to the lead. An SMS push is recognised either by its type or by its action field.
     */
    private fun pushStackBuilder(data: PushData): TaskStackBuilder {
        return TaskStackBuilder.create(context).apply {
            addParentStack(LeadActivity::class.java)
            addNextIntent(ScreenNavigatorImpl.showLeadActivityIntent(context, data.id))
            if (("new_sms" == data.type) || "com.sellano.legalleads.NEW_SMS" == data.action) {
                addParentStack(ChatActivity::class.java)
                addNextIntent(ScreenNavigatorImpl.showChatActivityIntent(
                    context,
                    data.id,
                    data.firstName,
                    data.lastName,
                    data.phoneNumber
                ))
            }
        }
    }
}
