/*
 * Contract for keeping a snapshot and checking later values against it.
 */
package com.sellano.app.util

interface CopyComparator<T> {
    fun saveCopy(any: T)

    fun isModified(any: T): Boolean
}
