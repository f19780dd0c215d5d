/*
 * Koin definition function that builds UpdateLeadStatusUseCase instances.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.lead.UpdateLeadStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateLeadStatusUseCaseFactory : (Scope, ParametersHolder) -> UpdateLeadStatusUseCase {
    /**
     * Nothing is read from the scope or the parameters. Every call constructs a new object.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UpdateLeadStatusUseCase {
        return UpdateLeadStatusUseCase()
    }
}
