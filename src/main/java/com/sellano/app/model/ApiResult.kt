package com.sellano.app.model

import com.sellano.app.model.AppException.AuthorizationException
import com.sellano.app.model.AppException.NetworkConnectionException

/**
 * Abstracts the different states a response to an end point can be in.
 * Loading, while the data is being fetched
 * Success response, can contain the data
 * Error response, carries a message and the error
 */
data class ApiResult<out T>(
  val status: Status,
  val data: T?,
  val message: String?,
  val error: Throwable? = null
) {

  /**
   * Only SUCCESS counts here; LOADING is neither success nor failure, so both flags are false
   * while loading.
   */
  val isSuccess: Boolean
    get() = status == Status.SUCCESS

  val isFailed: Boolean
    get() = status == Status.ERROR

  companion object {

    fun <T> success(data: T?): ApiResult<T> {
      return ApiResult(Status.SUCCESS, data, null)
    }

    fun <T> error(message: String, error: Throwable, data: T? = null): ApiResult<T> {
      return ApiResult(Status.ERROR, data, message, error)
    }

    fun <T> loading(data: T? = null): ApiResult<T> {
      return ApiResult(Status.LOADING, data, null)
    }

    fun <T> noInternetError(data: T? = null): ApiResult<T> {
      // The message is what callers show; the wrapped exception type lets them tell an offline
      // failure from other errors.
      return error("No internet", NetworkConnectionException("No internet connection"), data)
    }

     fun <T> noAuthorizationError(data: T? = null): ApiResult<T> {
      // Carries AuthorizationException so callers can react to an expired token separately from
      // other errors.
      return error("Access token expired", AuthorizationException("Access token has expired"), data)
    }
  }

  enum class Status {
    SUCCESS, ERROR, LOADING
  }
}
