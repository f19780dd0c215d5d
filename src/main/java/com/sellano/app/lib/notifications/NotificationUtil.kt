/*
 * Builds and posts the app's system notifications on one shared channel: channel setup, tappable
 * message notifications that launch a prepared back stack, and a persistent ongoing-call
 * notification posted and cancelled under a fixed id. Every notification uses CHANNEL_ID, so on
 * API 26 and above createNotificationChannel has to run before any of them can appear.
 */
package com.sellano.app.lib.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.sellano.app.R
import com.sellano.app.legalleads.feature.twilio.TwilioClientActivity

object NotificationUtil {

    /**
     * Fixed id shared by the show and dismiss methods for the ongoing call, so posting again
     * replaces the existing call notification and cancel removes it.
     */
    private const val ACTIVE_CALL_ID = 412

    /**
     * Both builders here post to this id, and it must match the channel that
     * createNotificationChannel creates.
     */
    const val CHANNEL_ID = "app_channel_id"

    // Create a notification channel (required for notifications starting from Android API 26)
    fun createNotificationChannel(context: Context, name: String) {
        // Below API 26 channels do not exist, so nothing is done and notifications rely on the
        // builder's own priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Calling again with the same id is allowed; the system keeps the existing channel's
            // importance and the user's settings for it.
            val channel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
            // Configure the notification channel.
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            manager.createNotificationChannel(channel)
        }
    }

    // Shows a notification that starts the TaskStackBuilder's activities when tapped.
    fun showNotificationMessage(
        context: Context, notificationId: Int,
        icon: Int, title: String, message: String, stackBuilder: TaskStackBuilder,
    ) {
        // The notification id is the request code, so each notification keeps its own
        // PendingIntent and extras; FLAG_UPDATE_CURRENT refreshes the same notification's.
        val notificationFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = stackBuilder.getPendingIntent(notificationId, notificationFlags)

        val bigTextStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(message)

        // Auto-cancel removes the notification once tapped; PRIORITY_HIGH only matters before API
        // 26, where there is no channel importance.
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setDefaults(-1)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setContentIntent(pendingIntent)
            .setStyle(bigTextStyle)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an id that is already shown replaces that notification rather than adding a
        // second one.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    @JvmStatic
    fun dismissOngoingCallNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(ACTIVE_CALL_ID)
    }

    @JvmStatic
    fun showOngoingCallNotification(context: Context, enableClick: Boolean) {
        val intent = Intent(context, TwilioClientActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        val activeCallMessage = context.getString(R.string.text_ongoing_call)

        // addParentStack places the activity's declared parent activities beneath it, so pressing
        // back from the call screen stays inside the app.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(TwilioClientActivity::class.java).addNextIntent(intent)

        val inboxStyle = NotificationCompat.InboxStyle()
            .addLine(activeCallMessage)

        // Ongoing and not auto-cancelled, so the user cannot swipe it away; only
        // dismissOngoingCallNotification removes it.
        val builder =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(activeCallMessage)
                .setAutoCancel(false)
                .setShowWhen(false)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setStyle(inboxStyle)
        // Request code 0 is fixed, so repeated calls reuse and refresh one PendingIntent; with
        // enableClick false the notification has no tap action.
        if (enableClick) builder.setContentIntent(stackBuilder.getPendingIntent(0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        val mNotifyMgr =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotifyMgr.notify(ACTIVE_CALL_ID, builder.build())
    }
}
