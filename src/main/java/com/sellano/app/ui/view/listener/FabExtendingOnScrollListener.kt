/*
 * Shrinks an extended floating action button whenever its RecyclerView scrolls vertically and
 * expands it again once scrolling settles at the very top of the list. The label therefore shows
 * only while the list rests at its start. The RecyclerView callbacks do all the work, so the
 * instance must be added to the list with addOnScrollListener.
 */
package com.sellano.app.ui.view.listener

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class FabExtendingOnScrollListener : RecyclerView.OnScrollListener, ViewTreeObserver.OnScrollChangedListener {

    private lateinit var floatingActionButton: ExtendedFloatingActionButton
    private var scrollView: FrameLayout? = null

    constructor(floatingActionButton: ExtendedFloatingActionButton) : super() {
        this.floatingActionButton = floatingActionButton
    }

    constructor(floatingActionButton: ExtendedFloatingActionButton, scrollView: FrameLayout?) : super() {
        this.floatingActionButton = floatingActionButton
        this.scrollView = scrollView
    }

    override fun onScrollChanged() {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Expanding waits for the idle state so the button does not grow during a fling. An offset
        // of 0 means the list is at its very top, so scrolling back up but stopping mid-list
        // leaves the button shrunk.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!floatingActionButton.isExtended && recyclerView.computeVerticalScrollOffset() == 0) {
                floatingActionButton.extend()
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any vertical movement, up or down, shrinks the button, while horizontal-only scrolls
        // with dy 0 leave it alone. The isExtended check keeps shrink from being called again on
        // every scroll event.
        if (dy != 0 && floatingActionButton.isExtended) {
            floatingActionButton.shrink()
        }
        super.onScrolled(recyclerView, dx, dy)

    }
}
