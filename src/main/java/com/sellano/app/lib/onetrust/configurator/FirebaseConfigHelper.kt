/*
 * Turns Firebase Analytics data collection on or off as this SDK category is enabled or disabled.
 */
package com.sellano.app.lib.onetrust.configurator

import com.sellano.app.legalleads.util.AnalyticUtils

internal class FirebaseConfigHelper: SDKConfigurator {

    override fun enable(isEnabled: Boolean) {
        AnalyticUtils.getFirebaseAnalytics().setAnalyticsCollectionEnabled(isEnabled)
    }
}
