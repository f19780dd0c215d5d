/*
 * Holds one page of results with its page number and size. The total count is Int.MAX_VALUE until
 * setTotalCount is called.
 */
package com.sellano.app.legalleads.model.data

class Page<T : Any?> {
    var page = 0
    var resultsPerPage = 0
    private var totalCount = Int.MAX_VALUE
    private var results: List<T?>? = null

    fun getResults(): List<T?>? = results

    fun setResults(results: List<T>?) {
        this.results = results
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }
}
