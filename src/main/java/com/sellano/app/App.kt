/*
 * Creates four initializers as fields and passes this App to each one's onCreate when the
 * application starts. It passes the App to each one's onTerminate when the application terminates.
 * Both passes run in the same fixed order, starting with the IoC step.
 */
package com.sellano.app

import android.app.Application
import com.sellano.app.lib.connectivity.NetworkListenerInitializer
import com.sellano.app.lib.ioc.IocInitializer
import com.sellano.app.lib.notifications.NotificationsInitializer
import com.sellano.app.model.database.DatabaseInitializer

class App : Application() {

    private val iocInitializer = IocInitializer()
    private val databaseInitializer = DatabaseInitializer()
    private val networkListenerInitializer = NetworkListenerInitializer()
    private val notificationsInitializer = NotificationsInitializer()

    interface FeatureInitializer {
        fun onCreate(app: App)
        fun onTerminate(app: App)
    }

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes, so on real devices this teardown
        // does not run.
        terminate()
        super.onTerminate()
    }

    private fun initialize() {
        iocInitializer.onCreate(this)
        databaseInitializer.onCreate(this)
        notificationsInitializer.onCreate(this)
        networkListenerInitializer.onCreate(this)
    }

    private fun terminate() {
        iocInitializer.onTerminate(this)
        databaseInitializer.onTerminate(this)
        notificationsInitializer.onTerminate(this)
        networkListenerInitializer.onTerminate(this)
    }
}
