/*
 * Supplies CommDataSource to the Koin graph. Each invoke constructs a new instance that takes no
 * dependencies from the scope.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.datasource.CommDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommDataSourceFactory : Function2<Scope, ParametersHolder, CommDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommDataSource {
        return CommDataSource()
    }
}
