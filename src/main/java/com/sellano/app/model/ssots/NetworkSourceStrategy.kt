/*
 * Builds network-first LiveData streams of ApiResult on the IO dispatcher, for loads, posts and
 * multi-call loads. Each method first checks connectivity and then refresh-token expiry, emitting
 * an error and stopping if either check fails. Only after both checks pass does it emit loading
 * and call the network. Successful data goes to saveResultCall, and when a requestKey is given the
 * shared repositoryCache inherited from the base class is written or cleared.
 */
package com.sellano.app.model.ssots

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.sellano.app.model.ApiResult
import com.sellano.app.model.repository.RequestKey
import kotlinx.coroutines.Dispatchers

class NetworkSourceStrategy: AbstractSourceOfTruthStrategy() {

    override fun <T, A> loadLiveData(
        databaseQuery: () -> LiveData<T>,
        saveResultCall: suspend (A) -> Unit,
        networkCall: suspend () -> ApiResult<A>,
        requestKey: RequestKey?,
        emitImmediately: Boolean,
    ): LiveData<ApiResult<T>> =
        liveData (Dispatchers.IO) {
            // Connectivity is checked before token expiry, so an offline user with an expired
            // token gets the no-internet error.
            if(!isNetworkConnected()){
                val noInternetError = ApiResult.noInternetError<T>()
                emit(noInternetError)
                return@liveData
            }
            if(credentialStorage.isRefreshTokenExpired){
                val noAuthorizationError = ApiResult.noAuthorizationError<T>()
                emit(noAuthorizationError)
                return@liveData
            }

            // Observers of an offline or unauthorized request never see a loading state.
            emit(ApiResult.loading())
            val apiResult = networkCall.invoke()
            // A result that is neither success nor failed emits nothing after loading.
            if (apiResult.isSuccess) {
                val data = apiResult.data!!
                saveResultCall(data)

                // Without a key the data reaches only saveResultCall and is not cached.
                if (requestKey != null){
                    repositoryCache.saveToCache(requestKey, data!!)
                }

                // T is erased at runtime, so this cast does not check the value and passes the
                // network object on as T.
                @Suppress("UNCHECKED_CAST")
                emit(ApiResult.success(data as? T))
            } else if (apiResult.isFailed) {
                // The base class decides what the key's cache entry gets on failure before the
                // error is emitted; message and error must be non-null here.
                saveToCacheOnErrorResult(requestKey, apiResult)
                emit(ApiResult.error(apiResult.message!!, apiResult.error!!))
            }
        }

    /**
     * Unlike loadLiveData, the offline and unauthorized errors carry fallbackData, so the caller
     * can still show a value.
     */
    override fun <T> postLiveData(
        networkCall: suspend () -> ApiResult<T>,
        saveResultCall: suspend (T) -> Unit,
        requestKey: RequestKey?,
        fallbackData: T?
    ): LiveData<ApiResult<T>> {
        return liveData(Dispatchers.IO) {
            if(!isNetworkConnected()){
                val noInternetError = ApiResult.noInternetError(fallbackData)
                emit(noInternetError)
                return@liveData
            }
            if(credentialStorage.isRefreshTokenExpired){
                val noAuthorizationError = ApiResult.noAuthorizationError(fallbackData)
                emit(noAuthorizationError)
                return@liveData
            }

            emit(ApiResult.loading())
            val apiResult = networkCall.invoke()
            if (apiResult.isSuccess) {
                saveResultCall(apiResult.data!!)
                if (requestKey != null){
                    // A successful post clears the key's cached entry instead of storing the
                    // response.
                    repositoryCache.clearDataFor(requestKey)
                }
                // The network result is emitted unchanged on both success and failure.
                emit(apiResult)
            } else if (apiResult.isFailed) {
                emit(apiResult)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T, A> loadMultiCallLiveData(
        databaseQuery: () -> LiveData<List<T>>,
        saveResultCall: suspend (List<A>) -> Unit,
        requestKey: RequestKey?,
        vararg networkCall: (suspend () -> ApiResult<List<A>>)
    ): LiveData<ApiResult<List<T>>> =
        liveData (Dispatchers.IO) {
            if(!isNetworkConnected()){
                val noInternetError = ApiResult.noInternetError<List<T>>()
                emit(noInternetError)
                return@liveData
            }
            if(credentialStorage.isRefreshTokenExpired){
                val noAuthorizationError = ApiResult.noAuthorizationError<List<T>>()
                emit(noAuthorizationError)
                return@liveData
            }

            emit(ApiResult.loading())
            // A fresh cache entry is served after loading and skips every network call.
            if (repositoryCache != null && repositoryCache.hasFreshData(requestKey)) {
                val data = repositoryCache.getFromCache(requestKey!!) as List<T>
                emit(ApiResult.success(data))
                return@liveData
            }

            // Calls run one after another; the first failure stops the rest and is reported
            val mergedResults = mutableListOf<A>()
            // For example, calls returning [a, b] and [c] merge to [a, b, c]. If the second call
            // fails, [a, b] is neither saved nor cached.
            for (call in networkCall)
            {
                val resultData = call.invoke()
                if (resultData.isSuccess) {
                    mergedResults.addAll(resultData.data!!)
                } else {
                    emit(ApiResult.error(resultData.message!!, resultData.error!!))
                    return@liveData
                }
            }

            // Reached only when every call succeeded; the merged results are the final value.
            saveResultCall(mergedResults)
            if (requestKey != null){
                repositoryCache.saveToCache(requestKey, mergedResults)
            }
            // As in loadLiveData, this unchecked cast relabels the merged A items as T without
            // converting them.
            emit(ApiResult.success(mergedResults as List<T>))
        }
}
