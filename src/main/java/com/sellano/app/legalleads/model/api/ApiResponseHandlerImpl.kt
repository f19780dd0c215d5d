/*
 * Gives BaseDataSource its rules for HTTP results: which status codes count as success, when to
 * try a token refresh, how the refresh is done, and how failures become ApiResult errors. A
 * refresh sends the stored refresh token to IbConnectApi and parses the reply with the login
 * parser from ApiResponseParser. It then saves the new tokens through CredentialStorage along with
 * the stored username and password. All three dependencies are injected lazily through Koin.
 */
package com.sellano.app.legalleads.model.api

import com.sellano.app.model.ApiResult
import com.sellano.app.model.AppException
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.api.BaseDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ApiResponseHandlerImpl : BaseDataSource.ApiResponseHandler, KoinComponent {

    private val credentialStorage: CredentialStorage by inject()
    private val ibConnectApi: IbConnectApi by inject()
    private val parser: ApiResponseParser by inject()

    override fun isCallSuccessful(
        responseCode: Int,
        responseBody: String,
        responseMessage: String
    ): Boolean {
        // Only the status code is checked. For example, 204 counts as success and 302 does not,
        // whatever the body or message says.
        return (responseCode in 200 .. 299)
    }

    override fun isTokenExpired(): Boolean {
        // Both conditions are needed: an expired access token with an empty refresh token gives
        // false, so no refresh is tried.
        return credentialStorage.isAccessTokenExpired && credentialStorage.refreshToken.isNotEmpty()
    }

    override fun shouldTryRefreshAuth(
        responseCode: Int,
        responseBody: String,
        responseMessage: String
    ): Boolean = when (responseCode) {
        401, 403 -> {
            // authorization errors always trigger a refresh attempt
            true
        }

        else -> {
            // Other codes lead to a refresh only if the token has expired. For example, a 500
            // while the access token is expired and a refresh token is stored returns true.
            isTokenExpired()
        }
    }

    override suspend fun doRefreshAuth(): Boolean {

        val refreshToken = credentialStorage.refreshToken
        val response = ibConnectApi.refreshToken(refreshToken = refreshToken, grantType = "refresh_token")
        val responseCode = response.code()
        // A null body is passed to the parser as an empty string.
        val responseBody = response.body() ?: ""
        return try {
            // The message is always empty here; isCallSuccessful does not use it.
            val responseMessage = ""
            val networkResult = parser.parseLogin.invoke(responseBody)
            if (networkResult.isSuccess) {
                // the refresh response carries no refresh token, so the stored one is kept
                val token = networkResult.data!!.apply {
                    this.refreshToken = credentialStorage.refreshToken
                }
                credentialStorage.saveTokens(
                    token = token,
                    username = credentialStorage.username,
                    password = credentialStorage.password
                )
            }
            // Returns true only when the status is 2xx and the parser reported success.
            return isCallSuccessful(responseCode, responseBody, responseMessage) && networkResult.isSuccess
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception raised while parsing or saving the tokens is printed and reported as a
            // failed refresh.
            return false
        }
    }

    override fun <T> exceptionToApiResult(e: Exception): ApiResult<T> {
        // The error message uses the exception's toString() when it has no message.
        return ApiResult.error(
            message = "Network call has failed for a following reason: ${e.message ?: e.toString()}",
            error = e,
        )
    }

    override fun <T> makeErrorApiResult(
        responseCode: Int,
        responseBody: String,
        responseMessage: String
    ): ApiResult<T> {
        // For example, 502 with the message "Bad Gateway" falls through to else and gives an
        // UnknownException with the text " 502 Bad Gateway", including the leading space. 401 and
        // 403 pass only the message, without the code.
        return when (responseCode) {
            400 -> ApiResult.error(
                message = responseMessage,
                error = AppException.UnknownException(  " $responseCode $responseMessage")
            )

            401 -> ApiResult.error(
                message = responseMessage,
                error = AppException.AuthorizationException(
                    responseMessage
                )
            )
            403 -> ApiResult.error(
                message = responseMessage,
                error = AppException.AuthorizationException(
                    responseMessage,
                )
            )

            404 -> ApiResult.error(
                message = responseMessage,
                error = AppException.NotFoundException(
                    responseMessage
                )
            )
            // ConflictState gets the status code in front of the message, in the same way as
            // UnknownException.
            409 -> ApiResult.error(
                message = responseMessage,
                error = AppException.ConflictState(
                    " $responseCode $responseMessage"
                )
            )

            // 500 and 503 are reported as UnknownException, and 429 below as
            // NotFoundException, so callers branching on the exception type treat them that way.
            500, 503 -> ApiResult.error(
                message = responseMessage,
                error = AppException.UnknownException(  " $responseCode $responseMessage")
            )

            429 -> ApiResult.error(
                message = responseMessage,
                error = AppException.NotFoundException(
                    responseMessage
                )
            )

            else -> ApiResult.error(
                message = responseMessage,
                error = AppException.UnknownException(  " $responseCode $responseMessage")
            )
        }
    }
}
