package com.sellano.app.extension

/**
 * The API takes flags as 1 and 0.
 */
fun Boolean.toApiIntParam(): Int = if (this) 1 else 0
