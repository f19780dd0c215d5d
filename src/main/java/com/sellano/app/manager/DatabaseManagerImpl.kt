/*
 * Implements data wiping with an injected database and cache; each call launches a fire-and-forget
 * coroutine, so callers return before the work finishes.
 */
package com.sellano.app.manager

import com.sellano.app.model.database.AppDatabase
import com.sellano.app.model.repository.RepositoryCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatabaseManagerImpl : DatabaseManager, KoinComponent {

    private val appDatabase: AppDatabase by inject()
    private val repositoryCache: RepositoryCache by inject()

    override fun logout() {
        GlobalScope.launch {
            appDatabase.clearVolatileTables()
        }
    }

    override fun clear() {
        GlobalScope.launch {
            appDatabase.clear()
            // Unlike logout, which clears only volatile tables, a full clear also empties the
            // repository cache.
            repositoryCache.clear()
        }
    }
}
