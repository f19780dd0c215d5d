/*
 * Koin definition function that returns a newly constructed AuthRepository each time it is
 * invoked, ignoring both the scope and any parameters.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.repository.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRepositoryFactory : Function2<Scope, ParametersHolder, AuthRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository {

        return AuthRepository()
    }
}
