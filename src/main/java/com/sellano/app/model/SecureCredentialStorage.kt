/*
 * Keeps tokens, their expiry times and the username in encrypted shared preferences, and hands the
 * password to a SecurityManager. saveTokens writes every token field in one edit and then stores
 * the password. Getters read the preferences on each access rather than caching. Expiry checks
 * compare the current time with the stored millisecond timestamps, and clearTokens resets
 * everything by saving a blank token.
 */
package com.sellano.app.model

import android.content.Context
import android.content.SharedPreferences

import com.sellano.app.data.Token
import com.sellano.app.extension.createEncryptedSharedPreferences
import com.sellano.app.lib.pinlogin.SecurityManager
import com.sellano.app.lib.pinlogin.SecurityManagerSimple
import com.sellano.app.util.currentTimeMillis

class SecureCredentialStorage constructor(context: Context) : CredentialStorage {

  /**
   * Because this is lazy, the SecurityManager is only built on the first password save, read or
   * reset.
   */
  private val securityManager: SecurityManager by lazy {
    SecurityManagerSimple(context, "secured_credential")
  }

  private var encryptedPreferences: SharedPreferences = context.createEncryptedSharedPreferences("secured_credentials")

  private fun getString(key: String, defValue: String?): String? =
    encryptedPreferences.getString(key, defValue)

  private fun getLong(key: String, defValue: Long): Long =
    encryptedPreferences.getLong(key, defValue)

  override fun saveTokens(token: Token, username: String, password: String?) {
    encryptedPreferences.edit()
      .putString(KEY_ACCESS_TOKEN, token.accessToken)
      .putLong(KEY_ACCESS_TOKEN_EXPIRY, token.accessTokenExpiry.time)
      .putString(KEY_REFRESH_TOKEN, token.refreshToken)
      .putLong(KEY_REFRESH_TOKEN_EXPIRY, token.refreshTokenExpiry.time)
      .putString(KEY_USERNAME, username)
      .apply()

    // A null password is passed on as an empty string.
    securityManager.saveUsernameAndPassword(username, password ?: "")
  }

  /**
   * This is true only for a non-empty access token. After logout it turns false, even though the
   * refresh token and username are kept.
   */
  override val isLoggedIn: Boolean
    get() = !accessToken.isNullOrEmpty()

  override var clientCredentialAccessToken: String?
    get() = getString(KEY_CLIENT_CREDENTIAL_ACCESS_TOKEN, null)
    set(value) {
      // Putting null removes the key, so the getter returns null again.
      encryptedPreferences.edit().putString(KEY_CLIENT_CREDENTIAL_ACCESS_TOKEN, value).apply()
    }

  override var fcmToken: String?
    get() = getString(KEY_FCM_TOKEN, null)
    set(value) {
      encryptedPreferences.edit().putString(KEY_FCM_TOKEN, value).apply()
    }

  /**
   * An absent key yields the empty default, so the !! does not throw when nothing was saved.
   */
  override val username: String
    get() = getString(KEY_USERNAME, "")!!

  override val password: String?
    get() = securityManager.password

  override val refreshToken: String
    get() = getString(KEY_REFRESH_TOKEN, "")!!

  override val accessToken: String?
    get() = getString(KEY_ACCESS_TOKEN, null)

  override var consumerPortalAuth: String?
    get() = getString(KEY_CONSUMER_PORTAL_AUTH, null)
    set(value) {
      encryptedPreferences.edit().putString(KEY_CONSUMER_PORTAL_AUTH, value).apply()
    }

  /**
   * Both expiries read 0 when nothing was saved, so with no stored expiry the two tokens count as
   * expired.
   */
  private val accessTokenExpiry: Long
    get() = getLong(KEY_ACCESS_TOKEN_EXPIRY, 0)

  private val refreshTokenExpiry: Long
    get() = getLong(KEY_REFRESH_TOKEN_EXPIRY, 0)

  /**
   * For example, with an expiry of 1,000,000 the token counts as expired once the current time
   * passes 990,000, which is ten seconds early.
   */
  override val isAccessTokenExpired: Boolean
    // subtracting 10000 to be safe
    get() = currentTimeMillis() > accessTokenExpiry - 10000

  /**
   * There is no margin here: the token counts as expired only strictly after the stored time.
   */
  override val isRefreshTokenExpired: Boolean
    get() = currentTimeMillis() > refreshTokenExpiry

  override fun clearTokens() {
    // Blanks tokens and username, sets both expiries to 1 so they read as expired, and removes the
    // stored password (saveTokens leaves it unchanged for an empty one).
    saveTokens(Token("", "", 1, 1), "", null)
    securityManager.resetEmailAndPassword()
  }

  /**
   * Only the access token is blanked. The refresh token, both expiries, the username and the
   * password all stay, unlike in clearTokens.
   */
  override fun logout() {
    encryptedPreferences.edit().putString(KEY_ACCESS_TOKEN, "").apply()
  }

  companion object {
    private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
    private const val KEY_ACCESS_TOKEN_EXPIRY = "KEY_ACCESS_TOKEN_EXPIRY"
    private const val KEY_CONSUMER_PORTAL_AUTH = "KEY_CONSUMER_PORTAL_AUTH"
    private const val KEY_FCM_TOKEN = "KEY_FCM_TOKEN"
    private const val KEY_CLIENT_CREDENTIAL_ACCESS_TOKEN = "KEY_CLIENT_CREDENTIAL_ACCESS_TOKEN"
    private const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
    private const val KEY_REFRESH_TOKEN_EXPIRY = "KEY_REFRESH_TOKEN_EXPIRY"
    private const val KEY_USERNAME = "KEY_USERNAME"
  }
}
