package com.sellano.app.testing

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * A test's run of the app against the backend replacement: the key-store stand-in and the backend
 * before it, and after it the backend stopped, Koin stopped and the app's process ended.
 */
class AppSession(private val backend: BackendServer) : ExternalResource() {
    override fun before() {
        FakeAndroidKeyStore.install()
        backend.start()
    }

    override fun after() {
        backend.stop()
        stopKoin()
        AppProcess.end()
    }
}
