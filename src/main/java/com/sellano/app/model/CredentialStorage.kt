/*
 * Declares storage for the signed-in user's tokens and credentials: saveTokens records a token
 * with its user, the expiry flags report on it, and clearTokens and logout reset it.
 */
package com.sellano.app.model

import com.sellano.app.data.Token

interface CredentialStorage {
  fun saveTokens(token: Token, username: String, password: String?)

  val isLoggedIn: Boolean
  var clientCredentialAccessToken: String?
  var fcmToken: String?
  val username: String
  val password: String?
  val refreshToken: String
  val accessToken: String?
  var consumerPortalAuth: String?
  val isAccessTokenExpired: Boolean
  val isRefreshTokenExpired: Boolean

  fun clearTokens()
  fun logout()
}
