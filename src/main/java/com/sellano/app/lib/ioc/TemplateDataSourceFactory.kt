/*
 * Supplies TemplateDataSource to the Koin graph. Each invoke constructs a new instance that takes
 * no dependencies from the scope.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.datasource.TemplateDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TemplateDataSourceFactory : Function2<Scope, ParametersHolder, TemplateDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TemplateDataSource {
        return TemplateDataSource()
    }
}
