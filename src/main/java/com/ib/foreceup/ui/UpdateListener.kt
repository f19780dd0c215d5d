/*
 * Three callbacks: two take no arguments and onError receives a Throwable.
 */
package com.ib.foreceup.ui

interface UpdateListener {
    fun onNext()
    fun onDialogShown()
    fun onError(t: Throwable)
}
