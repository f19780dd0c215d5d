/*
 * Mutable record of one SMS log entry with user, lead, status and body fields; every field but id
 * is nullable and starts null, while id starts at -1.
 */
package com.sellano.app.legalleads.model.data

class SmsMessage(
    var id: Long = -1,
    var logType: String? = null,
    var gid: String? = null,
    var uid: String? = null,
    var userName: String? = null,
    var leadId: String? = null,
    var leadPhone: String? = null,
    var leadName: String? = null,
    var type: String? = null,
    var status: String? = null,
    var viewStatus: String? = null,
    var parentStatus: String? = null,
    var body: String? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null
)
