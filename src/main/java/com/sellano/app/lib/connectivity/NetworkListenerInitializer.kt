/*
 * Watches connectivity broadcasts for the whole app and forwards connection changes to the current
 * activity when it implements NetworkChangeListener. onCreate registers a receiver on the
 * application; each broadcast rereads the connection state, calls onDisconnected while offline and
 * onReconnected only on a switch from offline to online, then stores the new state for the next
 * comparison.
 */
package com.sellano.app.lib.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.sellano.app.App
import com.sellano.app.util.DeviceUtil
import com.sellano.app.viewmodel.ActivityProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A FeatureInitializer that monitors network connectivity changes and notifies activities
 * implementing the NetworkChangeListener interface.
 */
class NetworkListenerInitializer : App.FeatureInitializer, KoinComponent {
    private val activityProvider: ActivityProvider by inject()
    /**
     * Starts false, so the first broadcast that finds a connection is reported as a reconnect.
     */
    private var isPreviouslyConnected = false

    override fun onCreate(app: App) {
        setupNetworkListener(app)
    }

    override fun onTerminate(app: App) {
        // No specific termination logic needed
    }

    private fun setupNetworkListener(app: App) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                checkNetworkConnectivity(app)
            }
        }

        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        app.registerReceiver(receiver, filter)
    }

    private fun checkNetworkConnectivity(app: App) {
        val isNetworkConnected = DeviceUtil.isNetworkConnected(app)
        when {
            // Every offline broadcast is forwarded, even if the previous one was also offline.
            !isNetworkConnected -> onDisconnected()
            isNetworkConnected != isPreviouslyConnected -> onReconnected()
        }
        isPreviouslyConnected = isNetworkConnected
    }

    private fun onReconnected() {
        // If no activity is active, or it does not implement the interface, the event is dropped.
        activityProvider.activeActivity?.let {
            if (it is NetworkChangeListener) {
                it.onReconnected()
            }
        }
    }

    private fun onDisconnected() {
        activityProvider.activeActivity?.let {
            if (it is NetworkChangeListener) {
                it.onDisconnected()
            }
        }
    }

    interface NetworkChangeListener {
        fun onReconnected()
        fun onDisconnected()
        fun showNetworkConnectionError()
    }
}
