package com.sellano.app.legalleads.model.api.parser

import com.sellano.app.model.ApiResult
import com.sellano.app.model.AppException

/**
 * A success without data still becomes an error, with an empty message.
 */
fun <T: Any> ApiResponse<T>.toApiResult(): ApiResult<T> {
    return if (isSuccess && data != null) {
        ApiResult.success(data!!)
    } else {
        ApiResult.error(message = errorMessage ?: "", ex = AppException.ApiException(errorMessage ?: ""))
    }
}
