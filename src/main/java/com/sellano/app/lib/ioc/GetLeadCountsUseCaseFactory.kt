/*
 * Koin definition function that builds a GetLeadCountsUseCase.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.lead.GetLeadCountsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLeadCountsUseCaseFactory : (Scope, ParametersHolder) -> GetLeadCountsUseCase {
    /**
     * Ignores the scope and the parameters, and returns a new instance on every call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetLeadCountsUseCase {
        return GetLeadCountsUseCase()
    }
}
