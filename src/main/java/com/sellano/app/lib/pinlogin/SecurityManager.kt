/*
 * Stores the PIN-login state in encrypted shared preferences named from the key: an enabled flag
 * and a count of failed PIN attempts. Storing, reading and checking the PIN and the credentials is
 * left to subclasses, which keep their own entries in the same encryptedPreferences. Turning PIN
 * login off clears the count and the PIN before the flag is written. Saving a PIN stores it and
 * then sets the count back to zero.
 */
package com.sellano.app.lib.pinlogin

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.sellano.app.extension.createEncryptedSharedPreferences

abstract class SecurityManager(context: Context, key: String) {

    /**
     * One preferences file per key: key "main" opens "main_secured_preferences".
     */
    protected var encryptedPreferences: SharedPreferences =
        context.createEncryptedSharedPreferences("${key}_secured_preferences")

    var isPinLoginEnabled: Boolean get() =
            encryptedPreferences.getBoolean(KEY_PIN_LOGIN_ENABLED, false)
        set(enabled) {
        // Turning off resets the counter and calls resetPin first, so a later enable starts with
        // no PIN and zero failures.
        if(!enabled) {
            resetPinLoginAttempts()
            resetPin()
        }
        encryptedPreferences.edit().putBoolean(KEY_PIN_LOGIN_ENABLED, enabled).commit()
    }

    fun resetPinLoginAttempts() {
        encryptedPreferences.edit().putInt(KEY_PIN_ATTEMP_FAILS, 0).commit()
    }

    fun incrementFailedPinAttempt(): Int {
        // On a fresh store the first call returns 1, and commit writes synchronously, so the
        // returned count is the stored one.
        val currentCount = encryptedPreferences.getInt(KEY_PIN_ATTEMP_FAILS, 0) + 1
        encryptedPreferences.edit().putInt(KEY_PIN_ATTEMP_FAILS, currentCount).commit()
        return currentCount
    }

    val failedPinLoginAttempts: Int get() {
        return encryptedPreferences.getInt(KEY_PIN_ATTEMP_FAILS, 0)
    }

    /**
     * True only when the subclass's pin getter gives a string that is neither null nor empty.
     */
    val isPinSet: Boolean get() = !TextUtils.isEmpty(pin)

    protected abstract val pin: String?
    internal abstract val username: String?
    internal abstract val password: String?

    fun saveUsernameAndPassword(username: String, password: String) {
        // An empty username or password is ignored, and any pair already stored is left as it is.
        if (username.isEmpty() || password.isEmpty()) return
        encryptUsernameAndPassword(username, password)
    }

    fun savePin(pin: String) {
        encryptPin(pin)
        // A new PIN always starts with a failure count of zero.
        resetPinLoginAttempts()
    }

    abstract fun checkPin(pin: String?): Boolean

    fun holdSecret() {
    }

    abstract fun encryptUsernameAndPassword(email: String, password: String)

    abstract fun encryptPin(pin: String)

    abstract fun resetPin()

    abstract fun resetEmailAndPassword()

    companion object {
        // This class does not check it; the counter keeps rising past it.
        const val MAX_FAIL_ATTEMPS = 3

        private const val KEY_PIN_LOGIN_ENABLED = "pin_login_enabled"
        private const val KEY_PIN_ATTEMP_FAILS = "pin_attempt_fails"
    }

}
