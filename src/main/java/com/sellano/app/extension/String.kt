package com.sellano.app.extension

fun String.extractDigits(): String = filter { it.isDigit() }

/** Keeps the digits and a leading plus of a formatted phone number. */
fun String.cleanPhoneNumber(): String = trim().let { (if (it.startsWith("+")) "+" else "") + it.extractDigits() }
