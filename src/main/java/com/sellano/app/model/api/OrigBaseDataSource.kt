/*
 * Runs a Retrofit call that returns a raw string body, then uses an injected handler to decide
 * whether it succeeded, should be reported as an error, or merits one auth refresh and a single
 * retry. Subclasses supply the call and a parser from the raw body to ApiResult. The injected
 * ApiResponseParser is exposed to them as parser. The handler judges success and refresh
 * eligibility from the code, body and message, performs the refresh, and builds the error results.
 * Any exception thrown along the way, including one from the parse step, becomes a handler-built
 * result.
 */
package com.sellano.app.model.api

import com.sellano.app.legalleads.model.api.ApiResponseParser
import com.sellano.app.model.ApiResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

abstract class OrigBaseDataSource : KoinComponent {

    private val responseHandler: ApiResponseHandler by inject()
    protected val parser: ApiResponseParser by inject()

    /**
     * Makes an api call with retrofit (like getUser()).
     * Then parses response to desired type.
     * If the response fails and the handler says refreshing auth may help, refreshes it and does the call again.
     * If that fails makes error api result.
     * */
    protected suspend fun <T> getResult(
        apiCall: suspend () -> Response<String>,
        parseResponse: (rawResponseData: String) -> ApiResult<T>,
        refreshTokenOnAccessDenied: Boolean = true
    ): ApiResult<T> {
        try {
            var response = apiCall()
            var responseCode = response.code()
            // A null body becomes an empty string, so the handler and parser always get non-null
            // text.
            var responseBody = response.body() ?: ""
            var responseMessage = response.message() ?: ""

            // Passing refreshTokenOnAccessDenied as false skips the refresh check, so any failure
            // returns an error at once.
            if (responseHandler.isCallSuccessful(responseCode, responseBody, responseMessage)) {
                return parseResponse(responseBody)
            } else if (!refreshTokenOnAccessDenied || !responseHandler.shouldTryRefreshAuth(
                    responseCode,
                    responseBody,
                    responseMessage
                )
            ) {
                return responseHandler.makeErrorApiResult(
                    responseCode,
                    responseBody,
                    responseMessage
                )
            }

            // If the refresh fails, the error reported is the one from the first response.
            if (!responseHandler.doRefreshAuth()) {
                return responseHandler.makeErrorApiResult(
                    responseCode,
                    responseBody,
                    responseMessage
                )
            }

            // There is at most one retry, and its failure goes straight to an error result without
            // another refresh.
            response = apiCall()
            responseCode = response.code()
            responseBody = response.body() ?: ""
            responseMessage = response.message() ?: ""

            return if (responseHandler.isCallSuccessful(responseCode, responseBody, responseMessage)) {
                parseResponse(responseBody)
            } else {
                responseHandler.makeErrorApiResult(responseCode, responseBody, responseMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return responseHandler.exceptionToApiResult(e)
        }
    }

    interface ApiResponseHandler {
        fun <T> exceptionToApiResult(e: Exception): ApiResult<T>
        fun isCallSuccessful(responseCode: Int, responseBody: String, responseMessage: String): Boolean
        fun shouldTryRefreshAuth(responseCode: Int, responseBody: String, responseMessage: String): Boolean
        suspend fun doRefreshAuth(): Boolean
        fun <T> makeErrorApiResult(responseCode: Int, responseBody: String?, responseMessage: String): ApiResult<T>
    }
}
