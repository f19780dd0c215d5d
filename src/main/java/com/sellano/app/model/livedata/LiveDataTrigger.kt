/*
 * Pairs an exposed LiveData with a MutableLiveData trigger, an activity and optional extra data.
 * reload sets the trigger's value directly, so it must be called on the main thread.
 */
package com.sellano.app.model.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellano.app.ui.activity.BaseActivity

class LiveDataTrigger<D, T> (
  val liveData: LiveData<D>,
  private val trigger: MutableLiveData<T>,
  val activity: BaseActivity,
  var data: Any? = null
) {

  fun reload(value: T) {
    trigger.value = value
  }
}
