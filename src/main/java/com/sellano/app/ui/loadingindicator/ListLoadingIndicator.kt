/*
 * Chooses between two indicators by page number: the wrapped indicator for the first page, and the
 * SwipeRefreshLayout spinner for later pages. Hide clears both indicators. Progress updates are
 * dropped.
 */
package com.sellano.app.ui.loadingindicator

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sellano.app.model.livedata.LoadingIndicator

/**
 * Uses the wrapped indicator while loading first page of data, otherwise uses
 * [SwipeRefreshLayout].
 */
class ListLoadingIndicator(
    private val loadingIndicator: LoadingIndicator,
    private val pageHolder: PageHolder,
    private val swipeRefreshLayout: SwipeRefreshLayout
) : LoadingIndicator {
    override fun showLoadingIndicator() {
        // Only page 1 uses the wrapped indicator. With currentPage 3, for example, the
        // pull-to-refresh spinner is shown instead.
        if (pageHolder.currentPage == 1) {
            loadingIndicator.showLoadingIndicator()
        } else {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun hideLoadingIndicator() {
        // Both indicators are cleared because currentPage may have changed between show and hide,
        // so the shown one cannot be told from the current page.
        loadingIndicator.hideLoadingIndicator()
        swipeRefreshLayout.isRefreshing = false
    }

    override fun updateProgress(progress: Int) {
        // not implemented
    }
}
