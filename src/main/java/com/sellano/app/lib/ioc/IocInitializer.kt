package com.sellano.app.lib.ioc

import android.app.Application
import android.content.Context
import android.util.Log
import com.sellano.app.App
import com.sellano.app.legalleads.feature.twilio.TwilioCallManager
import com.sellano.app.legalleads.model.SettingsImpl
import com.sellano.app.legalleads.model.repository.AuthRepository
import com.sellano.app.legalleads.model.repository.CommRepository
import com.sellano.app.legalleads.model.repository.LeadRepository
import com.sellano.app.legalleads.model.repository.NoteRepository
import com.sellano.app.legalleads.model.repository.SettingsRepository
import com.sellano.app.legalleads.model.repository.SmsRepository
import com.sellano.app.legalleads.model.repository.TemplateRepository
import com.sellano.app.legalleads.model.repository.UserRepository
import com.sellano.app.lib.appreview.AppReviewSettings
import com.sellano.app.lib.notifications.PushNotificationUtil
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.SecureCredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.model.repository.RepositoryCache
import com.sellano.app.model.ssots.SingleSourceOfTruthStrategy
import com.sellano.app.viewmodel.ActivityProvider
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

class IocInitializer {
    fun setupIoc(app: App) {
        val appModule = module {

            // Bound as App; Application and Context lookups come from androidContext below.
            single { app }

            // device utils
            single { ActivityProvider(get<Application>()) }

            // Settings
            single<CredentialStorage> { SecureCredentialStorage(get<Context>()) }
            // Koin caches the result of SettingsImpl.instance() on first get; the binding is for
            // resolving Settings by interface.
            single<Settings> { SettingsImpl.instance() }
            single<AppReviewSettings> { AppReviewSettings.instance() }
            // get() resolves the constructor argument from these modules on first use, so that
            // type must be declared in one of them.
            single<TwilioCallManager> { TwilioCallManager(get()) }
            single<PushNotificationUtil> { PushNotificationUtil() }

            // startup log action
            single<() -> Int> { { Log.i("Startup", "Hello from ExampleCorp!") } }
        }

        // startKoin can run once per process; a second call throws because a global Koin
        // application already exists, so setupIoc must be called only once.
        startKoin {
            // Only errors are logged, which keeps definition resolution out of the log.
            androidLogger(Level.ERROR)
            // Registers app as the Context and Application binding that get<Context>() and
            // get<Application>() resolve above.
            androidContext(app)
            modules(
                appModule,
                databaseModule,
                networkModule,
                repositoryModule,
                viewModelModule,
                useCaseModule
            )
        }
    }

    /**
     * Declared as a property and read only inside setupIoc, so it is already initialised when
     * startKoin registers it; Koin resolves bindings lazily, so the order of the modules in the
     * list does not matter for get().
     */
    private val repositoryModule = module {
        // base
        single<SingleSourceOfTruthStrategy> { SingleSourceOfTruthStrategy() }
        single<RepositoryCache> { RepositoryCache() }

        // repositories
        single<AuthRepository> { AuthRepository() }
        single<UserRepository> { UserRepository() }
        single<CommRepository> { CommRepository() }
        single<LeadRepository> { LeadRepository() }
        single<SettingsRepository> { SettingsRepository() }
        single<TemplateRepository> { TemplateRepository() }
        single<SmsRepository> { SmsRepository() }
        single<NoteRepository> { NoteRepository() }

    }
}
