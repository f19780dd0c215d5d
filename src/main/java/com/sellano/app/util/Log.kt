package com.sellano.app.util

import timber.log.Timber

fun logError(message: String) {
    Timber.e(message)
}

fun logDebug(message: String) {
    Timber.d(message)
}

/** Logs under the simple class name of tag. */
fun logDebug(tag: Any, message: String) {
    // The tag is the runtime class's simple name, which is empty for an anonymous class.
    Timber.tag(tag.javaClass.simpleName).d(message)
}
