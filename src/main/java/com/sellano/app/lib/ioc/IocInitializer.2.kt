package com.sellano.app.lib.ioc

import android.content.Context
import com.sellano.app.App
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
import org.koin.core.context.GlobalContext

class IocInitializer : App.FeatureInitializer {

    override fun onCreate(app: App) {
        setupIoc(app)
    }

    override fun onTerminate(app: App) {
    }

    /* Organize module loading here */
    private fun setupIoc(app: App) {

        // Built here rather than as a property because its block needs the App instance passed to
        // onCreate.
        val koinModule = org.koin.dsl.module(appModuleBlock(app))

        // startKoin may run only once per process; a second call throws, so this initializer must
        // not be invoked twice without stopping Koin first.
        GlobalContext.startKoin(
            startBlock(
                app, koinModule,
                viewModelModule, repositoryModule, databaseModule, networkModule, useCaseModule
            )
        )
    }

    /*
     * Koin module blocks
     */
    private val viewModelModule = org.koin.dsl.module(viewModelModuleBlock)
    /**
     * Every DAO is taken from the same AppRoomDatabase.getInstance call as AppDatabase, so all
     * DAOs share one database instance. Each single is created lazily on first lookup, and
     * get<Context>() must resolve from one of the modules loaded alongside this one.
     */
    private val databaseModule = org.koin.dsl.module {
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
     * These properties are initialized at construction, so they are ready before onCreate calls
     * setupIoc.
     */
    private val repositoryModule = org.koin.dsl.module(repositoryModuleBlock)
    private val networkModule = org.koin.dsl.module(networkModuleBlock)
    private val useCaseModule = org.koin.dsl.module(useCaseModuleBlock)

}
