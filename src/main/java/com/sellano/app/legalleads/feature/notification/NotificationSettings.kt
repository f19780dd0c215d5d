/*
 * Holds the on/off switches for six push notification types; each defaults to true, so a fresh
 * instance enables all of them.
 */
package com.sellano.app.legalleads.feature.notification

data class NotificationSettings(
    var pushNewLeadEnabled: Boolean = true,
    var pushStatusReminderEnabled: Boolean = true,
    var pushLeadAssignedEnabled: Boolean = true,
    var pushDisputeStatusEnabled: Boolean = true,
    var pushSmsReceivedEnabled: Boolean = true,
    var pushMissedCallEnabled: Boolean = true
)
