/*
 * Null and any value equal to 0.0 both count as zero.
 */
package com.sellano.app.extension

fun Number?.isNullOrZero(): Boolean = this == null || toDouble() == 0.0
