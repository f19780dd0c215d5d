/*
 * Koin definition function that hands back whatever RepositoryCache.instance() returns instead of
 * constructing a cache, ignoring scope and parameters.
 */
package com.sellano.app.lib.ioc

import com.sellano.app.model.repository.RepositoryCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryCacheFactory : Function2<Scope, ParametersHolder, RepositoryCache> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryCache {

        return RepositoryCache.instance()
    }
}
