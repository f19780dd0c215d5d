/*
 * A search keyword paired with the Date it was last updated.
 */
package com.sellano.app.legalleads.model.data

import java.io.Serializable
import java.util.Date

data class SearchKeyword(
    var keyword: String,
    var updated: Date
) : Serializable
