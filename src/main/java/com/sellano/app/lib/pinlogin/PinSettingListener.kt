/*
 * Keeps a SwitchCompat in step with PIN login. Its toggles are sent to
 * LoginManager.onPinLoginChange, and the PinListener results set the switch back or act through
 * the AuthViewModel. init must run before any toggle, because it assigns the lateinit
 * loginManager.
 */
package com.sellano.app.lib.pinlogin

import androidx.appcompat.widget.SwitchCompat
import com.sellano.app.extension.showSnackbarMessage
import com.sellano.app.viewmodel.AuthViewModel

/* handles the pin login setting events from the PinLoginManager
 * - view model required to optionally access the Activity
 */
class PinSettingListener(private val viewModel: AuthViewModel,
                                  private val switchPinLogin: SwitchCompat): LoginManager.PinListener {
    /**
     * Set just before a programmatic check change, so onSettingChanged skips that one event
     * instead of starting a new PIN flow.
     */
    private var didTrigger = false

    lateinit var loginManager: LoginManager

    fun init(loginManager: LoginManager) {
        this.loginManager = loginManager
        // Three or more failures disable the switch. This is the same limit
        // PinLoginManager.checkPin uses.
        val maxPinAttemptReached = loginManager.getFailedLoginAttempts() >= 3
        // Set before the change listener is attached, so this initial value starts no PIN flow.
        switchPinLogin.isChecked = loginManager.isPinLoginEnabled()
        switchPinLogin.isEnabled = !maxPinAttemptReached

        val listener = this
        switchPinLogin.setOnCheckedChangeListener { buttonView, isChecked -> listener.onSettingChanged(isChecked) }
    }

    private fun onSettingChanged(isChecked: Boolean) {
        if (!didTrigger) {
            loginManager.onPinLoginChange(isChecked)
        }
        // Cleared after every event, so each time the flag is set only one change is skipped.
        didTrigger = false
    }

    override fun onEnterPinSuccess(email: String?, password: String?) {
        switchPinLogin.isChecked = false
    }

    override fun onCancelCreatePin() {
        switchPinLogin.isChecked = false
    }

    override fun onPinCreateSuccess(message: String) {
        switchPinLogin.isChecked = true
        viewModel.activity?.showSnackbarMessage(message)
    }

    /**
     * Sends the user back to the login activity after the PIN was reset for too many failures.
     */
    override fun onMaxPinAttemptFail() {
        viewModel.screenNavigator.showLoginActivity()
    }

    override fun onCancelLoginPin() {
        // restore the checkbox state without triggering a setting change
        didTrigger = true
        switchPinLogin.isChecked = true
    }

    override fun onContinueLogin() {
        switchPinLogin.isChecked = false
    }
}
