/*
 * Runs a Retrofit call that returns a raw String body and turns the outcome into an ApiResult,
 * with at most one retry after an authorization refresh. Token checks, success tests, refresh and
 * error mapping are all delegated to an injected ApiResponseHandler.
 */
package com.sellano.app.model.api

import com.sellano.app.legalleads.model.api.ApiResponseParser
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

abstract class BaseDataSource: KoinComponent
{
    private val responseHandler: ApiResponseHandler by inject()

    protected val parser: ApiResponseParser by inject()

    protected suspend fun <T> getResult(apiCall: suspend () -> Response<String>,
                                        parseResponse: (body: String) -> ApiResult<out T>,
                                        refreshTokenOnAccessDenied: Boolean = true
    ): ApiResult<out T> {
        try {
            // Refreshes before the first attempt when the handler reports an expired token; the
            // refresh result is not checked here.
            if(responseHandler.isTokenExpired()) {
                responseHandler.doRefreshAuth()
            }
            val response = apiCall.invoke()
            var responseCode = response.code()
            // A null body becomes an empty string, so the handler and the parser always receive
            // non-null text.
            var responseBody = response.body()?: ""
            var responseMessage = response.message()?: ""
            if(responseHandler.isCallSuccessful(responseCode,responseBody,responseMessage)) {
                return parseResponse(responseBody)
            } else if(refreshTokenOnAccessDenied && responseHandler.shouldTryRefreshAuth(responseCode,responseBody,responseMessage)) {
                // Only a successful refresh falls through to the retry below; a failed refresh
                // reports the original response as the error.
                if(!responseHandler.doRefreshAuth()) {
                    return responseHandler.makeErrorApiResult(responseCode, responseBody, responseMessage)
                }
            } else {
                return responseHandler.makeErrorApiResult(responseCode, responseBody, responseMessage)
            }
            // apiCall runs a second time, so the lambda must start a fresh request on each call;
            // the retry gets no further refresh.
            val retryResponse = apiCall.invoke()
            responseCode = retryResponse.code()
            responseBody = retryResponse.body()?: ""
            responseMessage = retryResponse.message()?: ""
            if(responseHandler.isCallSuccessful(responseCode,responseBody,responseMessage)) {
                return parseResponse(responseBody)
            } else {
                return responseHandler.makeErrorApiResult(responseCode, responseBody, responseMessage)
            }
        } catch(e: Exception) {
            e.printStackTrace()
            // Network, parsing and refresh exceptions all end up here and are mapped by the
            // handler instead of being propagated.
            return responseHandler.exceptionToApiResult(e)
        }
    }

    interface ApiResponseHandler
    {
        fun isTokenExpired(): Boolean
        suspend fun doRefreshAuth(): Boolean

        fun isCallSuccessful(responseCode: Int, responseBody: String, responseMessage: String): Boolean
        fun shouldTryRefreshAuth(responseCode: Int, responseBody: String, responseMessage: String): Boolean

        fun <T> exceptionToApiResult(e: Exception): ApiResult<T>
        fun <T> makeErrorApiResult(responseCode: Int, responseBody: String, responseMessage: String): ApiResult<T>
    }
}
