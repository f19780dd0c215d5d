/*
 * Declares one call returning a refreshed bearer token as a nullable string.
 */
package com.sellano.app.model.api

interface OauthRefreshAuthenticatorDelegate {
    fun userOauthRefreshedBearerToken(): String?
}
