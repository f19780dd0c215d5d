/*
 * A MediatorLiveData that delivers each set value at most once to each wrapped observer present
 * when it was set. observe wraps every observer in an ObserverWrapper, tracked per owner in a
 * concurrent map. setValue marks all tracked wrappers pending before it dispatches. A wrapper
 * forwards a value only if it can clear its pending flag. The removal methods keep this map and
 * the base class's registrations in step.
 */
package com.sellano.app.model.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class LiveEvent<T : Any?> : MediatorLiveData<T>() {

  /**
   * Only the wrappers stored here are marked pending by setValue.
   */
  private val observers = ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<*>>>()

  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    // A new wrapper starts not pending, so the value already held is dropped when LiveData replays
    // it on start.
    val wrapper = ObserverWrapper(observer)
    observers
      .getOrPut(owner) {
        Collections.newSetFromMap(ConcurrentHashMap())
      }
      .add(wrapper)
    super.observe(owner, wrapper)
  }

  @MainThread
  override fun removeObservers(owner: LifecycleOwner) {
    observers.remove(owner)
    super.removeObservers(owner)
  }

  @MainThread
  override fun removeObserver(observer: Observer<in T>) {
    // Matches the wrapper itself or the observer it wraps; empty owner sets are dropped.
    for ((owner, observers) in observers) {
      val matched = observers.filter { it === observer || it.wraps(observer) }
      if (matched.isNotEmpty() && observers.removeAll(matched)) {
        if (observers.isEmpty()) {
          this.observers.remove(owner)
        }
      }
      // The base class registered the wrappers, not the raw observer, so each wrapper must be
      // removed explicitly.
      for (wrapper in matched) {
        @Suppress("UNCHECKED_CAST")
        super.removeObserver(wrapper as Observer<in T>)
      }
    }
    super.removeObserver(observer)
  }

  @MainThread
  override fun setValue(value: T?) {
    // With two wrappers, each receives the value once. A later redelivery, such as on a lifecycle
    // restart, finds pending false and is ignored.
    for (wrappers in observers.values) {
      for (wrapper in wrappers) {
        wrapper.newValue()
      }
    }
    super.setValue(value)
  }

  @MainThread
  fun call() {
    // Fires an event with no payload, so observers receive null.
    value = null
  }

  // Forwards a value only once per newValue() call
  private class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {
    private val pending = AtomicBoolean(false)

    override fun onChanged(value: T) {
      // Checking and clearing the flag happen in one atomic step, so one newValue allows exactly
      // one forward.
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(value)
      }
    }

    @MainThread
    fun newValue() {
      pending.set(true)
    }

    /**
     * Uses equals, so removeObserver matches by the wrapped observer's equality.
     */
    fun wraps(other: Observer<*>): Boolean = observer == other
  }
}
