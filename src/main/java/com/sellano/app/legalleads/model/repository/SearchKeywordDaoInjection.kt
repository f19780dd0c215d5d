/*
 * Provides a SearchKeywordDao on demand, running a fresh Koin lookup each time it is invoked.
 */
package com.sellano.app.legalleads.model.repository

import com.sellano.app.legalleads.model.database.dao.SearchKeywordDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SearchKeywordDaoInjection(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> SearchKeywordDao {
    /**
     * A KoinScopeComponent resolves from its own scope and other components resolve from the root
     * scope, with the qualifier and parameters forwarded to get.
     */
    override fun invoke(): SearchKeywordDao =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(qualifier, parameters)
}
