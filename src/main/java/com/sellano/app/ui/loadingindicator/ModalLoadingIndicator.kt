/*
 * Shows a ProgressDialogFragment as a modal while loading and dismisses it on hide. One fragment
 * reference is kept, so repeated shows do not stack dialogs. Progress updates are ignored.
 */
package com.sellano.app.ui.loadingindicator

import androidx.fragment.app.FragmentManager
import com.sellano.app.model.livedata.LoadingIndicator
import com.sellano.app.ui.dialog.alert.ProgressDialogFragment

/**
 * Modal display of a progress indicator
 */
class ModalLoadingIndicator(
    private val fragmentManager: FragmentManager
) : LoadingIndicator {

    /**
     * Stays non-null from the moment a dialog is shown until it is hidden. It acts as the flag
     * that blocks a second dialog.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null

    override fun showLoadingIndicator() {
        showModalProgressDialog()
    }

    override fun hideLoadingIndicator() {
        hideModalProgressDialog()
    }

    override fun updateProgress(progress: Int) {
        // not implemented
    }

    protected fun showModalProgressDialog() {
        // A show call made while a dialog is already up does nothing.
        if (progressDialogFragment == null) {
            this.progressDialogFragment = ProgressDialogFragment.newInstance(false, "")
            // The "progress_modal" tag is the name under which the fragment is added to the
            // FragmentManager.
            progressDialogFragment!!.show(fragmentManager, "progress_modal")
        }
    }

    protected fun hideModalProgressDialog() {
        // dismissAllowingStateLoss lets the hide go through even after the host has saved its
        // state, where a plain dismiss would throw.
        progressDialogFragment?.dismissAllowingStateLoss()
        // Clearing the reference lets the next show create a fresh dialog.
        progressDialogFragment = null
    }
}
