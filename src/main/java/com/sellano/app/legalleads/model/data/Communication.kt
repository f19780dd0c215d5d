/*
 * Holds one logged contact with a lead (SMS, phone call or email) as a Serializable record. Every
 * field but id is nullable and defaults to null, so a partially filled record can be built.
 */
package com.sellano.app.legalleads.model.data

import java.io.Serializable

data class Communication(
    var id: Long = 0,
    var logType: String? = null,
    var uid: Long? = null,
    var userName: String? = null,
    var leadId: Long? = null,
    var leadPhone: String? = null,
    var leadName: String? = null,
    var leadEmail: String? = null,
    var type: String? = null,
    var status: String? = null,
    var parentStatus: String? = null,
    var viewStatus: String? = null,
    var duration: Int? = null,
    var subject: String? = null,
    var body: String? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null
) : Serializable {
    /**
     * These are the strings that logType, type and viewStatus are compared against. The fields are
     * plain Strings, so nothing limits them to these values.
     */
    companion object {
        const val LOG_TYPE_SMS = "sms"
        const val LOG_TYPE_PHONE = "phone"
        const val LOG_TYPE_EMAIL = "email"
        const val TYPE_INBOUND = "inbound"
        const val TYPE_OUTBOUND = "outbound"
        const val VIEW_STATUS_UNREAD = "unread"
        const val VIEW_STATUS_READ = "read"
    }
}
