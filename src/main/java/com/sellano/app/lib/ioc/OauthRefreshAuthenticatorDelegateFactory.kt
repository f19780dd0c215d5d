/*
 * Supplies the OauthRefreshAuthenticatorDelegate binding by wrapping the scope's CredentialStorage
 * in an OauthRefreshDelegateImpl, so CredentialStorage must be defined before this factory is
 * resolved.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.api.OauthRefreshAuthenticatorDelegate
import com.sellano.app.model.api.OauthRefreshDelegateImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OauthRefreshAuthenticatorDelegateFactory : Function2<Scope, ParametersHolder, OauthRefreshAuthenticatorDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OauthRefreshAuthenticatorDelegate {
        return OauthRefreshDelegateImpl(scope.get<CredentialStorage>())
    }
}
