/*
 * Base for repositories that fetch a SingleSourceOfTruthStrategy from Koin and clear its cached
 * data under a key built per subclass.
 */
package com.sellano.app.model.repository

import com.sellano.app.model.ssots.SingleSourceOfTruthStrategy
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

abstract class DbBackedRepository : KoinComponent {
    protected val sourceOfTruth: SingleSourceOfTruthStrategy by lazy(KoinPlatformTools.defaultLazyMode()) {
        when (this) {
            is KoinScopeComponent -> scope.get()
            else -> getKoin().scopeRegistry.rootScope.get()
        }
    }

    /**
     * Named after the runtime class's simple name, so each subclass gets its own key.
     */
    val requestKey: RequestKey by lazy { RequestKey.create(this) }

    fun clearCache() {
        sourceOfTruth.clearCache(requestKey)
    }
}
