/*
 * Turns a thrown error into feedback on a BaseActivity. An optional custom handler is tried first,
 * and only if it declines does the error's type choose between a dialog, an error message and a
 * snackbar. Authorization failures either close the screen, or clear the stored login and restart
 * the app at the login screen once the dialog is dismissed. Settings and credential storage are
 * injected through Koin.
 */
package com.sellano.app.util.errorhandler

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.sellano.app.R
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.legalleads.feature.login.LoginActivity
import com.sellano.app.lib.connectivity.NetworkListenerInitializer
import com.sellano.app.model.AppException
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.util.getString
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.json.JSONException

class ActivityApiErrorHandler(
    private val activity: BaseActivity,
    private val customHandler: ApiErrorHandler? = null) : ApiErrorHandler, KoinComponent {

    /**
     * Koin's inject() resolves these lazily on first access, so only the authorization-dialog path
     * touches them.
     */
    private val settings: Settings by inject()
    private val credentialStorage: CredentialStorage by inject()

    override fun handleError(error: Throwable, ignoreAuthException: Boolean, data: Any?): Boolean {
        // The custom handler gets first refusal: a null handler or a false result falls through to
        // the built-in handling below.
        if (customHandler?.handleError(error, ignoreAuthException, data) == true) {
            return true
        }
        when (error) {
            is AppException.AuthorizationException -> if (ignoreAuthException) {
                activity.pickerDialog.showErrorDialog(activity.getString(R.string.title_forbidden), activity.getString(R.string.error_unauthorized_user), false, null, {
                    activity.finish()
                })
            } else {
                showAuthorizationErrorDialog(activity)
            }
            is AppException.ApiException -> if (error.message.isNullOrEmpty().not()) activity.showErrorMessage(error.message!!) else activity.showErrorMessage(activity.getString(R.string.error_try_again))
            is UnknownHostException, is AppException.NetworkConnectionException -> {
                // Two signals are shown: the error message, plus the activity's own
                // connection-error view if it implements NetworkChangeListener, otherwise a
                // snackbar with the same text.
                activity.showErrorMessage(activity.getString(R.string.standard_error_no_internet_connection))
                when (activity) {
                    is NetworkListenerInitializer.NetworkChangeListener -> activity.showNetworkConnectionError()
                    else -> activity.showSnackbarMessage(activity.getString(R.string.standard_error_no_internet_connection))
                }
            }
            is SocketTimeoutException, is SSLException -> activity.showErrorMessage(getString(R.string.error_server_timeout)!!)
            is AppException.NotFoundException -> {}
            else -> {
                // Remaining errors are mapped to text, for example a JSONException to the parsing
                // message, and a null result falls back to the generic try-again text.
                val message = getErrorMessage(activity, error)
                if (message != null) activity.showSnackbarMessage(message) else activity.showSnackbarMessage(activity.getString(R.string.error_try_again))
            }
        }
        // Every branch ends here, so this handler always reports the error as handled.
        return true
    }

    private fun getErrorMessage(context: Context?, error: Throwable): String? {
        // Without a context, the raw exception message is returned.
        if (context == null) return error.message
        return when (error) {
            is JSONException -> context.getString(R.string.error_parsing_server_response)
            is SocketTimeoutException -> context.getString(R.string.error_server_timeout)
            is AppException.NotFoundException -> error.message
            is AppException.ApiException -> error.message
            is AppException.AuthorizationException -> getString(R.string.error_unauthorized_user)
            is IOException -> error.message
            else -> null
        }
    }


    private fun showAuthorizationErrorDialog(activity: BaseActivity) {
        // Both stores are logged out before the dialog appears, so the session is already cleared
        // whatever the user does with the dialog.
        settings.logoutUser()
        credentialStorage.logout()
        val listener = AuthorizationErrorDialogListener(activity)
        activity.pickerDialog.showMessageDialog(
            activity.getString(R.string.dialog_title_authorization_error),
            activity.getString(R.string.dialog_message_authorization_error),
            R.string.button_resignin, 0, true, null, listener, listener
        )
    }

    class AuthorizationErrorDialogListener(private val activity: BaseActivity) : DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        /**
         * onClick is empty, so navigation runs on dismiss, and the login screen opens once the
         * dialog is dismissed.
         */
        override fun onDismiss(dialogInterface: DialogInterface) = showLoginView()

        override fun onClick(dialogInterface: DialogInterface, which: Int) {
        }

        private fun showLoginView() {
            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so pressing back
            // from login cannot return to a signed-in screen.
            val intent = Intent(activity, LoginActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
