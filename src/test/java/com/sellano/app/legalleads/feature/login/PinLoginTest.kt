package com.sellano.app.legalleads.feature.login

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import com.sellano.app.R
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.legalleads.feature.home.NavigationDrawerFragment
import com.sellano.app.model.CredentialStorage
import com.sellano.app.model.Settings
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.testing.FakeAndroidKeyStore
import com.sellano.app.ui.view.InputField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Sign out from the home shell, and biometric sign-in: switched on in Settings after a password
 * login, then used on the login screen after signing out (Robolectric reports biometrics available).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinLoginTest {
    private val backend = BackendServer()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        backend.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun signOutThenSignInWithTheBiometricLoginSwitchedOnInSettings() {
        val login = AppDriver.loginScreen()
        GlobalContext.get().get<Settings>().isGroupCallForwardShown = true
        login.findViewById<InputField>(R.id.inputUsername).setText(AppDriver.USERNAME)
        login.findViewById<InputField>(R.id.inputPassword).setText(AppDriver.PASSWORD)
        login.findViewById<View>(R.id.buttonLogin).performClick()
        val home = AppDriver.launch(AppDriver.nextStartedActivity(login)!!) as AppCompatActivity
        assertEquals(HomeActivity::class.java, home.javaClass)

        // Settings → switch biometric sign-in on → the prompt is answered with a fingerprint
        drawerItem(home, home.getString(R.string.settings_title)).performClick()
        AppDriver.waitUntil { home.findViewById<View>(R.id.switchPinLogin) != null }
        val switchPinLogin = home.findViewById<SwitchCompat>(R.id.switchPinLogin)
        assertFalse(switchPinLogin.isChecked)
        switchPinLogin.performClick()
        AppDriver.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppDriver.waitUntil(2) { false }
        assertTrue(switchPinLogin.isChecked)

        // Sign out: confirm → login screen, session cleared, FCM token deletion enqueued
        home.findViewById<View>(R.id.text_logout).performClick()
        AppDriver.waitUntil(2) { false }
        positiveButton(home).performClick()
        val loginAgain = AppDriver.launch(AppDriver.nextStartedActivity(home)!!)
        assertEquals(LoginActivity::class.java, loginAgain.javaClass)
        assertFalse(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
        assertEquals(null, GlobalContext.get().get<CredentialStorage>().password)
        assertEquals(1, WorkManager.getInstance(home).getWorkInfosByTag("DeleteFcmToken").get().size)

        // Biometric sign-in from the password field's end icon
        loginAgain.findViewById<View>(R.id.inputPassword).findViewById<View>(R.id.buttonEndIcon).performClick()
        AppDriver.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val next = AppDriver.nextStartedActivity(loginAgain)!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(GlobalContext.get().get<CredentialStorage>().isLoggedIn)
    }

    private fun drawerItem(home: AppCompatActivity, text: String): View {
        val drawer = home.supportFragmentManager.fragments.filterIsInstance<NavigationDrawerFragment>().single()
        val found = ArrayList<View>()
        drawer.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }

    private fun positiveButton(activity: AppCompatActivity): Button =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .dialog!!.findViewById(android.R.id.button1)
}
