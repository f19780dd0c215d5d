package com.sellano.app.ui.loadingindicator

import com.sellano.app.model.livedata.LoadingIndicator

/**
 * Will not display loading indication
 */
class SilentLoadingIndicator : LoadingIndicator {
    /**
     * Null object: lets callers always have an indicator without checking for null.
     */
    override fun showLoadingIndicator() {
        // do nothing
    }

    override fun hideLoadingIndicator() {
        // do nothing
    }

    override fun updateProgress(progress: Int) {
        // do nothing
    }
}
