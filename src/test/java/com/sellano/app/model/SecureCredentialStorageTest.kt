/*
 * Checks that SecureCredentialStorage keeps tokens, username and password across instances without
 * writing the token or password as plain text into any shared preferences file. One instance
 * saves, a new one reads back, then every file in `shared_prefs` is scanned.
 */
package com.sellano.app.model

import org.junit.After
import com.sellano.app.testing.AppProcess
import org.koin.core.context.stopKoin
import androidx.test.core.app.ApplicationProvider
import com.sellano.app.data.Token
import com.sellano.app.testing.FakeAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SecureCredentialStorageTest {

    @After
    fun stopApp() {
        stopKoin()
        AppProcess.end()
    }

    /**
     * Installs FakeAndroidKeyStore before each test so the storage can use the Android key store
     * under Robolectric.
     */
    @Before
    fun installKeyStore() = FakeAndroidKeyStore.install()

    @Test
    fun storedCredentialsRoundTripAndStayEncryptedOnDisk() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A fresh install has no stored credentials.
        assertFalse(SecureCredentialStorage(context).isLoggedIn)

        SecureCredentialStorage(context).saveTokens(Token("access-1", "refresh-1", 3600, 0), "ann@firm.example", "s3cret")

        // A new instance, so the values must come from storage and not from memory.
        val reread = SecureCredentialStorage(context)
        assertTrue(reread.isLoggedIn)
        assertEquals("access-1", reread.accessToken)
        assertEquals("refresh-1", reread.refreshToken)
        assertEquals("ann@firm.example", reread.username)
        assertEquals("s3cret", reread.password)
        val prefsDir = File(context.applicationInfo.dataDir, "shared_prefs")
        // `listFiles()!!` fails if the directory does not exist; each file's text is searched for
        // the raw token and password.
        assertFalse(prefsDir.listFiles()!!.any { it.readText().contains("access-1") || it.readText().contains("s3cret") })
    }
}
