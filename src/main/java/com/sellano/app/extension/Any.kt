/*
 * Null-check helpers: whenNull runs its callback only for null, and whenNotNull runs its callback
 * only for non-null values.
 */
package com.sellano.app.extension

inline fun <T, R> T?.whenNull(callback: () -> R): R? = if (this == null) callback() else null

inline fun <T, R> T?.whenNotNull(callback: T.() -> R): R? = this?.let(callback)

fun Any?.isNotNull() = this != null

fun Any?.isNull() = this == null
