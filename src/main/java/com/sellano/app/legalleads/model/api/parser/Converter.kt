/*
 * Turns an ApiResponse into an ApiResult. It is a success only when isSuccess is true and data is
 * set; otherwise it is an error carrying errorMessage, or an empty string.
 */
package com.sellano.app.legalleads.model.api.parser

import com.sellano.app.model.ApiResult
import com.sellano.app.model.AppException

fun <T: Any> toApiResult(response: ApiResponse<T>): ApiResult<T> {
    return if (response.isSuccess && response.data != null) {
        ApiResult.success(response.data!!)
    } else {
        ApiResult.error(message = response.errorMessage ?: "", error = AppException.ApiException(response.errorMessage ?: ""))
    }
}
