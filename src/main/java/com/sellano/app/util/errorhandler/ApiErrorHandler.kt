package com.sellano.app.util.errorhandler

/**
 * Handlers can be chained; a false result lets the caller apply its own default handling.
 */
interface ApiErrorHandler {
    /**
     * Return true if the error is handled
     */
    fun handleError(error: Throwable, ignoreAuthException: Boolean = false, data: Any?): Boolean
}
