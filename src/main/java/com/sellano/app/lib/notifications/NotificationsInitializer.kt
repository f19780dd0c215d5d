/*
 * Creates the app's notification channel at app startup, named after the app, so later
 * notifications have a channel to post to; termination needs no cleanup.
 */
package com.sellano.app.lib.notifications

import com.sellano.app.App
import com.sellano.app.R

class NotificationsInitializer : App.FeatureInitializer {
    override fun onCreate(app: App) {
        setupPushNotifications(app)
    }

    override fun onTerminate(app: App) {
    }

    /**
     * Set the push notification channel.
     */
    private fun setupPushNotifications(app: App) =
        NotificationUtil.createNotificationChannel(app, app.getString(R.string.app_name))
}
