/*
 * Supplies AuthDataSource to the Koin graph. Each invoke returns a new instance that takes no
 * dependencies from the scope.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.datasource.AuthDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthDataSourceFactory : Function2<Scope, ParametersHolder, AuthDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthDataSource {
        return AuthDataSource()
    }
}
