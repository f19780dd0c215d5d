package com.sellano.app.model

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import com.sellano.app.testing.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Credentials stored the way SecureCredentialStorage stores them (EncryptedSharedPreferences under a
 * MasterKeys key) round-trip once the host installs the key-store stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class KeyStoreStandInTest {

    @Before fun installKeyStore() = FakeAndroidKeyStore.install()

    @After fun uninstallKeyStore() = FakeAndroidKeyStore.uninstall()

    private fun open(context: Context) = EncryptedSharedPreferences.create(
        "secured_credentials", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

    @Test
    fun storedCredentialsRoundTrip() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        open(context).edit().putString("KEY_ACCESS_TOKEN", "access-1").putString("KEY_USERNAME", "ann@example.com")
            .putLong("KEY_ACCESS_TOKEN_EXPIRY", 1234L).commit()

        val reread = open(context)
        assertEquals("access-1", reread.getString("KEY_ACCESS_TOKEN", null))
        assertEquals("ann@example.com", reread.getString("KEY_USERNAME", null))
        assertEquals(1234L, reread.getLong("KEY_ACCESS_TOKEN_EXPIRY", 0))
        val onDisk = context.filesDir.parentFile!!.resolve("shared_prefs/secured_credentials.xml").readText()
        assertFalse(onDisk.contains("access-1") || onDisk.contains("KEY_USERNAME"))
    }
}
