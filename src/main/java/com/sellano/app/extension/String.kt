/*
 * String helpers for HTML markup, case-insensitive comparison and digit extraction.
 */
package com.sellano.app.extension

/**
 * With enabled false, the text comes back unwrapped.
 */
fun String.htmlBold(enabled: Boolean = true): String = if (enabled) "<b>$this</b>" else this

fun String.htmlFontColor(color: String): String = "<font color=\"$color\">$this</font>"

fun htmlItalic(text: String): String = "<i>$text</i>"

inline fun String?.elseIfEmpty(fallback: () -> String): String = if (isNullOrEmpty()) fallback() else this

fun String.equalsIgnoreCase(other: String?): Boolean = equals(other, ignoreCase = true)

/**
 * Renamed on the JVM because it would otherwise clash with the extension's identical static
 * signature.
 */
@JvmName("equalsIgnoreCaseOf")
fun equalsIgnoreCase(first: String, second: String?): Boolean = first.equalsIgnoreCase(second)

fun String.extractDigits(): String = filter { it.isDigit() }

/** Keeps the digits and a leading plus of a formatted phone number. */
fun String.cleanPhoneNumber(): String = trim().let { (if (it.startsWith("+")) "+" else "") + it.extractDigits() }

/**
 * True only for "true", in any case.
 */
fun String.parseBoolean(): Boolean = toBoolean()
