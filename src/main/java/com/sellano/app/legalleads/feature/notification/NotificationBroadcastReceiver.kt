/*
 * Receives the app's four lead push broadcasts and passes each one, with its PushData payload, to
 * the matching callback on a BaseActivity. registerBroadcastReceivers stores the activity and
 * subscribes this receiver to the four actions. onReceive then switches on the action, reads the
 * serialized payload and calls the activity. Nothing arrives before registration.
 */
package com.sellano.app.legalleads.feature.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.sellano.app.legalleads.model.data.PushData
import com.sellano.app.ui.activity.BaseActivity
import org.koin.core.component.KoinComponent

/**
 * Forwards the four lead push actions to whichever activity registered it last; the activity
 * reference is held until it is replaced.
 */
class NotificationBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Null until registerBroadcastReceivers runs. While it is null every broadcast is dropped, and
     * the safe call means the payload is never read.
     */
    private var activity: BaseActivity? = null

    fun registerBroadcastReceivers(activity: BaseActivity) {
        this.activity = activity

        val broadcastFilter = IntentFilter()
        broadcastFilter.addAction("com.sellano.legalleads.NEW_LEAD")
        broadcastFilter.addAction("com.sellano.legalleads.NEW_SMS")
        broadcastFilter.addAction("com.sellano.legalleads.MISSED_CALL")
        broadcastFilter.addAction("com.sellano.legalleads.DISPUTE_UPDATE")
        // From Android 13 on, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        // Older versions register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(this, broadcastFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(this, broadcastFilter)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != null) {
            // Any action other than the four listed is ignored.
            when (intent.action) {
                "com.sellano.legalleads.NEW_LEAD" -> onNewLeadReceived(intent)
                "com.sellano.legalleads.NEW_SMS" -> onNewSmsReceived(intent)
                "com.sellano.legalleads.MISSED_CALL" -> onMissedCallReceived(intent)
                "com.sellano.legalleads.DISPUTE_UPDATE" -> activity?.onDisputeUpdateReceived(getPushData(intent)!!)
            }
        }
    }

    private fun getPushData(intent: Intent?): PushData? {
        // A missing extra casts to null, and the callers' !! then throws NullPointerException. An
        // extra of another type throws ClassCastException here.
        return intent?.getSerializableExtra("push_data") as PushData?
    }

    private fun onNewLeadReceived(intent: Intent) {
        activity?.onNewLeadReceived(getPushData(intent)!!)
    }

    private fun onMissedCallReceived(intent: Intent) {
        activity?.onMissedCallReceived(getPushData(intent)!!)
    }

    private fun onNewSmsReceived(intent: Intent) {
        activity?.onNewSmsReceived(getPushData(intent)!!)
    }
}
