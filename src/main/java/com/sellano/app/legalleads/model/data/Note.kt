/*
 * Holds one note attached to a lead, with its author and timestamps; when sorted, notes come out
 * newest first.
 */
package com.sellano.app.legalleads.model.data

import java.util.Date

data class Note(
    var id: Long = 0,
    var leadId: String? = null,
    var note: String = "",
    var createdByUid: String? = null,
    var createdByName: String? = null,
    var createdOn: Date? = Date(),
    var modifiedOn: Date? = Date(),
) : Comparable<Note> {
    override fun compareTo(other: Note): Int {
        // Compares other against this, which reverses natural date order; a null createdOn on
        // either note throws.
        return other.createdOn!!.compareTo(createdOn)
    }
}
