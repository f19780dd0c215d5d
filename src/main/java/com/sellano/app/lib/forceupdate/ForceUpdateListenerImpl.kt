/*
 * Implements UpdateListener with callbacks that all do nothing.
 */
package com.sellano.app.lib.forceupdate

import com.ib.foreceup.ui.UpdateListener

class ForceUpdateListenerImpl : UpdateListener {
    override fun onNext() {
    }

    override fun onDialogShown() {
    }

    override fun onError(throwable: Throwable) {
    }
}
