/*
 * Serializable request details of a lead. Every field is optional except amount, which starts at
 * 0.0.
 */
package com.sellano.app.legalleads.model.data

import java.io.Serializable
import java.util.Date

/**
 * What the person behind a lead asked for, and how to reach them.
 */
data class LeadRequest(
    var practiceArea: String? = null,
    var site: String? = null,
    var state: String? = null,
    var county: String? = null,
    var country: String? = null,
    var city: String? = null,
    var zip: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var userPhone: String? = null,
    var caseDescription: String? = null,
    var qa: String? = null,
    var amount: Double = 0.0,
    var created: Date? = null,
    var modified: Date? = null
) : Serializable {

    /**
     * Null parts drop out and trim removes stray spaces, so firstName "" and lastName "Ruiz" give
     * "Ruiz".
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ").trim()
}
