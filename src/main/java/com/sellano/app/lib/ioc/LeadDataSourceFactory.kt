/*
 * Supplies LeadDataSource to the Koin graph. Each invoke constructs a new instance that takes no
 * dependencies from the scope.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.datasource.LeadDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LeadDataSourceFactory : Function2<Scope, ParametersHolder, LeadDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LeadDataSource {
        return LeadDataSource()
    }
}
