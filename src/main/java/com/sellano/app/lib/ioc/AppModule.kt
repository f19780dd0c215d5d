/*
 * Registers the app's shared objects as Koin singletons: the App itself, credential storage and
 * settings bound to their interface types, and helpers built from the Android context. Koin
 * creates each single once, on first resolution.
 */
package com.sellano.app.lib.ioc

import android.content.Context
import com.sellano.app.App
import com.sellano.app.legalleads.feature.twilio.TwilioCallManager
import com.sellano.app.lib.appreview.AppReviewSettings
import com.sellano.app.lib.notifications.PushNotificationUtil
import com.sellano.app.legalleads.model.SettingsImpl
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.SecureCredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.viewmodel.ActivityProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Used as a module body. Invoking it with a Module adds every definition below to that module.
 */
internal class AppModule(private val app: App) : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single{ app }
            single{ ActivityProvider(get()) }
            single<CredentialStorage>{ SecureCredentialStorage(androidContext()) }
            single<Settings>{ SettingsImpl.instance() }
            single{ AppReviewSettings.instance() }
            single{ TwilioCallManager(androidContext()) }
            single{ PushNotificationUtil() }
            // Binds a function rather than a Context, so callers fetch the context when they use
            // it. androidContext() needs Koin to have been started with an Android context.
            single<() -> Context>{ { androidContext() } }
        }
    }
}
