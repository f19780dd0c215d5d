package com.sellano.app.model.api

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by repeating the request with the bearer token the delegate refreshed; without
 * one the 401 stands.
 */
class OauthRefreshAuthenticator(
    private val delegate: OauthRefreshAuthenticatorDelegate
) : Authenticator {

    /**
     * Returning null makes OkHttp stop and deliver the 401 to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val bearerToken = delegate.userOauthRefreshedBearerToken() ?: return null
        // header replaces any Authorization already on the request rather than adding a second
        // one.
        return response.request.newBuilder()
            .header("Authorization", "Bearer $bearerToken")
            .build()
    }
}
