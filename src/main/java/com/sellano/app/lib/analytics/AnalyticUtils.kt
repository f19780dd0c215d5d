package com.sellano.app.lib.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.sellano.app.App
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AnalyticUtils {
    /**
     * The App instance is resolved from Koin when this object is first accessed.
     */
    val context: App = object : KoinComponent {
        val value: App by inject()
    }.value

    /**
     * This runs after context is assigned, so getFirebaseAnalytics has the App when first called here.
     */
    private var _firebaseAnalytics: FirebaseAnalytics? = getFirebaseAnalytics()

    @Suppress("SpellCheckingInspection")
    @Synchronized
    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        if (this._firebaseAnalytics == null) {
            this._firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
        return this._firebaseAnalytics!!
    }
}
