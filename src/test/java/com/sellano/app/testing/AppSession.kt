package com.sellano.app.testing

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * A test's run of the app against the backend replacement: the key-store stand-in and the backend
 * before it, and after it the requests still in flight answered, the backend stopped, Koin stopped
 * and the app's process ended.
 */
class AppSession(private val backend: BackendServer) : ExternalResource() {
    override fun before() {
        FakeAndroidKeyStore.install()
        backend.start()
    }

    override fun after() {
        // what the test left in flight lands here, not in the next test's main looper
        AppDriver.waitUntil(seconds = 2) { false }
        // The backend stops only after in-flight requests have had 2 s to land; Koin stops before
        // AppProcess.end.
        backend.stop()
        stopKoin()
        AppProcess.end()
    }
}
