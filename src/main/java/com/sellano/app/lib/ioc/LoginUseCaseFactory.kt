/*
 * Koin definition function that builds LoginUseCase.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.LoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUseCaseFactory : (Scope, ParametersHolder) -> LoginUseCase {
    /**
     * Takes nothing from its arguments and constructs a new LoginUseCase per call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginUseCase {
        return LoginUseCase()
    }
}
