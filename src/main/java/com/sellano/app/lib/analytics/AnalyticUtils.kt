package com.sellano.app.lib.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.sellano.app.App
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AnalyticUtils {
    /**
     * This runs before context is assigned, so context is still null when getFirebaseAnalytics is
     * first called here.
     */
    private var _firebaseAnalytics: FirebaseAnalytics? = getFirebaseAnalytics()

    /**
     * The App instance is resolved from Koin when this object is first accessed.
     */
    val context: App = object : KoinComponent {
        val value: App by inject()
    }.value

    @Suppress("SpellCheckingInspection")
    @Synchronized
    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        if (this._firebaseAnalytics == null) {
            this._firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
        return this._firebaseAnalytics!!
    }
}
