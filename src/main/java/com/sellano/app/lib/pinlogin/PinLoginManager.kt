/*
 * Drives PIN sign-in as a LoginManager.LoginDelegate: it decides which PinDialogFragment to show
 * and reports each outcome to the PinListener it was given, not through return values. Stored
 * credentials, the PIN, the enabled flag and the failed-attempt count all live in a
 * SecurityManagerSimple. Creating a PIN runs a prompt, an entry dialog and a retype dialog, then
 * saves only on a match. Entering a PIN goes through checkPin, which succeeds, offers a retry, or
 * resets the PIN after three counted failures. The isChangeSettingMode flag makes the same dialogs
 * serve both the sign-in screen and the settings switch.
 */
package com.sellano.app.lib.pinlogin

import android.content.DialogInterface
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.sellano.app.R
import com.sellano.app.util.getString

class PinLoginManager(private val activity: FragmentActivity, private val pinListener: LoginManager.PinListener) : LoginManager.LoginDelegate {
    /**
     * Lazy, so the SecurityManagerSimple is built on the first delegate call rather than when this
     * manager is constructed.
     */
    private val securityManager: SecurityManager by lazy {
        SecurityManagerSimple(activity.application, "pin")
    }
    /**
     * Set by onPinLoginChange and read by checkPin to tell a settings check from a sign-in check;
     * nothing in this class sets it back to false.
     */
    private var isChangeSettingMode = false

    override fun failedLoginAttempts(): Int = securityManager.failedPinLoginAttempts

    override fun isPinSet(): Boolean =
        securityManager.isPinSet

    override fun isPinLoginEnabled(): Boolean =
        securityManager.isPinLoginEnabled

    /**
     * Prompts only when the flag is on and a PIN is stored; otherwise nothing is shown and no
     * listener callback is made.
     */
    override fun onOpenLoginScreen() {
        if (securityManager.isPinLoginEnabled && securityManager.isPinSet) {
            showPinLoginDialog(R.string.button_signin)
        }
    }

    override fun onSystemLoginSuccess(email: String, password: String) {
        val oldEmail = securityManager.username
        val oldPassword = securityManager.password

        // reset the pin if credentials have changed and require re-creation of the pin
        val isPinReset: Boolean
        // Any change to email or password calls resetPin. isPinReset ends up true only when the
        // credentials are unchanged and a PIN is still stored, so here it means the PIN can be
        // reused.
        if (email != oldEmail || password != oldPassword) {
            securityManager.resetPin()
            isPinReset = false
        }
        else {
            isPinReset = securityManager.isPinSet
        }

        // save the latest credentials
        securityManager.saveUsernameAndPassword(email, password)

        // With PIN login enabled and no reusable PIN, the user goes into the create flow. Example:
        // same email and password plus a stored PIN gives isPinReset true, so the attempt count is
        // cleared and onContinueLogin runs with no dialog.
        if (securityManager.isPinLoginEnabled) {
            if (!isPinReset) {
                showCreatePinDialog()
            }
            else {
                // if pin is still good, clear failed attempt count and proceed
                securityManager.resetPinLoginAttempts()
                pinListener.onContinueLogin()
            }
        }
        else {
            pinListener.onContinueLogin()
        }
    }

    override fun onSystemLoginFailed() {
        showLoginFailedErrorDialog()
    }

    /**
     * Called when the settings switch changes. Enabling needs saved credentials and throws without
     * them. Disabling asks for the PIN first when one exists.
     */
    override fun onPinLoginChange(enabled: Boolean) {
        isChangeSettingMode = true
        if (enabled) {
            // there must be an existing email and password
            if (!TextUtils.isEmpty(securityManager.username) && !TextUtils.isEmpty(securityManager.password))
                showCreatePinDialog()
            else
                throw IllegalStateException("Email and Password must be set before setting PIN")
        }
        else {
            if (securityManager.isPinSet) {
                // disabling requires pin entry
                showPinLoginDialog(R.string.button_disable)
            }
            else {
                // nothing to disable, just continue
                pinListener.onContinueLogin()
            }
        }
    }

