/*
 * Koin definition function that supplies GetLeadUseCase objects.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.lead.GetLeadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLeadUseCaseFactory : (Scope, ParametersHolder) -> GetLeadUseCase {
    /**
     * Uses neither argument. Each call constructs a fresh, argument-free instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetLeadUseCase {
        return GetLeadUseCase()
    }
}
