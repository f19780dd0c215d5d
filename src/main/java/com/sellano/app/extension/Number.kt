package com.sellano.app.extension

import java.util.Date

fun Number?.isNullOrZero(): Boolean = this == null || toDouble() == 0.0

fun Long.toDate(): Date = Date(this)

fun <T> List<T>.insert(item: T, index: Int = 0): List<T> = toMutableList().apply { add(index, item) }
