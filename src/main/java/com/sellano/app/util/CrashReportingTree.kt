package com.sellano.app.util

import timber.log.Timber

/** A tree that discards all log output. */
class CrashReportingTree : Timber.Tree() {

  /**
   * Intentionally empty, so every priority is dropped.
   */
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
  }
}
