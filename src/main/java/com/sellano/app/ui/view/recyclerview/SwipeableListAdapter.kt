/*
 * Adds swipe-drawer tracking on top of RecyclerListAdapter, with each row bound through a
 * data-binding view holder created by subclasses. As a SwipeLayout listener, it records the layout
 * that reached its clamp or sticky edge, reads the row's item from that layout's tag and saves its
 * left offset. Starting a swipe on a different row animates the previously open one closed.
 * openSwipeLayout can animate a layout back to the saved offset.
 */
package com.sellano.app.ui.view.recyclerview

import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.rambler.libs.swipe_layout.SwipeLayout

abstract class SwipeableListAdapter<T: Any, DB: ViewDataBinding>
    : RecyclerListAdapter<T, SwipeableListAdapter.ViewHolder<DB>>(), SwipeLayout.OnSwipeListener {

    /**
     * The item which has active drawer.
     * */
    protected var activeSwipeItem: T? = null

    /**
     * Reference to current [SwipeLayout] which has open state.
     * */
    private var openSwipeLayout: SwipeLayout? = null

    /**
     * The swiped left offset in px.
     * */
    private var swipedLeftOffset = 0

    /**
     * Reset listener state to it's initial configuration.
     * */
    fun reset() {
        openSwipeLayout = null
        activeSwipeItem = null
        swipedLeftOffset = 0
    }

    /**
     * Remember which [SwipeLayout] is open
     * */
    protected fun setOpenSwipeLayout(swipeLayout: SwipeLayout) {
        openSwipeLayout = swipeLayout
        // The item is read from the layout's tag, so bindView must store the row's item there.
        activeSwipeItem = swipeLayout.tag as T
    }

    /**
     * Animate close of swipe layout and
     * reset active drawer item.
     * */
    protected fun closeSwipeLayout(swipeLayout: SwipeLayout?) {
        if (swipeLayout != null) {
            swipeLayout.animateReset()
            activeSwipeItem = null
        }
    }

    /**
     * Animate swipe layout to swiped left offset.
     * */
    protected fun openSwipeLayout(swipeLayout: SwipeLayout) {
        swipeLayout.let {
            val animator = ObjectAnimator()
            animator.setTarget(swipeLayout)
            // This animates a property named offset on the SwipeLayout. With a single int value,
            // ObjectAnimator starts from the current offset and moves to swipedLeftOffset in 50
            // ms.
            animator.setPropertyName("offset")
            animator.interpolator = LinearInterpolator()
            animator.setIntValues(swipedLeftOffset)
            animator.duration = 50L
            animator.start()
        }
    }

    /**
     * Close swipe drawer.
     * */
    fun closeSwipeDrawer() {
        activeSwipeItem = null
    }


    override fun onCreateVHolder(parent: ViewGroup, viewType: Int): ViewHolder<DB> {
        val binding = createDataBinding(parent)
        return ViewHolder(binding)
    }

    abstract fun createDataBinding(parent: ViewGroup): DB

    override fun onBindVHolder(holder: ViewHolder<DB>, position: Int) {
        // A position out of range binds nothing rather than throwing.
        itemAt(position)?.let {
            bindView(holder, it, position)
        }
    }

    abstract fun bindView(viewHolder: ViewHolder<DB>, item: T, position: Int)

    override fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean) {
        setOpenSwipeLayout(swipeLayout)
        swipedLeftOffset = swipeLayout.getOffset()
    }

    override fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {
        setOpenSwipeLayout(swipeLayout)
        swipedLeftOffset = swipeLayout.getOffset()
    }

    override fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {
        // Unlike the clamp and left-edge callbacks, this records the open layout but keeps the
        // previously saved offset.
        setOpenSwipeLayout(swipeLayout)
    }

    override fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean) {
        openSwipeLayout?.let { openSwipeLayout ->
            if (openSwipeLayout !== swipeLayout)
                closeSwipeLayout(openSwipeLayout)
        }
    }

    class ViewHolder<DB: ViewDataBinding>(val binding: DB) : RecyclerView.ViewHolder(binding.root)
}
