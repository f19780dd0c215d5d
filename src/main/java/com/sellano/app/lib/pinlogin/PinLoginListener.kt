/*
 * Turns LoginManager PIN events into AuthViewModel actions. Continuing, cancelling PIN creation
 * and successful PIN creation finish the login, while an entered PIN's credentials start a new
 * login. Max attempts and cancelled PIN login do nothing.
 */
package com.sellano.app.lib.pinlogin

import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.viewmodel.AuthViewModel

class PinLoginListener(private val viewModel: AuthViewModel) : LoginManager.PinListener {
    override fun onContinueLogin() {
        viewModel.onLoginSuccessful()
    }

    override fun onMaxPinAttemptFail() {}

    override fun onCancelCreatePin() {
        viewModel.onLoginSuccessful()
    }

    override fun onPinCreateSuccess(message: String) {
        viewModel.activity?.let { activity ->
            activity.showSnackbarMessage(message) {
                viewModel.onLoginSuccessful()
            }
        }
    }

    override fun onCancelLoginPin() {}

    override fun onEnterPinSuccess(username: String?, password: String?) {
        // Both credentials must be non-null, or this throws.
        viewModel.doLogin(true, username!!, password!!)
    }
}
