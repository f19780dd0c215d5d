/*
 * Stores the PIN, username and password AES-encrypted and Base64-encoded in the encrypted
 * preferences inherited from SecurityManager. encrypt and decrypt each build a cipher from makeKey
 * and makeIv. These read a random 16-byte secret and a 16-byte IV from the same preferences, and
 * create and commit them on first use. Values can only be decrypted while those two entries stay
 * in the store; without them decrypt ends in a RuntimeException.
 */
package com.sellano.app.lib.pinlogin

import android.content.Context
import android.util.Base64
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SecurityManagerSimple(app: Context, key: String) : SecurityManager(app, key) {
    override val pin: String?
        get() {
            val encryptedPin = encryptedPreferences.getString(KEY_PIN, null)
            return encryptedPin?.let { decrypt(it) }
        }

    override fun checkPin(pin: String?): Boolean {
        // A null PIN never matches; otherwise the input is compared with the decrypted stored PIN,
        // so with no PIN stored every input gives false.
        return if (pin == null) false else this.pin == pin
    }

    override val username: String?
        get() {
            val encryptedEmail = encryptedPreferences.getString(KEY_USERNAME, null)
            return encryptedEmail?.let { decrypt(it) }
        }

    override val password: String?
        get() {
            val encryptedPassword = encryptedPreferences.getString(KEY_PASSWORD, null)
            return encryptedPassword?.let { decrypt(it) }
        }

    override fun encryptUsernameAndPassword(username: String, password: String) {
        val encryptedEmail = encrypt(username)
        val encryptedPassword = encrypt(password)
        encryptedPreferences.edit()
            .putString(KEY_USERNAME, encryptedEmail)
            .putString(KEY_PASSWORD, encryptedPassword)
            .commit()
    }

    override fun encryptPin(pin: String) {
        val encryptedPin = encrypt(pin)
        encryptedPreferences.edit().putString(KEY_PIN, encryptedPin).commit()
    }

    override fun resetPin() {
        // Putting null removes the entry, so pin then returns null and isPinSet becomes false.
        encryptedPreferences.edit().putString(KEY_PIN, null).commit()
    }

    override fun resetEmailAndPassword() {
        encryptedPreferences.edit().putString(KEY_USERNAME, null)
                .putString(KEY_PASSWORD, null).commit()
    }

    fun encrypt(src: String): String {
        return try {
            val cipher = Cipher.getInstance(AES_MODE)
            cipher.init(Cipher.ENCRYPT_MODE, makeKey(), makeIv())
            // DEFAULT flags append a line break to the Base64 text; decrypt decodes with the same
            // flags, so it accepts it.
            Base64.encodeToString(cipher.doFinal(src.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            // Any cipher, padding or key failure reaches the caller as an unchecked
            // RuntimeException wrapping the cause.
            throw RuntimeException(e)
        }
    }

    fun decrypt(src: String): String {
        return try {
            val cipher = Cipher.getInstance(AES_MODE)
            cipher.init(Cipher.DECRYPT_MODE, makeKey(), makeIv())
            // Both directions use UTF-8, Kotlin's default for toByteArray and String(ByteArray),
            // so text survives the round trip.
            String(cipher.doFinal(Base64.decode(src, Base64.DEFAULT)))
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun makeIv(): AlgorithmParameterSpec {
        // One stored IV is used for every value, so encrypt and decrypt agree without keeping an
        // IV per entry; 16 bytes is the AES block size.
        val secretValue = encryptedPreferences.getString(KEY_IV, null)
                ?: createSecretKey(KEY_IV, 16)
        return IvParameterSpec(Base64.decode(secretValue, Base64.DEFAULT))
    }

    fun makeKey(): Key? {
        return try {
            val sha = MessageDigest.getInstance("SHA-256")
            val secretValue = encryptedPreferences.getString(KEY_SECRET_KEY, null)
                    ?: createSecretKey(KEY_SECRET_KEY, 16)
            // SHA-256 of the 16 stored bytes gives a 32-byte key, so the cipher runs as AES-256.
            SecretKeySpec(sha.digest(Base64.decode(secretValue, Base64.DEFAULT)), "AES")
        } catch (e: NoSuchAlgorithmException) {
            // A null key makes cipher.init throw, which encrypt and decrypt turn into a
            // RuntimeException.
            null
        }
    }

    private fun createSecretKey(keyName: String, keySize: Int): String {
        // The entry is read again, so a value that already exists is never overwritten.
        var secretValue = encryptedPreferences.getString(keyName, null)
        if (secretValue == null) {
            val newKey = ByteArray(keySize)
            SecureRandom().nextBytes(newKey)
            secretValue = Base64.encodeToString(newKey, Base64.DEFAULT)
            val editor = encryptedPreferences.edit()
            editor.putString(keyName, secretValue)
            // commit persists the value before returning, so the next makeKey or makeIv reads the
            // same bytes.
            editor.commit()
        }
        return secretValue
    }

    companion object {
        /**
         * With CBC and PKCS7 padding, a 4-character PIN pads to one 16-byte block, which is 24
         * Base64 characters plus a line break.
         */
        private const val AES_MODE = "AES/CBC/PKCS7Padding"
        private const val KEY_USERNAME = "key_username"
        private const val KEY_PASSWORD = "key_password"
        private const val KEY_PIN = "key_pin"
        private const val KEY_IV = "key_initialization_vector"
        private const val KEY_SECRET_KEY = "key_secret_key"
    }
}
