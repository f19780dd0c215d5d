/*
 * Looks up a CommunicationDao from Koin on every invocation, so a holder keeps a lookup function
 * rather than an instance.
 */
package com.sellano.app.legalleads.model.repository

import com.sellano.app.legalleads.model.database.dao.CommunicationDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CommunicationDaoInjection(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> CommunicationDao {
    /**
     * A KoinScopeComponent resolves from its own scope and any other component from the root
     * scope, with qualifier and parameters passed through unchanged.
     */
    override fun invoke(): CommunicationDao =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
