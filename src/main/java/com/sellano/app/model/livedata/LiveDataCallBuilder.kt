/*
 * Fluent builder that collects an optional loading indicator, an optional error handler and an
 * auth-exception flag, then subscribes to a LiveData of ApiResult when onChange is called. The
 * setters only store a value and return the same builder, so they can be chained. The observer
 * reads these fields at each emission, so a setter called after onChange still affects later
 * results. Nothing happens until onChange is called.
 */
package com.sellano.app.model.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.sellano.app.model.ApiResult
import com.sellano.app.util.errorhandler.ApiErrorHandler

class LiveDataCallBuilder<T> constructor(
  private val liveData: LiveData<ApiResult<T>>,
  private val viewLifecycleOwner: LifecycleOwner
) {
  private var errorHandler: ApiErrorHandler? = null

  private var loadingIndicator: LoadingIndicator? = null

  private var ignoreAuthException: Boolean = false

  fun useIndicator(loadingIndicator: LoadingIndicator?): LiveDataCallBuilder<T> {
    this.loadingIndicator = loadingIndicator
    return this
  }

  fun onError(errorHandler: ApiErrorHandler?): LiveDataCallBuilder<T> {
    this.errorHandler = errorHandler
    return this
  }

  fun ignoreAuthException(ignoreAuthException: Boolean): LiveDataCallBuilder<T> {
    this.ignoreAuthException = ignoreAuthException
    return this
  }

  /**
   * On SUCCESS the callback runs before the indicator is hidden, and a null payload skips the
   * callback. On ERROR the error is assumed to be non-null, and the flag and any partial data go
   * to the handler.
   */
  fun onChange(onSuccessCall: (T) -> Unit) {
    liveData.observe(
      viewLifecycleOwner,
      Observer {
        when (it.status) {
          ApiResult.Status.SUCCESS -> {
            it.data?.let { data -> onSuccessCall(data) }
            loadingIndicator?.hideLoadingIndicator()
          }
          ApiResult.Status.LOADING -> {
            loadingIndicator?.showLoadingIndicator()
          }
          ApiResult.Status.ERROR -> {
            loadingIndicator?.hideLoadingIndicator()
            errorHandler?.handleError(
              it.error!!,
              ignoreAuthException,
              it.data
            )
          }
        }
      }
    )
  }
}
