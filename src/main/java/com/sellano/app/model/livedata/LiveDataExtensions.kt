/*
 * Helpers that connect screens to observable sources. The whenItChange functions adapt a
 * data-binding field or a LiveEvent to a plain callback. The activity and fragment observeLiveData
 * overloads fill in the lifecycle owner, fall back to the screen itself as the loading indicator,
 * and wrap the error handler in ActivityApiErrorHandler. They then delegate to the general
 * observeLiveData, which handles each ApiResult by its status. observe returns a
 * LiveDataCallBuilder for the chained form, and toSingleEvent re-emits a LiveData through a
 * LiveEvent.
 */
package com.sellano.app.model.livedata

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.sellano.app.model.ApiResult
import com.sellano.app.ui.activity.BaseActivity
import com.sellano.app.ui.fragment.BaseFragment
import com.sellano.app.util.errorhandler.ActivityApiErrorHandler
import com.sellano.app.util.errorhandler.ApiErrorHandler

/**
 * Runs on every property change and passes the field's current value, which may be null. Nothing
 * here removes the callback, so it stays attached to the field.
 */
fun <T> whenItChange(observableField: ObservableField<T>, handle: (T?) -> Unit) {
  observableField.addOnPropertyChangedCallback(
    object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(
        observable: Observable,
        propertyId: Int
      ) {
        handle((observable as ObservableField<T>).get())
      }
    }
  )
}

fun <T> LifecycleOwner.whenItChange(observableField: LiveEvent<T>, handle: (T) -> Unit) {
  observableField.observe(this, Observer {
    handle(it)
  })
}

fun <T : Any> BaseActivity.observeLiveData(
  liveData: LiveData<ApiResult<T>>,
  loadingIndicator: LoadingIndicator? = null,
  ignoreAuthException: Boolean = false,
  errorHandler: ApiErrorHandler? = null,
  onSuccessCall: (T) -> Unit
) {
  // The fallback to the activity only compiles because BaseActivity is itself a LoadingIndicator.
  observeLiveData(
    liveData,
    this,
    loadingIndicator ?: this,
    ignoreAuthException,
    ActivityApiErrorHandler(this, errorHandler),
    onSuccessCall
  )
}

fun <T : Any> BaseFragment.observeLiveData(
  liveData: LiveData<ApiResult<T>>,
  loadingIndicator: LoadingIndicator? = null,
  ignoreAuthException: Boolean = false,
  errorHandler: ApiErrorHandler? = null,
  onSuccessCall: (T) -> Unit
) {
  // Uses the fragment's view lifecycle, so observation ends when the view is destroyed. The cast
  // requires the host activity to be a BaseActivity.
  observeLiveData(
    liveData,
    viewLifecycleOwner,
    loadingIndicator ?: this,
    ignoreAuthException,
    ActivityApiErrorHandler(activity as BaseActivity, errorHandler),
    onSuccessCall
  )
}

/**
 * Unlike LiveDataCallBuilder, SUCCESS hides the indicator before running the callback. LOADING
 * also forwards progress, for example data 40 calls updateProgress(40).
 */
fun <T : Any> observeLiveData(
  liveData: LiveData<ApiResult<T>>,
  viewLifecycleOwner: LifecycleOwner,
  loadingIndicator: LoadingIndicator? = null,
  ignoreAuthException: Boolean = false,
  errorHandler: ApiErrorHandler? = null,
  onSuccessCall: (T) -> Unit
) {
  liveData.observe(
    viewLifecycleOwner,
    Observer {
      when (it.status) {
        ApiResult.Status.SUCCESS -> {
          loadingIndicator?.hideLoadingIndicator()
          it.data?.let { data -> onSuccessCall(data) }
        }
        ApiResult.Status.LOADING -> {
          loadingIndicator?.showLoadingIndicator()
          // While loading, an Int payload carries the progress value
          (it.data as? Int)?.let { progress ->
            loadingIndicator?.updateProgress(progress)
          }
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

fun <T> LifecycleOwner.observe(liveData: LiveData<ApiResult<T>>): LiveDataCallBuilder<T> =
  LiveDataCallBuilder(liveData, this)

/**
 * Every value from this source is set again on a LiveEvent. As a result, each observer of the
 * result receives it at most once.
 */
fun <T> LiveData<T>.toSingleEvent(): LiveData<T> {
  val result = LiveEvent<T>()
  result.addSource(this) {
    result.value = it
  }
  return result
}
