package com.sellano.app.legalleads.model.data

import java.io.Serializable

/**
 * A user of the firm a lead can be assigned to. businessUnits holds the user's units joined with
 * commas, each followed by one ("nolo,ngage,").
 */
data class User(
    var name: String? = null,
    var uuid: String? = null,
    var businessUnits: String? = null
) : Serializable {

    /**
     * An assignee the server sends without a name or an id stands for nobody.
     */
    fun isEmpty(): Boolean {
        // Only when both are null or empty. A name or a uuid alone counts as someone.
        return name.isNullOrEmpty() && uuid.isNullOrEmpty()
    }
}
