/*
 * Contract for anything that can switch an SDK on or off.
 */
package com.sellano.app.lib.onetrust.configurator

interface SDKConfigurator {
    fun enable(isEnabled: Boolean)
}