    /**
     * First step of creation: the positive button moves on to showEnterPinDialog, while cancel or
     * dismiss reports onCancelCreatePin.
     */
    private fun showCreatePinDialog() {
        val dialogListener = object: PinDialogFragment.PinDialogListener() {
            override fun onClickButton(dialog: DialogInterface, button: Int) {
                if (button == DialogInterface.BUTTON_POSITIVE)
                    showEnterPinDialog()
                else
                    pinListener.onCancelCreatePin()
            }

            override fun onDismissDialog(dialog: DialogInterface) {
                pinListener.onCancelCreatePin()
            }
        }

        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_pin_login),
                activity.getString(R.string.message_create_pin_login),
                R.string.button_create, R.string.button_cancel, dialogListener, true)
        fragment.show(activity.supportFragmentManager, "create_pin_dialog")
    }

    private fun showEnterPinDialog() {
        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_enter_pin), R.string.button_next,
                R.string.button_cancel, null, true)
        // The listener is set after newInstance so the callback can read fragment.pin from the
        // fragment it belongs to.
        fragment.pinDialogListener = object: PinDialogFragment.PinDialogListener() {
            override fun onClickButton(dialog: DialogInterface, button: Int) {
                if (button == DialogInterface.BUTTON_POSITIVE)
                    // Passes the first PIN forward so the retype dialog can compare against it.
                    showRetypePinDialog(fragment.pin)
                else
                    pinListener.onCancelCreatePin()
            }

            override fun onDismissDialog(dialog: DialogInterface) {
                pinListener.onCancelCreatePin()
            }
        }

        fragment.show(activity.supportFragmentManager, "enter_pin_dialog")
    }

    private fun showRetypePinDialog(pin: String) {
        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_retype_pin), R.string.button_save,
                R.string.button_cancel, null, true)
        fragment.pinDialogListener = object: PinDialogFragment.PinDialogListener() {
            override fun onClickButton(dialog: DialogInterface, button: Int) {
                if (button == DialogInterface.BUTTON_POSITIVE) {
                    // Plain string equality. On a match the flag is turned on before the PIN is
                    // saved, and then success is reported with a message string.
                    if (fragment.pin == pin) {
                        securityManager.isPinLoginEnabled = true
                        securityManager.savePin(pin)
                        pinListener.onPinCreateSuccess(getString(R.string.message_pin_create_success)!!)
                    }
                    else {
                        // A mismatch stores nothing. Retry in the error dialog restarts at
                        // showEnterPinDialog, so both PINs must be typed again.
                        showPinsMismatchErrorDialog()
                    }
                }
                else
                    pinListener.onCancelCreatePin()
            }

            override fun onDismissDialog(dialog: DialogInterface) {
                pinListener.onCancelCreatePin()
            }
        }

        fragment.show(activity.supportFragmentManager, "retype_pin_dialog")
    }

    /**
     * positiveButton is a string resource used as the button label and passed through checkPin to
     * the retry dialog, so a retry keeps the label of the first prompt.
     */
    private fun showPinLoginDialog(positiveButton: Int) {
        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_pin_login), positiveButton,
                R.string.button_cancel, null, false)
        fragment.pinDialogListener = object: PinDialogFragment.PinDialogListener() {
            override fun onClickButton(dialog: DialogInterface, button: Int) {
                if (button == DialogInterface.BUTTON_POSITIVE)
                    checkPin(fragment.pin, positiveButton)
                else
                    onCancelLoginPin()
            }

            override fun onDismissDialog(dialog: DialogInterface) {
                onCancelLoginPin()
            }
        }

        fragment.show(activity.supportFragmentManager, "pin_login_dialog")
    }

    private fun onCancelLoginPin() {
        pinListener.onCancelLoginPin()
    }

    private fun checkPin(pin: String, positiveButton: Int) {
        // Compared with == true, so any result other than true counts as a wrong PIN.
        if (securityManager.checkPin(pin) == true) {
            securityManager.resetPinLoginAttempts()

            var email = securityManager.username
            var password = securityManager.password

            // clear all credentials if pin login was disabled
            if (isChangeSettingMode) {
                securityManager.isPinLoginEnabled = false
                email = ""
                password = ""
            }

            pinListener.onEnterPinSuccess(email, password)
        }
        else if (isChangeSettingMode) {
            // Wrong PINs entered from the settings screen are not counted toward the limit; they
            // only reopen the retry dialog.
            showRetryPinLoginDialog(positiveButton)
        }
        else {
            // pin failed
            val attemptCount = securityManager.incrementFailedPinAttempt()
            if (attemptCount >= 3)
                showMaxPinLoginAttemptErrorDialog()
            else
                showRetryPinLoginDialog(positiveButton)
        }
    }

    private fun showRetryPinLoginDialog(positiveButton: Int) {
        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_pin_login_retry), positiveButton,
                R.string.button_cancel, null, false)
        fragment.pinDialogListener = object: PinDialogFragment.PinDialogListener() {
            override fun onClickButton(dialog: DialogInterface, button: Int) {
                // Dismissed here before checkPin may show another retry dialog.
                dialog.dismiss()
                if (button == DialogInterface.BUTTON_POSITIVE)
                    checkPin(fragment.pin, positiveButton)
                else
                    onCancelLoginPin()
            }

            override fun onDismissDialog(dialog: DialogInterface) {
                onCancelLoginPin()
            }
        }

        // The timestamp suffix gives each retry dialog its own fragment tag, so repeated retries
        // do not share one.
        fragment.show(activity.supportFragmentManager, "retry_pin_login_dialog" + System.currentTimeMillis())
    }

    private fun showPinsMismatchErrorDialog() {
        val dialogListener = object: PinDialogFragment.PinDialogListener() {
            override fun onClickButton(dialog: DialogInterface, button: Int) {
                if (button == DialogInterface.BUTTON_POSITIVE)
                    showEnterPinDialog()
                else
                    pinListener.onCancelCreatePin()
            }

            override fun onDismissDialog(dialog: DialogInterface) {
                pinListener.onCancelCreatePin()
            }
        }

        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_error),
                activity.getString(R.string.error_pins_dont_match),
                R.string.button_retry, R.string.button_cancel, dialogListener, true)
        fragment.show(activity.supportFragmentManager, "error_pins_dontmatch_dialog")
    }

    private fun showLoginFailedErrorDialog() {
        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_login_failed),
                activity.getString(R.string.error_login_failed),
                R.string.button_ok, 0, null, true)
        fragment.show(activity.supportFragmentManager, "login_failed_dialog")
    }

    private fun showMaxPinLoginAttemptErrorDialog() {
        // The PIN is cleared before the dialog appears, so it is gone whatever the user does. Both
        // a click and a dismiss report onMaxPinAttemptFail.
        securityManager.resetPin()
        val dialogListener = object: PinDialogFragment.PinDialogListener() {
            override fun onClickButton(dialog: DialogInterface, button: Int) {
                pinListener.onMaxPinAttemptFail()
            }

            override fun onDismissDialog(dialog: DialogInterface) {
                pinListener.onMaxPinAttemptFail()
            }
        }

        val fragment = PinDialogFragment.newInstance(activity.getString(R.string.title_error),
                activity.getString(R.string.error_max_pin_login_attempts),
                R.string.button_ok, 0, dialogListener, true)
        fragment.show(activity.supportFragmentManager, "max_pin_attempts_dialog")
    }
}
