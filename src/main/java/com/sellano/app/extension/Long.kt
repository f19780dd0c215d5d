package com.sellano.app.extension

import java.util.Date

/**
 * Reads this value as epoch milliseconds.
 */
fun Long.toDate(): Date = Date(this)
