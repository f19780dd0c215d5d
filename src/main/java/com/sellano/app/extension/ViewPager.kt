/*
 * Each helper moves the pager one page with smooth scrolling and returns false, without moving, at
 * the last or first page.
 */
package com.sellano.app.extension

import androidx.viewpager.widget.ViewPager

fun ViewPager.next(): Boolean {
    // adapter!! throws if no adapter is set.
    if (currentItem < adapter!!.count - 1) {
        setCurrentItem(currentItem + 1, true)
        return true
    }
    return false
}

fun ViewPager.back(): Boolean {
    if (currentItem > 0) {
        setCurrentItem(currentItem - 1, true)
        return true
    }
    return false
}
