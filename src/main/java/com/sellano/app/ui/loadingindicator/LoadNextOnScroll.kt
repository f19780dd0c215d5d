package com.sellano.app.ui.loadingindicator

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Invokes [doLoadNextPage] to load next page of data based on currently scrolled position.
 */
class LoadNextOnScroll(
    private val swipeRefreshLayout: SwipeRefreshLayout? = null,
    private val minSize: Int = 10,
    private val doLoadNextPage: (() -> Unit)? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Item count when the last page load was requested; a changed count means that load finished.
     */
    private var previousTotal = 0
    private var isLoadingNext = false
    /**
     * A load is requested once the last visible position is within 8 items of the end, e.g. 20
     * items and position 12 visible.
     */
    private var visibleThreshold = 8

    private var totalItemCount = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Pull-to-refresh is enabled only while the first item is fully visible, so scrolling up
        // inside the list does not start a refresh.
        swipeRefreshLayout?.apply {
            (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                isEnabled = findFirstCompletelyVisibleItemPosition() == 0
            }
            (recyclerView.layoutManager as? GridLayoutManager)?.apply {
                isEnabled = findFirstCompletelyVisibleItemPosition() == 0
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager
        val itemCount = layoutManager?.itemCount ?: 0

        this.totalItemCount = itemCount
        // A changed item count ends the pending load; without it, no further page would ever be
        // requested.
        if (isLoadingNext && itemCount != previousTotal) {
            isLoadingNext = false
            previousTotal = totalItemCount
        }

        // Other layout managers report 0, so with them a load only triggers when there are at most
        // 8 items.
        val lastVisibleItem = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }

        // Only downward scrolls trigger, and only one load at a time until the item count changes.
        if (dy > 0 && !isLoadingNext && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
            isLoadingNext = true
            previousTotal = totalItemCount
            doLoadNextPage?.invoke()
        }
    }
}
