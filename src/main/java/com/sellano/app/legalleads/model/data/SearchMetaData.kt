/*
 * Paging counters for a search result, each starting at zero.
 */
package com.sellano.app.legalleads.model.data

data class SearchMetaData(
    var total: Int = 0,
    var perPage: Int = 0,
    var currentPage: Int = 0,
    var lastPage: Int = 0
)
