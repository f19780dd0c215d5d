package com.sellano.app.legalleads.model.data

/**
 * The signed-in user's profile, kept as JSON in the settings.
 */
class UserProfile {
    var uid: String? = null
    /**
     * userGid, clientId and userTypeId read 0 until set.
     */
    var userGid: Int = 0
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var clientId: Int = 0
    var userTypeId: Int = 0
    var firmName: String? = null
    var businessUnits: List<String>? = null

    /**
     * Same rule as LeadRequest.fullName: null parts are skipped and stray spaces trimmed.
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ").trim()
}
