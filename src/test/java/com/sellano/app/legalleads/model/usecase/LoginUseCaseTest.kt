/*
 * Runs LoginUseCase through the app's Koin graph against the BackendServer. A correct password
 * yields the profile, a logged-in CredentialStorage with the username, and a stored user profile.
 * A wrong password fails with AuthorizationException and leaves nothing logged in. `login`
 * observes the LiveData and pumps the main looper until a success or failure arrives.
 */
package com.sellano.app.legalleads.model.usecase

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.os.Looper
import com.sellano.app.legalleads.model.data.UserProfile
import com.sellano.app.model.ApiResult
import com.sellano.app.model.AppException
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.testing.BackendServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login job through the app's own Koin graph, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    @Test
    fun loginStoresTheTokenAndTheProfile() {
        val result = login(PASSWORD)

        assertTrue(result.isSuccess)
        assertEquals("u-100", result.data!!.uid)
        // The same CredentialStorage instance the use case wrote to, taken from Koin.
        val credentials = GlobalContext.get().get<CredentialStorage>()
        assertTrue(credentials.isLoggedIn)
        assertEquals(USERNAME, credentials.username)
        assertEquals("Dana Reyes", GlobalContext.get().get<Settings>().userProfile!!.fullName)
    }

    @Test
    fun wrongPasswordReportsTheErrorAndStoresNothing() {
        val result = login("not-the-password")

        assertTrue(result.isFailed)
        assertTrue(result.error is AppException.AuthorizationException)
        assertFalse(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
    }

    private fun login(password: String): ApiResult<UserProfile> {
        var result: ApiResult<UserProfile>? = null
        // Only a final success or failure is kept; intermediate emissions are ignored.
        LoginUseCase().execute(USERNAME, password).observeForever { if (it.isSuccess || it.isFailed) result = it }
        // At most 200 rounds of 50 ms looper time plus a 20 ms real sleep, about 4 seconds of real
        // time.
        repeat(200) {
            if (result == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }
        // `!!` fails the test when no final result came within those rounds.
        return result!!
    }

    private companion object {
        /**
         * The same values as AppDriver.USERNAME and AppDriver.PASSWORD.
         */
        const val USERNAME = "dana.reyes@harborlaw.example"
        const val PASSWORD = "Harbor-2026"
    }
}
