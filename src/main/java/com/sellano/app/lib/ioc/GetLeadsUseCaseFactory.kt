/*
 * Definition function in Koin's (Scope, ParametersHolder) shape that creates GetLeadsUseCase.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.lead.GetLeadsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLeadsUseCaseFactory : (Scope, ParametersHolder) -> GetLeadsUseCase {
    /**
     * Needs no scope lookups or parameters. It returns a new object each time.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetLeadsUseCase {
        return GetLeadsUseCase()
    }
}
