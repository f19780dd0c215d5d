/*
 * Koin definition function that returns a newly constructed CommRepository on every invocation,
 * without reading the supplied scope or parameters.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.repository.CommRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommRepositoryFactory : Function2<Scope, ParametersHolder, CommRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CommRepository {

        return CommRepository()
    }
}
