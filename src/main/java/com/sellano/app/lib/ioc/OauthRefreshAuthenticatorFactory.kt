/*
 * Resolves an OauthRefreshAuthenticatorDelegate from the scope and wraps it in an
 * OauthRefreshAuthenticator. The delegate binding must therefore be registered before this factory
 * can resolve.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.model.api.OauthRefreshAuthenticator
import com.sellano.app.model.api.OauthRefreshAuthenticatorDelegate

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OauthRefreshAuthenticatorFactory : Function2<Scope, ParametersHolder, OauthRefreshAuthenticator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OauthRefreshAuthenticator {
        return OauthRefreshAuthenticator(scope.get<OauthRefreshAuthenticatorDelegate>())
    }
}
