package com.sellano.app.legalleads.model.api

import com.sellano.app.model.api.AuthInterceptor
import okhttp3.Credentials
import okhttp3.Request

/**
 * The sign-in service knows the app as a public client: its id with an empty secret, sent as
 * basic authentication.
 */
class BasicAuthInterceptor : AuthInterceptor() {

    override fun configureAuthentication(request: Request, builder: Request.Builder, requestUrl: String) {
        // Credentials.basic Base64-encodes "id:" under the Basic scheme. header() replaces any
        // Authorization value already set.
        builder.header("Authorization", Credentials.basic(CLIENT_ID, ""))
    }

    companion object {
        const val CLIENT_ID = "legalleads-android"
    }
}
