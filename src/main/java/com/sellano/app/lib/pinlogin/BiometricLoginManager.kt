/*
 * Implements the login delegate using the device biometric prompt in place of typed PIN entry. A
 * recognised biometric supplies the fixed PIN from getPin, which is then saved or checked through
 * a SecurityManagerSimple built with the name "biometric". System login success decides between
 * enrolling and continuing; opening the login screen prompts for login; toggling the setting
 * either enrols or verifies before disabling. Outcomes go to the PinListener, and
 * isChangeSettingMode, once a toggle sets it, changes what a later verification does.
 */
package com.sellano.app.lib.pinlogin

import android.content.DialogInterface
import android.text.TextUtils

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.sellano.app.R
import com.sellano.app.util.getString

class BiometricLoginManager(private val activity: FragmentActivity, private val pinListener: LoginManager.PinListener) : LoginManager.LoginDelegate {
    private val securityManager: SecurityManager by lazy { SecurityManagerSimple(activity.application, "biometric") }
    /**
     * Set by onPinLoginChange and not cleared in this class. While true, a matching PIN disables
     * biometric login and yields empty credentials, and a mismatch never counts toward the
     * lockout.
     */
    private var isChangeSettingMode = false

    /**
     * Main-thread executor, so prompt callbacks run on the UI thread.
     */
    private val executor = ContextCompat.getMainExecutor(activity)

    override fun failedLoginAttempts(): Int {
        return securityManager.failedPinLoginAttempts
    }

    override fun isPinSet(): Boolean {
        return securityManager.isPinSet
    }

    override fun isPinLoginEnabled(): Boolean {
        return securityManager.isPinLoginEnabled
    }

    /**
     * Prompts only when biometric login is enabled and a PIN exists; otherwise the listener is not
     * called.
     */
    override fun onOpenLoginScreen() {
        if (securityManager.isPinLoginEnabled && securityManager.isPinSet) {
            showPinLoginDialog(R.string.button_signin)
        }
    }

    override fun onSystemLoginSuccess(email: String, password: String) {
        var isPinAlreadySet = false

        val prevUserName = securityManager.username
        val prevPassword = securityManager.password
        // Credentials that differ from the stored ones wipe the PIN. With username "u1" stored and
        // a login as "u2", isPinAlreadySet stays false, and if PIN login is still enabled,
        // enrolment is prompted again.
        if (email != prevUserName || password != prevPassword) {
            securityManager.resetPin()
        } else {
            isPinAlreadySet = securityManager.isPinSet
        }

        // Saved after the comparison, so the next system login compares against these values.
        securityManager.saveUsernameAndPassword(email, password)

        // Enabled without a PIN means enrol now; enabled with one resets the failed-attempt count
        // and continues; disabled just continues.
        if (securityManager.isPinLoginEnabled) {
            if (!isPinAlreadySet) {
                showCreatePinDialog()
            } else {
                securityManager.resetPinLoginAttempts()
                pinListener.onContinueLogin()
            }
        } else {
            pinListener.onContinueLogin()
        }
    }

    /**
     * Enabling requires saved credentials and throws without them. Disabling with a PIN asks for
     * biometric verification first; disabling without one continues at once.
     */
    override fun onPinLoginChange(enabled: Boolean) {
        isChangeSettingMode = true
        if (enabled) {
            if (!TextUtils.isEmpty(securityManager.username) && !TextUtils.isEmpty(securityManager.password)) {
                showCreatePinDialog()
            } else {
                throw IllegalStateException("Email and Password must be set before setting PIN")
            }
        } else {
            if (securityManager.isPinSet) {
                showPinLoginDialog(R.string.button_disable)
            } else {
                pinListener.onContinueLogin()
            }
        }
    }

    override fun onSystemLoginFailed() {
        showLoginFailedErrorDialog()
    }

