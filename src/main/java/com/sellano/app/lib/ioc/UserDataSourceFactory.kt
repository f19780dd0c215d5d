/*
 * Supplies UserDataSource to the Koin graph. Each invoke constructs a new instance that takes no
 * dependencies from the scope.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.datasource.UserDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDataSourceFactory : Function2<Scope, ParametersHolder, UserDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserDataSource {
        return UserDataSource()
    }
}
