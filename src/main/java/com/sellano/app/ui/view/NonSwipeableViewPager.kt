/*
 * Extends ViewPager so that paging by touch is off until setSwipeEnabled(true) is called, while
 * pages can still be changed from code. setScrollerDuration uses reflection to place a
 * FixedSpeedScroller in ViewPager's mScroller field. That scroller then uses one duration for
 * every scroll, whatever duration ViewPager asks for.
 */
package com.sellano.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

open class NonSwipeableViewPager :ViewPager{

    private var isSwipeEnabled = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * While swiping is off, returning false means the pager neither handles nor consumes the
     * touch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeEnabled) {
            super.onTouchEvent(event)
        } else{
            false
        }

    }

    /**
     * Not intercepting leaves touches to the views inside each page, so their own clicks still
     * work.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else{
            false
        }
    }

    fun setSwipeEnabled(enabled: Boolean) {
        isSwipeEnabled = enabled
    }

    // Swaps ViewPager's private scroller for one that always scrolls with the given duration
    fun setScrollerDuration(duration: Int) {
        // Each reflection failure is caught and ignored, which leaves the default scroller and its
        // durations in place.
        try {
            val viewPager = ViewPager::class.java
            val scroller = viewPager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, FixedSpeedScroller(context).apply { setDuration(duration) })
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalAccessException) {
        }
    }

    class FixedSpeedScroller : Scroller {

        /**
         * Used for every scroll until setDuration is called. Scroller durations are in
         * milliseconds, so this default is two seconds.
         */
        private var mDuration = 2000

        constructor(context: Context) : super(context)

        constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

        constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(context, interpolator, flywheel)

        fun setDuration(duration: Int) {
            mDuration = duration
        }

        /**
         * The duration ViewPager passes in is dropped in favour of mDuration.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, mDuration)
        }
    }
}
