/*
 * Koin definition function that supplies SearchLeadsUseCase instances.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.legalleads.model.usecase.lead.SearchLeadsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchLeadsUseCaseFactory : (Scope, ParametersHolder) -> SearchLeadsUseCase {
    /**
     * The scope and parameters go unused. A new object is returned each time.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SearchLeadsUseCase {
        return SearchLeadsUseCase()
    }
}
