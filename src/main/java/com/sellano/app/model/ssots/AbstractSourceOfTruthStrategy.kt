/*
 * Builds LiveData streams of ApiResult that wrap network calls, database queries and a two-step
 * login, each run in a coroutine on the IO dispatcher. Network paths check connectivity first,
 * then refresh-token expiry (except login), and only then emit loading, so a failed precondition
 * yields a single error with no loading state. Successful single-call results go through the
 * caller's save callback and into the shared RepositoryCache under their RequestKey, where later
 * calls with useCache set can read them. Collaborators are injected lazily through Koin.
 */
package com.sellano.app.model.ssots

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.sellano.app.model.ApiResult
import com.sellano.app.model.AppException
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.repository.RepositoryCache
import com.sellano.app.model.repository.RequestKey
import com.sellano.app.util.DeviceUtil
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation of repository pattern which follows single source of truth strategy.
 * Data is loaded from database and network otherwise.
 */
abstract class AbstractSourceOfTruthStrategy : SingleSourceOfTruthStrategy, KoinComponent {

    protected val context: Context by inject()
    protected val credentialStorage: CredentialStorage by inject()
    protected val repositoryCache: RepositoryCache by inject()


    /**
     * Milliseconds the liveData block keeps running after its last observer goes inactive before
     * it is cancelled, here 12 seconds.
     */
    protected val coroutineTimeout = 12000L

    override fun cache(): RepositoryCache {
        return repositoryCache
    }

    override fun <T, A> loadDataFromNetwork(saveResultCall: suspend (A) -> Unit,
                                            networkCall: suspend () -> ApiResult<A>,
                                            requestKey: RequestKey?,
                                            useCache: Boolean
    ): LiveData<ApiResult<T>> {
        return liveData<ApiResult<T>>(Dispatchers.IO, coroutineTimeout) {
            // Stop querying if no internet connection
            if (!isNetworkConnected()) {
                emit(ApiResult.noInternetError())
                return@liveData
            }

            // Unauthorized error if refresh token is expired
            if (credentialStorage.isRefreshTokenExpired) {
                emit(ApiResult.noAuthorizationError())
                return@liveData
            }

            emit(ApiResult.loading())

            // Check if there is valid cache data
            if (useCache && repositoryCache.hasFreshData(requestKey)) {
                // A cache hit skips both the network call and saveResultCall. The cast to T is
                // unchecked, so the stored value's type must match what the caller expects.
                @Suppress("UNCHECKED_CAST")
                emit(ApiResult.success(repositoryCache.getFromCache(requestKey!!) as? T))
                return@liveData
            }

            // Call network request
            val result = networkCall()
            // A result that is neither successful nor failed emits nothing more, leaving observers
            // on the loading state.
            if (result.isSuccess) {
                val resultData = result.data!!
                // Runs the caller's save before caching and emitting, so persisted data is in
                // place when observers receive success.
                saveResultCall(resultData)

                if (requestKey != null) {
                    repositoryCache.saveToCache(requestKey, resultData)
                }

                @Suppress("UNCHECKED_CAST")
                emit(ApiResult.success(resultData as? T))
            } else if (result.isFailed) {
                // A not-found failure may record a null cache entry for this key before the error
                // is emitted.
                saveToCacheOnErrorResult(requestKey, result)
                emit(ApiResult.error(result.message!!, result.error!!))
            }
        }
    }

    override fun loadMultiCallFromNetwork(
            emitSuccess: Boolean,
            vararg networkCall: suspend () -> ApiResult<*>
    ): LiveData<ApiResult<Int>> {
        return liveData(Dispatchers.IO, coroutineTimeout) {
            // Stop querying if no internet connection
            if (!isNetworkConnected()) {
                emit(ApiResult.noInternetError())
                return@liveData
            }

            // Unauthorized error if refresh token is expired
            if (credentialStorage.isRefreshTokenExpired) {
                emit(ApiResult.noAuthorizationError())
                return@liveData
            }

            emit(ApiResult.loading())

            // Lets observers act before any call runs; progress loading states still follow.
            if (emitSuccess) {
                emit(ApiResult.success(0))
            }

            // Call each network call
            var errorResult: ApiResult<*>? = null
            // Calls run one after another and all of them run even after a failure; only the first
            // failure is kept. With three calls, progress goes loading(1), (2), (3), then
            // loading(4) once all finish.
            networkCall.indices.forEach { index ->
                emit(ApiResult.loading(index + 1))

                val result = networkCall[index]()
                if (result.isFailed && errorResult == null) {
                    errorResult = result
                }
            }

            emit(ApiResult.loading(networkCall.size + 1))
            if (errorResult != null) {
                emit(ApiResult.error(errorResult!!.message!!, errorResult!!.error!!))
            } else {
                emit(ApiResult.success(0))
            }
        }
    }

    override fun <T> loadDataFromDb(databaseQuery: () -> LiveData<T>): LiveData<ApiResult<T>> {
        // No timeout argument and no connectivity check; emitSource forwards every later database
        // change as a new success.
        return liveData<ApiResult<T>>(Dispatchers.IO) {
            val source = databaseQuery().map {
                ApiResult.success<T>(it)
            }
            emitSource(source)
        }
    }

    override fun <T, A> postLoginLiveData(loginCall: suspend () -> ApiResult<T>,
                                          saveLoginResultCall: suspend (T) -> Unit,
                                          userInfoCall: suspend () -> ApiResult<A>,
                                          saveUserInfoResultCall: suspend (A) -> Unit
    ): LiveData<ApiResult<A>> {
        // Unlike the other network paths, refresh-token expiry is not checked here, since login
        // obtains new credentials.
        return liveData(Dispatchers.IO, coroutineTimeout) {
            // Stop querying if no internet connection
            if (!isNetworkConnected()) {
                emit(ApiResult.noInternetError())
                return@liveData
            }

            emit(ApiResult.loading())

            // Call login network call
            val result = loginCall()
            if (result.isSuccess) {
                saveLoginResultCall(result.data!!)

                // Call get user information network call
                val userInfoResult = userInfoCall()
                if (userInfoResult.isSuccess) {
                    saveUserInfoResultCall(userInfoResult.data!!)
                }
                // The user-info result is emitted as it is, so its failure reaches observers even
                // though login itself succeeded and was saved.
                emit(userInfoResult)
            } else if (result.isFailed) {
                emit(ApiResult.error(result.message!!, result.error!!))
            }
        }
    }



    // region Utility Methods
    protected fun isNetworkConnected(): Boolean {
        return DeviceUtil.isNetworkConnected(context)
    }

    protected fun <T> saveToCacheOnErrorResult(requestKey: RequestKey?, apiResult: ApiResult<T>) {
        // Only not-found failures with a key are cached, stored as null so the key has an entry
        // despite having no data.
        if (apiResult.isFailed && apiResult.error is AppException.NotFoundException && requestKey != null) {
            repositoryCache.saveToCache(requestKey, null)
        }
    }
    // endregion
}
