package com.sellano.app.legalleads.model.data

/**
 * Call forwarding number, as returned in the "forwardNumber" JSON object
 * with the fields uid, gid, callForwardNumber, providerPhoneId and providerPhoneNumber.
 */

class CallForwardNumber {
    /**
     * uid may be null while gid always holds a value; both start at 0.
     */
    var uid: Long? = 0L

    var gid: Long = 0L

    var callForwardNumber: String? = null

    var providerPhoneId: String? = null

    var providerPhoneNumber: String? = null
}
