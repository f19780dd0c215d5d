/*
 * Handles a tap on a push notification. It first records an analytics view event for known
 * actions. A logged-in user's notification extras then go to the push handler, while a logged-out
 * user is sent to login. The activity finishes at the end of onCreate in every case, so it shows
 * no screen of its own.
 */
package com.sellano.app.legalleads.feature.notification

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellano.app.legalleads.feature.login.LoginActivity
import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.legalleads.util.AnalyticUtils
import com.sellano.app.lib.notifications.PushNotificationUtil
import com.sellano.app.model.Settings
import org.koin.android.ext.android.inject

/**
 * This activity handle push notification action click
 * In this activity we determine should we show login activity or handle push notification action
 */
class PushClickActionActivity : AppCompatActivity() {
    private val settings by inject<Settings>()
    private val pushNotificationUtil by inject<PushNotificationUtil>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing action, or one not listed below, records no event, and the login check below
        // still runs.
        intent.action?.let { action ->
            when(action) {
                "NOTIFICATION_ACTION_DISPUTE_UPDATE" -> AnalyticUtils.trackEvent(
                    "Dispute Status Update Notification",
                    "View")
                "NOTIFICATION_ACTION_NEW" -> AnalyticUtils.trackEvent(
                    "New Lead Received Notification",
                    "View")
                "NOTIFICATION_ACTION_MISSED_CALL" -> AnalyticUtils.trackEvent(
                    "Missed Call from Lead Notification",
                    "View")
                "NOTIFICATION_ACTION_NEW_SMS" -> AnalyticUtils.trackEvent(
                    "Lead Texts You Notification",
                    "View")
                "NOTIFICATION_ACTION_REMINDER" -> AnalyticUtils.trackEvent(
                    "Lead Status Reminder Notification",
                    "View")
                "NOTIFICATION_ACTION_ASSIGNED" -> AnalyticUtils.trackEvent(
                    "Lead Assigned to You Notification",
                    "View")
            }
        }

        if (settings.isLoggedIn) {
            // With no extras nothing is handled, but the activity still finishes.
            intent.extras?.let { data ->
                pushNotificationUtil.handlePushNotification(PushData(data),
                    true)
            }
        } else {
            // When logged out, all notifications this app has shown are cleared before the login
            // screen opens.
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // This runs on both branches, so this activity never stays on the back stack.
        finish()
    }
}
