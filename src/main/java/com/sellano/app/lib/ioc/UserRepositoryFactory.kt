/*
 * Koin definition function that returns a newly constructed UserRepository on every invocation,
 * without reading the supplied scope or parameters.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {

        return UserRepository()
    }
}
