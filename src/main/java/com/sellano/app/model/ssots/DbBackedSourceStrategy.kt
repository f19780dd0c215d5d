package com.sellano.app.model.ssots

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.sellano.app.model.ApiResult
import com.sellano.app.model.repository.RequestKey

import kotlinx.coroutines.Dispatchers

/**
 * Source of truth strategy backed by a database query and refreshed from network calls.
 */
class DbBackedSourceStrategy : AbstractSourceOfTruthStrategy() {


    internal fun hasFreshData(requestKey: RequestKey?): Boolean =
        repositoryCache.hasFreshData(requestKey)

    override fun <T> postLiveData(
        networkCall: suspend () -> ApiResult<T>,
        saveResultCall: suspend (T) -> Unit,
        requestKey: RequestKey?,
        fallbackData: T?
    ): LiveData<ApiResult<T>> = liveData(Dispatchers.IO, coroutineTimeout) {
        // Without a connection no network call is made; the fallback data travels with the
        // no-internet result so callers can still show something.
        if (!isNetworkConnected()) {
            emit(ApiResult.noInternetError(fallbackData))
            return@liveData
        }

        emit(ApiResult.loading())
        val responseStatus = networkCall()

        when {
            responseStatus.isSuccess -> {
                // The cached entry for this key is cleared before saving, so a later freshness
                // check does not treat the old entry as current after a post.
                requestKey?.let { repositoryCache.clearDataFor(it) } //clear data cache
                saveResultCall(responseStatus.data!!)
                emit(responseStatus)
            }

            responseStatus.isFailed -> emit(responseStatus)
        }
    }

    override fun <T, A> loadLiveData(
        databaseQuery: () -> LiveData<T>,
        saveResultCall: suspend (A) -> Unit,
        networkCall: suspend () -> ApiResult<A>,
        requestKey: RequestKey?,
        emitImmediately: Boolean
    ): LiveData<ApiResult<T>> {

        return liveData(Dispatchers.IO, coroutineTimeout) {

            val currentData = databaseQuery().map { ApiResult.success<T>(it) }
            // When emitImmediately is false and the cache is stale, database rows are held back
            // and loading is emitted instead, so outdated data is not shown before the refresh.
            val shouldFetchFromCache = emitImmediately || hasFreshData(requestKey)

            //start by emitting the cached data
            if (shouldFetchFromCache) {
                emitSource(currentData)
            } else {
                emit(ApiResult.loading())
            }

            //make the network call
            val networkResponse = networkCall()

            when {
                networkResponse.isSuccess -> {
                    saveResultCall(networkResponse.data!!)
                    requestKey?.let {
                        repositoryCache.saveToCache(requestKey, networkResponse.data!!) //keep track of the last time we refreshed data
                    }

                    //if we didn't show the data immediately after pull from DB, then wait until we've saved the network results before re-emitting
                    if (!shouldFetchFromCache) {
                        // Attaching the database source only after saving means the first rows
                        // observers see already include the network result.
                        emitSource(currentData)
                    }
                }

                networkResponse.isFailed -> {
                    //In case of failure, we still need to emit the failure to allow for full error experience.
                    saveToCacheOnErrorResult(requestKey, networkResponse)
                    // A failure emits the error first, then switches to the database source;
                    // emitSource replaces the plain emit, so observers see the error once and then
                    // the stored rows.
                    emit(ApiResult.error(networkResponse.message!!, networkResponse.error!!)) // in case of failure, we try to use the current cache.
                    emitSource(currentData)
                }
            }
        }
    }

    /**
     * Important that the networkCall functions are fired in the order you want them to execute.
     */
    override fun <T, A> loadMultiCallLiveData(
        databaseQuery: () -> LiveData<List<T>>,
        saveResultCall: suspend (List<A>) -> Unit,
        requestKey: RequestKey?,
        vararg networkCall: suspend () -> ApiResult<List<A>>
    ): LiveData<ApiResult<List<T>>> {
        return liveData(Dispatchers.IO, coroutineTimeout) {

            val currentData =
                databaseQuery().map { ApiResult.success<List<T>>(it) } //keep reference to our live data for later
            val shouldFetch = hasFreshData(requestKey)

            //start by emitting the cached data
            if (shouldFetch) {
                emitSource(currentData)
            } else {
                emit(ApiResult.loading())
            }

            //make the network calls (in the order they were passed to this function, since calls could
            //  be dependent upon particular order)
            val finalPayload = mutableListOf<A>()
            // Calls run one after another in argument order, and the first failed call stops the
            // rest, so saveResultCall never runs with a partial payload.
            for (call in networkCall) {
                val networkResponse = call()

                when {
                    networkResponse.isSuccess -> {
                        finalPayload.addAll(networkResponse.data!!)
                        requestKey?.let {
                            // The cache entry is rewritten after every successful call with the
                            // growing payload, so a later failure still leaves the freshness mark
                            // from the last success.
                            repositoryCache.saveToCache(
                                requestKey,
                                finalPayload
                            ) //keep track of the last time we refreshed data
                        }
                    }

                    else -> {
                        emit(
                            ApiResult.error(
                                networkResponse.message!!,
                                networkResponse.error!!
                            )
                        ) // in case of failure, we try to use the current cache.
                        emitSource(currentData)
                        return@liveData
                    }
                }
            }

            saveResultCall(finalPayload)
            // When the cached data was already attached at the start, emitting it again is
            // skipped, because that source keeps delivering the saved rows.
            if (!shouldFetch) {
                emitSource(currentData)
            }
        }
    }
}
