package com.sellano.app.model.ssots

import androidx.lifecycle.LiveData
import com.sellano.app.App
import com.sellano.app.model.ApiResult
import com.sellano.app.model.repository.RepositoryCache
import com.sellano.app.model.repository.RequestKey
import com.sellano.app.util.DeviceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementations supply the cache that clearCache works on; launchInCoroutineScope needs nothing
 * from them.
 */
interface SingleSourceOfTruthStrategy {

    fun cache(): RepositoryCache

    /**
     * Only the entry for this key is dropped, leaving other cached requests in place.
     */
    fun clearCache(requestKey: RequestKey) {
        cache().clearDataFor(requestKey)
    }

    /**
     * This function fetches data from the network and saves it to disk and just returns status of
     * network request. You can listen for errors / status updates using the return LiveData
     */
    fun <T, A> loadDataFromNetwork(saveCallResult: suspend (A) -> Unit, createCall: suspend () -> ApiResult<A>,
                                   key: RequestKey?, useCache: Boolean = true): LiveData<ApiResult<T>>

    /**
     * This function fetches data from database using the databaseQuery param.
     */
    fun <T> loadDataFromDb(databaseQuery: () -> LiveData<T>): LiveData<ApiResult<T>>

    /**
     * This function fetches data from DB using the databaseQuery param and emits it onto the returned
     * LiveData as [ApiResult.Success]
     * It also fetches data from the network and saves it to disk using the networkCall.
     */
    fun <T, A> loadLiveData(loadFromDb: () -> LiveData<T>, saveCallResult: suspend (A) -> Unit,
                            createCall: suspend () -> ApiResult<A>,
                            key: RequestKey? = null, emitImmediately: Boolean = false): LiveData<ApiResult<T>>

    /**
     * This function fetches data from the network for multiple calls. It saves the result for each call to disk.
     * Return a LiveData object with only an error state or a success state with no values
     * @param emitSuccess Forces posting a successful [ApiResult] on completion.
     */
    fun loadMultiCallFromNetwork(emitSuccess: Boolean, vararg networkCall: suspend () -> ApiResult<*>): LiveData<ApiResult<Int>>

    /**
     * This function fetches data from DB using the databaseQuery param and emits it onto the returned
     * LiveData as [ApiResult.Success]
     * It also fetches data from the multiple network calls and saves it to disk using the networkCall.
     * @param networkCall Any number of suspendable network calls that accept a request body. Example: A condition query
     */
    fun <T, A> loadMultiCallLiveData(
            databaseQuery: () -> LiveData<List<T>>,
            saveResultCall: suspend (List<A>) -> Unit,
            requestKey: RequestKey? = null,
            vararg networkCall: suspend () -> ApiResult<List<A>>
    ): LiveData<ApiResult<List<T>>>

    /**
     * This function makes a network call and saves its data to disk using [saveResultCall].
     */
    fun <T> postLiveData(
        createCall: suspend () -> ApiResult<T>,
        saveCallResult: suspend (T) -> Unit,
        key: RequestKey? = null, fallbackData: T? = null
    ): LiveData<ApiResult<T>>

    /**
     * This function logs the user in and if successful calls a subsequent call to get user info.
     */
    fun <T, A> postLoginLiveData(
            loginCall: suspend () -> ApiResult<T>,
            saveLoginResultCall: suspend (T) -> Unit,
            userInfoCall: suspend () -> ApiResult<A>, saveUserInfoResultCall: suspend (A) -> Unit
    ): LiveData<ApiResult<A>>

    /**
     * This function performs [networkCall] in its own coroutine scope and passes the result, or a
     * no-internet error when offline, to the receiving call back [callWhenDone]
     * @param networkCall any network call to execute
     * @param saveResultCall the call to save the response to
     * @param callWhenDone Optional callback to receive data from network. Failed calls when null will be ignored.
     */
    fun <T> launchInCoroutineScope(networkCall: suspend () -> ApiResult<T>, saveResultCall: suspend (T) -> Unit, callWhenDone: ((ApiResult<T>?) -> Unit)? = null): Job {

        // Uses a fresh scope on the IO dispatcher rather than a caller's scope, so the work is not
        // cancelled with any screen or view model; the returned Job is the only handle to cancel
        // it.
        val scope = CoroutineScope(Dispatchers.IO)
        val job = scope.launch {

            // The application instance is pulled from Koin inside the coroutine because this
            // interface has no context of its own to pass to the connectivity check.
            val context = object : KoinComponent {
                val value: App by inject()
            }.value

            // Connectivity is checked once at launch; a connection lost mid-call surfaces through
            // the ApiResult returned by networkCall rather than here.
            if (DeviceUtil.isNetworkConnected(context)) {
                val result = networkCall()

                if (result.isSuccess) {
                    // The save runs only on success and before the callback, so by the time
                    // callWhenDone sees a success the data is already on disk; the !! assumes a
                    // successful result always carries non-null data.
                    saveResultCall(result.data!!)
                }
                // Let the caller determine what to do with failed calls.
                callWhenDone?.invoke(result)
            } else {
                // When offline the network call is never made and nothing is saved; the callback
                // is the only signal, and with no callback the request silently does nothing.
                callWhenDone?.invoke(ApiResult.noInternetError())
            }

        }

        return job
    }

}
