/*
 * Picks, on first use, a biometric delegate when the device can authenticate with biometrics and
 * the PIN-based one otherwise, then forwards the login calls to it. PinListener carries results
 * back to the caller, and LoginDelegate is the contract both delegates meet.
 */
package com.sellano.app.lib.pinlogin

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity

class LoginManager(private val activity: AppCompatActivity, private val pinListener: PinListener) {

    interface PinListener {
        fun onCancelCreatePin()
        fun onCancelLoginPin()
        fun onContinueLogin()
        fun onEnterPinSuccess(email: String?, password: String?)
        fun onMaxPinAttemptFail()
        fun onPinCreateSuccess(message: String)
    }

    interface LoginDelegate {
        fun onOpenLoginScreen()
        fun onSystemLoginSuccess(email: String, password: String)
        fun onPinLoginChange(enabled: Boolean)
        fun onSystemLoginFailed()
        fun failedLoginAttempts(): Int
        fun isPinLoginEnabled(): Boolean
        fun isPinSet(): Boolean
    }

    /**
     * Chosen once and cached, so later changes in biometric availability do not switch delegates.
     * The cast holds because AppCompatActivity is a FragmentActivity.
     */
    private val loginDelegate: LoginDelegate by lazy {
        if (isBiometricLoginAvailable()) {
            BiometricLoginManager(activity as FragmentActivity, pinListener)
        } else {
            PinLoginManager(activity as FragmentActivity, pinListener)
        }
    }

    fun isBiometricLoginAvailable(): Boolean {
        val biometricManager = BiometricManager.from(activity)
        // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
        // selects the PIN delegate.
        val canAuthenticate = biometricManager.canAuthenticate()
        return (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS)
    }

    fun getFailedLoginAttempts(): Int {
        return loginDelegate.failedLoginAttempts()
    }

    fun isPinLoginEnabled(): Boolean {
        return loginDelegate.isPinLoginEnabled()
    }

    fun isPinSet(): Boolean {
        return loginDelegate.isPinSet()
    }

    /**
     * The delegate is asked to prompt only while PIN login is enabled.
     */
    fun onOpenLoginScreen() {
        if (loginDelegate.isPinLoginEnabled()) {
            loginDelegate.onOpenLoginScreen()
        }
    }

    fun onSystemLoginSuccess(email: String, password: String) {
        loginDelegate.onSystemLoginSuccess(email, password)
    }

    fun onPinLoginChange(enabled: Boolean) {
        loginDelegate.onPinLoginChange(enabled)
    }

    fun onSystemLoginFailed() {
        loginDelegate.onSystemLoginFailed()
    }

    fun onSystemLogout() {

    }
}
