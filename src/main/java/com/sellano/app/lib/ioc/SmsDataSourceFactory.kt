/*
 * Supplies SmsDataSource to the Koin graph. Each invoke constructs a new instance that takes no
 * dependencies from the scope.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.datasource.SmsDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmsDataSourceFactory : Function2<Scope, ParametersHolder, SmsDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmsDataSource {
        return SmsDataSource()
    }
}
