/*
 * Holds in-memory results for the whole process, keyed by RequestKey id strings, with a second map
 * of save times that decides whether an entry is fresh. saveToCache stores a result under the
 * key's full id and also under one key for each day of its date range, all with the same
 * timestamp. getFromCache returns the stored value only while the entry is under five minutes old;
 * otherwise it nulls that entry in both maps. The public methods synchronize on the instance, but
 * the singleton itself is created lazily without locking.
 */
package com.sellano.app.model.repository

import com.sellano.app.util.currentTimeMillis
import timber.log.Timber

class RepositoryCache private constructor() {
    private val resultsCache = HashMap<String, Any?>()
    private val resultsAccessCache = HashMap<String, Long?>()

    companion object {
        private var instance: RepositoryCache? = null

        fun instance() = instance ?: RepositoryCache().apply {
            instance = this
        }

        // Five minutes in milliseconds. An entry saved at time t is fresh while now minus t is
        // below 300000.
        private const val MAX_TIME_ON_CACHE = 1000 * 60 * 5

        // Does nothing when no instance has been created yet.
        fun clear(requestKey: RequestKey) = instance?.clearDataFor(requestKey)
    }

    @Synchronized fun clear() {
        resultsCache.clear()
        resultsAccessCache.clear()
    }

    @Synchronized fun <T> saveToCache(requestKey: RequestKey, result: T) {
        val now = currentTimeMillis()

        // cache the full range api key
        resultsAccessCache[requestKey.toKeyId()] = now
        resultsCache[requestKey.toKeyId()] = result

        // cache all the specific day keys
        requestKey.makeDateRangeKeys().forEach {
            resultsAccessCache[it.toKeyId()] = now
            resultsCache[it.toKeyId()] = result
        }

        Timber.d("Save to RepositoryCache for request key: $requestKey, access time: $now")
    }

    @Synchronized fun hasFreshData(requestKey: RequestKey?): Boolean {
        return requestKey?.let {
            resultsAccessCache[it.toKeyId()]?.let { accessTime ->
                val hasFreshData = currentTimeMillis() - accessTime < (MAX_TIME_ON_CACHE)
                Timber.d("RepositoryCache request key: $requestKey.hasFreshData()=$hasFreshData")
                return@hasFreshData hasFreshData
            }
            Timber.d("RepositoryCache request key: $requestKey.hasFreshData()=false")
            return@hasFreshData false
        } ?: false
    }

    // Stale entries are cleared and Unit is returned in their place
    @Synchronized fun getFromCache(requestKey: RequestKey): Any? {
        return if (hasFreshData(requestKey)) {
            Timber.d("Returning RepositoryCache for request key: $requestKey")
            resultsCache[requestKey.toKeyId()]
        } else {
            clearDataForQuery(requestKey.toKeyId())
        }
    }

    @Synchronized fun clearDataFor(requestKey: RequestKey) {
        // Clears every entry whose id starts with the key's dataEntity, whatever its query part.
        resultsCache.keys
            .filter { requestKey.isAssociatedKey(it) }
            .forEach { clearDataForQuery(it) }
    }

    /**
     * Sets both entries to null instead of removing the keys, so hasFreshData finds no access time
     * and reports false for them.
     */
    private fun clearDataForQuery(requestKey: String) {
        Timber.d("Clearing RepositoryCache for request key: $requestKey")
        resultsAccessCache[requestKey] = null
        resultsCache[requestKey] = null
    }
}
