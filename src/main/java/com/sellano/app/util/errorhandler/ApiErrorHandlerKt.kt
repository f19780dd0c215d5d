/*
 * Provides two ready-made handlers. The first claims only not-found errors, so callers can skip
 * them silently. The second logs each error's message, or a fixed fallback string when the message
 * is null, and claims the error.
 */
@file:JvmName("ApiErrorHandlerKt")

package com.sellano.app.util.errorhandler

import com.sellano.app.model.AppException
import com.sellano.app.util.logError

val Ignore404Handler: ApiErrorHandler = object : ApiErrorHandler {
    override fun handleError(error: Throwable, ignoreAuthException: Boolean, data: Any?): Boolean {
        return error is AppException.NotFoundException
    }
}
val silentErrorHandler: ApiErrorHandler = object : ApiErrorHandler {
    override fun handleError(error: Throwable, ignoreAuthException: Boolean, data: Any?): Boolean {
        logError(error.message ?: "jeje")
        return true
    }
}
