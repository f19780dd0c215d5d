/*
 * Handles an error by showing a generic try-again snackbar whose retry action calls the
 * caller-supplied listener.
 */
package com.sellano.app.util.errorhandler

import android.view.View
import com.sellano.app.R
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.model.AppException
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.util.getString

class RetryErrorHandler(
    private val activity: BaseActivity,
    private val onClickRetry: View.OnClickListener): ApiErrorHandler {

    override fun handleError(error: Throwable, ignoreAuthException: Boolean, data: Any?): Boolean {
        // Returning false for authorization and not-found errors leaves them to whatever handles
        // errors next, such as ActivityApiErrorHandler's logout or silent path. Every other error
        // shows the retry snackbar and is claimed.
        return when (error) {
            is AppException.AuthorizationException, is AppException.NotFoundException -> false
            else -> {
                showSnackbarError(getString(R.string.error_try_again)!!)
                true
            }
        }
    }

    private fun showSnackbarError(message: String) {
        activity.showSnackbarMessage(message, actionText = getString(R.string.button_retry), actionTextColor = R.color.colorAccent, onClickListener = onClickRetry)
    }
}
