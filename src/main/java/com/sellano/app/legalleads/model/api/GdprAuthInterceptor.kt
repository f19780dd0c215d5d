package com.sellano.app.legalleads.model.api

import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.api.AuthInterceptor
import okhttp3.Request

/**
 * Agreements are logged for the signed-in user, so the portal gets that user's access token.
 */
class GdprAuthInterceptor(private val credentialStorage: CredentialStorage) : AuthInterceptor() {

    override fun configureAuthentication(request: Request, builder: Request.Builder, requestUrl: String) {
        val accessToken = credentialStorage.accessToken
        // With no stored token the request goes out with no Authorization header at all.
        if (!accessToken.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $accessToken")
        }
    }
}
