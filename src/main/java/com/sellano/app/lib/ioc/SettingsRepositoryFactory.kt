/*
 * Koin definition function that returns a newly constructed SettingsRepository on every
 * invocation, without reading the supplied scope or parameters.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsRepositoryFactory : Function2<Scope, ParametersHolder, SettingsRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRepository {

        return SettingsRepository()
    }
}
