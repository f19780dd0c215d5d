package com.sellano.app.testing

import com.sellano.app.legalleads.model.SettingsImpl
import com.sellano.app.legalleads.model.database.AppRoomDatabase
import com.sellano.app.lib.appreview.AppReviewSettings
import com.sellano.app.model.repository.RepositoryCache
import com.welrafen.onetrust.manager.OneTrustManager

/**
 * The end of the app's process, for tests: Robolectric gives every test a new App in the same JVM,
 * so the app's process-wide singletons (settings, database, request cache, consent SDK) would carry one test's
 * state into the next. Call in @After, beside stopKoin.
 */
object AppProcess {
    fun end() {
        // The database is closed as well as forgotten, so the next test's App opens its own.
        forget(AppRoomDatabase::class.java, "instance")?.let { (it as AppRoomDatabase).close() }
        forget(SettingsImpl::class.java, "_instance")
        forget(RepositoryCache::class.java, "instance")
        forget(AppReviewSettings::class.java, "_instance")
        forget(OneTrustManager::class.java, "otPublishersHeadlessSDK")
        // The listeners are replaced with an empty list, not set to null.
        OneTrustManager.oneTrustEventListeners = mutableListOf()
    }

    /**
     * Reads a static field by reflection and nulls it; a field by another name throws
     * NoSuchFieldException.
     */
    private fun forget(owner: Class<*>, field: String): Any? =
        owner.getDeclaredField(field).run { isAccessible = true; get(null).also { set(null, null) } }
}
