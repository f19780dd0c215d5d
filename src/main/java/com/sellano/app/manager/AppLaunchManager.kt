/*
 * Exposes a splash-launch lifecycle and a Builder that writes callbacks and flags straight into
 * one AppLaunchManagerImpl, returning that same instance from build.
 */
package com.sellano.app.manager

import com.sellano.app.ui.activity.BaseActivity

interface AppLaunchManager {

    fun onStart()
    fun onCancel()
    fun onAnimationEnded()

    class Builder(activity: BaseActivity) {
        private val manager = AppLaunchManagerImpl(activity)
        fun waitForAnimationToEnd(waitForAnimationToEnd: Boolean): Builder {
            // Passing false marks the animation as already ended, so finishing waits only on the
            // update check.
            manager.hasAnimationEnded = !waitForAnimationToEnd
            return this
        }

        fun onStarted(callback: () -> Unit): Builder {
            manager.onStarted = callback
            return this
        }

        fun onFinished(callback: () -> Unit): Builder {
            manager.onFinished = callback
            return this
        }

        fun build(): AppLaunchManager = manager
    }
}
