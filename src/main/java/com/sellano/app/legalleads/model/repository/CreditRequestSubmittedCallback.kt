/*
 * Declares a module-internal suspending hook that receives the result of a credit request as a
 * string.
 */
package com.sellano.app.legalleads.model.repository

internal suspend fun submitCreditRequestResult(result: String) {
}
