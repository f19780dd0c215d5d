/*
 * Supplies the delegate's bearer token by forwarding to a private helper, which yields null, so
 * callers receive no token.
 */
package com.sellano.app.model.api

import com.sellano.app.model.CredentialStorage

class OauthRefreshDelegateImpl(
    private val credentialStorage: CredentialStorage
) : OauthRefreshAuthenticatorDelegate {

    override fun userOauthRefreshedBearerToken(): String? {
        return refreshedBearerToken()
    }

    private fun refreshedBearerToken(): String? {
        return null
    }

    private fun relogin(): String? {
        return null
    }

}
