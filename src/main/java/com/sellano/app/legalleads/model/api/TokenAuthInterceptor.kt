/*
 * The token is read each time configureAuthentication runs, so a stored token that changes applies
 * to later requests.
 */
package com.sellano.app.legalleads.model.api

import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.api.AuthInterceptor
import okhttp3.Request

/**
 * Sends the signed-in user's access token as a bearer token.
 */
class TokenAuthInterceptor(private val credentialStorage: CredentialStorage) : AuthInterceptor() {

    override fun configureAuthentication(request: Request, builder: Request.Builder, requestUrl: String) {
        val accessToken = credentialStorage.accessToken
        // With no token, or an empty one, no header is added.
        if (!accessToken.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $accessToken")
        }
    }
}
