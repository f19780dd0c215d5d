/*
 * Fetches a LeadDao from Koin each time the object is called, which keeps the lookup deferred
 * until the DAO is needed.
 */
package com.sellano.app.legalleads.model.repository

import com.sellano.app.legalleads.model.database.dao.LeadDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LeadDaoInjection(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> LeadDao {
    /**
     * The scope used depends on the component type: its own scope for a KoinScopeComponent, the
     * root scope otherwise.
     */
    override fun invoke(): LeadDao =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
