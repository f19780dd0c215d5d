/*
 * Animation helpers for views: circular reveal and hide, height changes, fades, and slides. Each
 * helper takes an optional callback that runs when its animation ends, and the helpers that hide
 * set the view's visibility in that end listener. The refresh variants chain a hide and then a
 * reveal on the same view, running the caller's callback in between.
 */
package com.sellano.app.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import kotlin.math.hypot

object AnimationUtil {
    fun circularReveal(view: View, onAnimationEnd: (() -> Unit)? = null) {
        // The center is used as the origin. The radius is the distance from the center to a
        // corner, so the circle covers the whole view; for example, 200×100 gives cx 100, cy 50
        // and a radius of about 111.8.
        val cx: Int = view.width / 2
        val cy: Int = view.height / 2

        val finalRadius: Float = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        val anim: Animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius)
        // The view is made visible before start so the growing circle can be seen.
        view.visibility = View.VISIBLE
        anim.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onAnimationEnd?.invoke()
            }
        })
        anim.start()
    }

    fun circularHide(view: View, onAnimationEnd: (() -> Unit)? = null) {
        val cx: Int = view.width / 2
        val cy: Int = view.height / 2

        val initialRadius: Float = hypot(cx.toDouble(), cy.toDouble()).toFloat()

        val anim: Animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0f)
        anim.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Once the circle has shrunk to 0, the view is marked INVISIBLE so it stays hidden
                // and keeps its space.
                view.visibility = View.INVISIBLE
                onAnimationEnd?.invoke()
            }
        })
        anim.start()
    }

    fun circularRefresh(view: View, onAnimationEnd: (() -> Unit)? = null) {
        circularHide(view) {
            // The callback runs while the view is hidden and before the reveal starts, so content
            // can be changed without being seen.
            onAnimationEnd?.invoke()
            circularReveal(view)
        }
    }

    @JvmStatic
    fun animateViewHeight(view: View, from: Int, to: Int, duration: Int) {
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener {
                val value: Int = it.animatedValue as Int
                // GONE is set only when animating to 0 and the final value is reached; for
                // example, 300→0 stays VISIBLE on every frame until the one where the value is 0.
                view.visibility = if (to == 0 && value == to) View.GONE else View.VISIBLE
                val lp: ViewGroup.LayoutParams = view.layoutParams
                lp.height = value
                // Assigning layoutParams again makes the view lay itself out with the new height.
                view.layoutParams = lp
            }
            setDuration(duration.toLong())
        }.start()
    }

    fun fadeIn(view: View, onAnimationEnd: (() -> Unit)? = null) {
        val alpha: Float = 1f
        view.visibility = View.VISIBLE
        // Alpha is reset to 0 so the fade always starts from fully transparent, whatever the
        // current alpha is.
        view.alpha = 0f
        view
            .animate()
            .alpha(alpha)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.VISIBLE
                    onAnimationEnd?.invoke()
                }
            })
    }

    /**
     * endVisibility defaults to GONE, so the faded view gives up its layout space unless the
     * caller passes INVISIBLE.
     */
    fun fadeOut(
        view: View,
        endVisibility: Int = View.GONE,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        val alpha: Float = 0f
        view
            .animate()
            .alpha(alpha)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = endVisibility
                    onAnimationEnd?.invoke()
                }
            })
    }

    fun slideDownReveal(view: View, onAnimationEnd: (() -> Unit)? = null) {
        val alpha: Float = 1f
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view
            .animate()
            .translationY(view.height.toFloat())
            .alpha(alpha)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.VISIBLE
                    onAnimationEnd?.invoke()
                }
            })
    }

    fun slideUpHide(view: View, onAnimationEnd: (() -> Unit)? = null) {
        val alpha: Float = 0f
        view
            .animate()
            .translationY(0f)
            .alpha(alpha)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // INVISIBLE keeps the view's space, unlike the default of fadeOut.
                    view.visibility = View.INVISIBLE
                    onAnimationEnd?.invoke()
                }
            })
    }

    fun slideRefresh(view: View, onAnimationEnd: (() -> Unit)? = null) {
        slideUpHide(view) {
            // Same order as circularRefresh: hide, then callback, then reveal.
            onAnimationEnd?.invoke()
            slideDownReveal(view)
        }
    }
}
