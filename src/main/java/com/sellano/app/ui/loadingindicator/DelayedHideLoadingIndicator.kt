/*
 * Passes show requests straight to the wrapped indicator and schedules hide requests through
 * runAfter(500), so a short load still keeps the indicator visible for that delay. Progress
 * updates are dropped.
 */
package com.sellano.app.ui.loadingindicator

import com.sellano.app.model.livedata.LoadingIndicator
import com.sellano.app.util.runAfter

/**
 * Wrapper for a [LoadingIndicator] that hides on a delay.
 */
class DelayedHideLoadingIndicator(
    private val loadingIndicator: LoadingIndicator
) : LoadingIndicator {
    override fun showLoadingIndicator() {
        loadingIndicator.showLoadingIndicator()
    }

    override fun hideLoadingIndicator() {
        // No handle to the scheduled hide is kept, so a show issued during the delay does not
        // cancel it.
        runAfter(500) {
            loadingIndicator.hideLoadingIndicator()
        }
    }

    override fun updateProgress(progress: Int) {
        // not implemented
    }
}
