/*
 * Inserts into a copy of the list, at the front by default.
 */
package com.sellano.app.extension

fun <T> List<T>.insert(item: T, index: Int = 0): List<T> = toMutableList().apply { add(index, item) }
