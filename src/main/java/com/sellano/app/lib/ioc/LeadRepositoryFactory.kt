/*
 * Koin definition function that returns a newly constructed LeadRepository on every invocation,
 * without reading the supplied scope or parameters.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.repository.LeadRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LeadRepositoryFactory : Function2<Scope, ParametersHolder, LeadRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LeadRepository {

        return LeadRepository()
    }
}
