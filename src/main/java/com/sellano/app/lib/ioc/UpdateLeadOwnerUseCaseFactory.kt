/*
 * Koin definition function that produces UpdateLeadOwnerUseCase objects.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.lead.UpdateLeadOwnerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateLeadOwnerUseCaseFactory : (Scope, ParametersHolder) -> UpdateLeadOwnerUseCase {
    /**
     * Uses no injected dependencies or parameters. Each call returns a new UpdateLeadOwnerUseCase.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UpdateLeadOwnerUseCase {
        return UpdateLeadOwnerUseCase()
    }
}
