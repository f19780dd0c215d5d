/*
 * Builds the app's Koin dependency graph and starts Koin when the App runs its feature
 * initializers. The graph covers app services, the Room database and its DAOs, repositories, and
 * the network, view-model and use-case modules. setupIoc builds the app-level module around the
 * given App, then starts Koin with it and the five modules held in properties. Those properties
 * are set when the class is constructed, so they are ready before setupIoc reads them.
 */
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
import com.sellano.app.legalleads.model.database.AppRoomDatabase
import com.sellano.app.legalleads.model.database.dao.CommunicationDao
import com.sellano.app.legalleads.model.database.dao.LeadDao
import com.sellano.app.legalleads.model.database.dao.NoteDao
import com.sellano.app.legalleads.model.database.dao.SearchKeywordDao
import com.sellano.app.legalleads.model.database.dao.SmsMessageDao
import com.sellano.app.legalleads.model.database.dao.TemplateDao
import com.sellano.app.legalleads.model.database.dao.UserDao
import com.sellano.app.manager.DatabaseManager
import com.sellano.app.manager.DatabaseManagerImpl
import com.sellano.app.model.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

class IocInitializer : App.FeatureInitializer {

    /**
     * Koin starts here and nowhere else in this class; startKoin throws if a Koin application is
     * already running, so this must run once per process.
     */
    override fun onCreate(app: App) {
        setupIoc(app)
    }

    override fun onTerminate(app: App) {
    }

    /**
     * The app module is built inside this method rather than as a property because its first
     * definition captures the App passed in.
     */
    fun setupIoc(app: App) {
        val appModule = module {

            // This registers the instance under its App type; the Application and Context lookups
            // below are met by androidContext, not by this line.
            single { app }

            // device utils
            single { ActivityProvider(get<Application>()) }

            // Settings
            single<CredentialStorage> { SecureCredentialStorage(get<Context>()) }
            // Both settings bindings wrap existing singletons from instance(), so Koin hands out
            // those same objects rather than new ones.
            single<Settings> { SettingsImpl.instance() }
            single<AppReviewSettings> { AppReviewSettings.instance() }
            // The constructor argument is resolved from the graph by type when the manager is
            // first requested, since single definitions are lazy.
            single<TwilioCallManager> { TwilioCallManager(get()) }
            single<PushNotificationUtil> { PushNotificationUtil() }

            // startup log action
            single<() -> Int> { { Log.i("Startup", "Hello from ExampleCorp!") } }
        }

        startKoin {
            // Only Koin messages at ERROR level are logged, so resolution traces stay silent.
            androidLogger(Level.ERROR)
            androidContext(app)
            // All six modules are loaded together, so a definition in one module can resolve types
            // declared in another.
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

    private val repositoryModule = module {
        // base
        single<SingleSourceOfTruthStrategy>(definition = SingleSourceOfTruthStrategyFactory)
        single<RepositoryCache>(definition = RepositoryCacheFactory)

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

    /*
     * Koin module blocks
     */
    private val viewModelModule = module(moduleDeclaration = IocViewModelModule)
    /**
     * The database binding and every DAO binding each call AppRoomDatabase.getInstance directly
     * instead of resolving the AppDatabase definition.
     */
    private val databaseModule = module {
        /* Legal Lead App */
        single<AppDatabase> { AppRoomDatabase.getInstance(get<Context>()) }
        single<DatabaseManager> { DatabaseManagerImpl() }
        single<UserDao> { AppRoomDatabase.getInstance(get<Context>()).userDao() }
        single<LeadDao> { AppRoomDatabase.getInstance(get<Context>()).leadDao() }
        single<NoteDao> { AppRoomDatabase.getInstance(get<Context>()).noteDao() }
        single<TemplateDao> { AppRoomDatabase.getInstance(get<Context>()).templateDao() }
        single<SmsMessageDao> { AppRoomDatabase.getInstance(get<Context>()).smsMessageDao() }
        single<SearchKeywordDao> { AppRoomDatabase.getInstance(get<Context>()).searchKeywordDao() }
        single<CommunicationDao> { AppRoomDatabase.getInstance(get<Context>()).communicationDao() }
    }
    /**
     * The network and use-case modules reuse declaration blocks defined elsewhere, as the
     * view-model module does.
     */
    private val networkModule = module(moduleDeclaration = NetworkModule)
    private val useCaseModule = module(moduleDeclaration = UseCaseModuleDefinition)
}
