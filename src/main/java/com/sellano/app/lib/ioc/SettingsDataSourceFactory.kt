/*
 * Supplies SettingsDataSource to the Koin graph. Each invoke constructs a new instance that takes
 * no dependencies from the scope.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.datasource.SettingsDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsDataSourceFactory : Function2<Scope, ParametersHolder, SettingsDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsDataSource {
        return SettingsDataSource()
    }
}
