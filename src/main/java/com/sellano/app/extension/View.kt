/*
 * Extension helpers that set a view's visibility directly or through AnimationUtil fades, plus one
 * that changes only the left margin of a LinearLayout child.
 */
package com.sellano.app.extension

import android.view.View
import android.widget.LinearLayout
import com.sellano.app.R
import com.sellano.app.util.AnimationUtil

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * The view fades in at once, then 3000 ms later fades out to INVISIBLE, so it keeps its layout
 * space; the callback is passed only to the fade-out.
 */
fun View.showThenHide(callback: (() -> Unit)? = null) {
    AnimationUtil.fadeIn(this)
    postDelayed({
        AnimationUtil.fadeOut(this, View.INVISIBLE, callback)
    }, 3000)
}

fun View.animateShow(callback: (() -> Unit)? = null) {
    AnimationUtil.fadeIn(this, callback)
}

/**
 * Ends at GONE, unlike showThenHide, which ends at INVISIBLE.
 */
fun View.animateHide(callback: (() -> Unit)? = null) {
    AnimationUtil.fadeOut(this, View.GONE, callback)
}

fun View.setToolbarMargin() {
    // The cast throws ClassCastException unless the view holds LinearLayout params; top, right and
    // bottom margins are kept.
    val params = layoutParams as LinearLayout.LayoutParams
    params.setMargins(resources.getDimensionPixelOffset(R.dimen.toolbar_margin_start), params.topMargin, params.rightMargin, params.bottomMargin)
    layoutParams = params
}
