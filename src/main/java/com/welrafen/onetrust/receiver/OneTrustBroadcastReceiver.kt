/*
 * Turns each broadcast that carries an action into one onConsentChange call on the listener passed
 * in, giving whether the OTT_EVENT_STATUS extra marks consent as given, plus the action string.
 */
package com.welrafen.onetrust.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.welrafen.onetrust.listener.OneTrustConsentListener
import com.welrafen.onetrust.model.CategoryConsentStatus

/**
 * @property oneTrustConsentListener - OneTrust Consent listener interface
 * This Broadcast receiver receives the consent events of oneTrust
 */
class OneTrustBroadcastReceiver(private val oneTrustConsentListener: OneTrustConsentListener) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("javaClass", "On Receive --> ${intent?.action}")
        intent?.let {
            // Broadcasts with a null intent or a null action are dropped. A missing extra defaults
            // to 0 (NOT_GIVEN), so it reports false. Only an extra of exactly 1 reports true, so a
            // value such as 2 also reports false.
            it.action?.let { value ->
                // notify back
                oneTrustConsentListener.onConsentChange(intent.getIntExtra(
                    OTT_EVENT_STATUS,CategoryConsentStatus.NOT_GIVEN.value) == CategoryConsentStatus.GIVEN.value, value)
            }
        }
    }

    companion object {
        private const val OTT_EVENT_STATUS = "OTT_EVENT_STATUS"
    }
}