    /**
     * Enrolment prompt: on success it enables biometric login and saves the fixed PIN before
     * notifying the listener. An error, including the Cancel button, or a rejected biometric
     * reports cancellation.
     */
    private fun showCreatePinDialog() {
        val biometricPrompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                pinListener.onCancelCreatePin()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                securityManager.isPinLoginEnabled = true
                securityManager.savePin(getPin())
                pinListener.onPinCreateSuccess(getString(R.string.message_biometric_pin_create_success)!!)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                pinListener.onCancelCreatePin()
            }
        })

        // build() rejects a prompt without negative button text when device credentials are not
        // allowed, so the Cancel label is required here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.title_enable_biometric_login)!!)
                .setSubtitle(getString(R.string.message_please_authenticate))
                .setNegativeButtonText(getString(R.string.button_cancel)!!)
                .build()

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Login prompt; positiveButton is not shown by the prompt and is only carried through to the
     * retry path. Errors, including the email-and-password button, and rejected biometrics report
     * a cancelled login.
     */
    private fun showPinLoginDialog(positiveButton: Int) {
        val biometricPrompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                onCancelLoginPin()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                checkPin(getPin(), positiveButton)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                onCancelLoginPin()
            }
        })

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.title_biometric_login)!!)
                .setSubtitle(getString(R.string.message_please_authenticate))
                .setNegativeButtonText(getString(R.string.button_use_email_password)!!)
                .build()

        biometricPrompt.authenticate(promptInfo)
    }

    private fun onCancelLoginPin() {
        pinListener.onCancelLoginPin()
    }

    /**
     * A match resets the failed count and passes the stored credentials to the listener.
     */
    private fun checkPin(pin: String, positiveButton: Int) {
        val validPin = securityManager.checkPin(pin)

        if (validPin) {
            securityManager.resetPinLoginAttempts()
            var email = securityManager.username
            var password = securityManager.password

            // In setting mode biometric login is switched off, and the listener gets empty strings
            // instead of the credentials.
            if (isChangeSettingMode) {
                securityManager.isPinLoginEnabled = false
                email = ""
                password = ""
            }

            pinListener.onEnterPinSuccess(email, password)
        } else {
            if (isChangeSettingMode) {
                showRetryPinLoginDialog(positiveButton)
            } else {
                // Lockout comes on the third failure: counts 1 and 2 retry, and once
                // incrementFailedPinAttempt returns 3 or more, the PIN is wiped and the error
                // dialog shown.
                val failedAttempts = securityManager.incrementFailedPinAttempt()
                if (failedAttempts >= 3) {
                    showMaxPinLoginAttemptErrorDialog()
                } else {
                    showRetryPinLoginDialog(positiveButton)
                }
            }
        }
    }

    // Biometric login uses a fixed PIN; the biometric prompt does the actual verification.
    private fun getPin() = "l3i0m3tR1cp1n"

    private fun showRetryPinLoginDialog(positiveButton: Int) {
    }

    /**
     * Wipes the PIN before showing the dialog; either the OK button or a dismissal reports
     * onMaxPinAttemptFail.
     */
    private fun showMaxPinLoginAttemptErrorDialog() {
        securityManager.resetPin()
        val listener = object : PinDialogFragment.PinDialogListener() {
            override fun onClickButton(dialogInterface: DialogInterface, which: Int) {
                pinListener.onMaxPinAttemptFail()
            }

            override fun onDismissDialog(dialogInterface: DialogInterface) {
                pinListener.onMaxPinAttemptFail()
            }
        }

        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_error),
                activity.getString(R.string.error_max_pin_login_attempts),
                R.string.button_ok,
                0,
                listener, true)
        fragment.show(activity.supportFragmentManager, "max_pin_attempts_dialog")
    }

    /**
     * No listener is passed, so closing this dialog reports nothing to the caller.
     */
    private fun showLoginFailedErrorDialog() {
        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_login_failed),
                activity.getString(R.string.error_login_failed),
                R.string.button_ok,
                0,
                null, true)
        fragment.show(activity.supportFragmentManager, "login_failed_dialog")
    }
}
