/*
 * A mutable page number, starting at 1, that ListLoadingIndicator reads on show.
 */
package com.sellano.app.ui.loadingindicator

data class PageHolder(
    var currentPage: Int = 1
)
