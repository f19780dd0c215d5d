package com.sellano.app.lib.onetrust.configurator

internal class FirebaseConfigHelper: SDKConfigurator {

    override fun enable(isEnabled: Boolean) {
    }
}
