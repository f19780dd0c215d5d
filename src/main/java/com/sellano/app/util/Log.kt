package com.sellano.app.util

import timber.log.Timber

fun logError(message: String) {
    Timber.e(message)
}
