/*
 * Resolves a LeadDataSource through Koin on each call, serving as a function that defers the
 * lookup.
 */
package com.sellano.app.legalleads.model.repository

import com.sellano.app.legalleads.model.datasource.LeadDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LeadDataSourceInjection(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> LeadDataSource {
    /**
     * The lookup uses the component's own scope if it implements KoinScopeComponent and the root
     * scope if not, passing the qualifier and parameters as given.
     */
    override fun invoke(): LeadDataSource =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
