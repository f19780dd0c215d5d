/*
 * Helpers that start coroutines for ViewModels and for background work. Most of them wrap a result
 * in LiveData that first posts ApiResult.loading and then the call's result.
 */
package com.sellano.app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.sellano.app.model.ApiResult
import com.sellano.app.model.livedata.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <A, T> ViewModel.launchSingleEvent(
    trigger: MutableLiveData<A>,
    call: suspend (A) -> ApiResult<T>
): LiveData<ApiResult<T>> {
    // Each new trigger value creates a fresh LiveEvent and coroutine. The call receives the
    // trigger's current value, and a null value throws.
    return trigger.switchMap {
        LiveEvent<ApiResult<T>>().apply {
            viewModelScope.launch {
                postValue(ApiResult.loading())
                postValue(call(trigger.value!!))
            }
        }
    }
}

fun <T> runInBackground(
    call: suspend () -> T,
    callback: ((T) -> Unit)? = null
): Job {
    // The callback runs on the IO thread, not the main thread.
    return GlobalScope.launch(Dispatchers.IO) {
        val result = call()
        callback?.invoke(result)
    }
}

fun runAfter(delayMillis: Long, run: () -> Unit) {
    // No Job is returned, so the caller cannot cancel the delayed action.
    GlobalScope.launch(Dispatchers.Main) {
        delay(delayMillis)
        run.invoke()
    }
}

fun <T, A> ViewModel.launchLiveData(
    trigger: MutableLiveData<A>,
    call: (A) -> LiveData<T>
): LiveData<T> {
    return trigger.switchMap {
        call(it)
    }
}

fun <T, A> ViewModel.launchTask(
    trigger: MutableLiveData<A>,
    call: suspend (A) -> ApiResult<T>
): LiveData<ApiResult<T>> {
    // Runs once, immediately, with the trigger's value at call time; later trigger changes start
    // nothing.
    return MutableLiveData<ApiResult<T>>().also {
        viewModelScope.launch {
            it.postValue(ApiResult.loading())
            it.postValue(call(trigger.value!!))
        }
    }
}
