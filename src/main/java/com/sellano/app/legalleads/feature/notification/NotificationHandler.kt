/*
 * Declares one callback for each kind of lead push, and each callback takes the PushData delivered
 * with it.
 */
package com.sellano.app.legalleads.feature.notification

import com.sellano.app.legalleads.model.data.PushData

interface NotificationHandler {
    fun onNewLeadReceived(pushData: PushData)
    fun onNewSmsReceived(pushData: PushData)
    fun onMissedCallReceived(pushData: PushData)
    fun onDisputeUpdateReceived(pushData: PushData)
}
