/*
 * Tests where SplashActivity routes on start: onboarding on a first run, login once onboarding is
 * seen, and a force-update dialog with no next screen for an old version name. Each test builds
 * the splash directly with Robolectric and reads the next started intent through
 * AppDriver.nextStartedActivity, which returns null if nothing starts within its wait. A fake
 * Android key store is installed before each test. After each test, Koin is stopped and
 * AppProcess.end runs, so the next test starts with a fresh Koin context.
 */
package com.sellano.app.ui.activity

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ib.foreceup.ui.UpdateDialogFragment
import com.sellano.app.R
import com.sellano.app.legalleads.feature.login.LoginActivity
import com.sellano.app.legalleads.feature.login.OnboardingActivity
import com.sellano.app.model.Settings
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.sellano.app.testing.AppProcess
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The launch flow from the app's start: splash, force-update check, onboarding, login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivityTest {

    @Before
    fun setUp() = FakeAndroidKeyStore.install()

    @After
    fun tearDown() {
        stopKoin()
        AppProcess.end()
    }

    @Test
    fun firstRunShowsOnboardingAndItsLastPageLeadsToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val onboardingIntent = AppDriver.nextStartedActivity(splash)!!
        assertEquals(OnboardingActivity::class.java.name, onboardingIntent.component!!.className)

        val onboarding = AppDriver.launch(onboardingIntent)
        val next = onboarding.findViewById<android.view.View>(R.id.buttonNext)
        // Four Next taps move through the pages without leaving; the fifth one leaves, so
        // onboarding has five pages.
        repeat(4) { next.performClick() }
        assertNull(shadowOf(onboarding.application).nextStartedActivity)
        next.performClick()

        assertEquals(LoginActivity::class.java.name, AppDriver.nextStartedActivity(onboarding)!!.component!!.className)
    }

    @Test
    fun anOnboardingPageKeepsItsTextWhenTheScreenTurns() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The onboarding screen is recreated before its first-page title is checked.
        val onboarding = AppDriver.recreate(AppDriver.launch(AppDriver.nextStartedActivity(splash)!!))

        assertEquals(onboarding.getString(R.string.onboarding_page1_title), onboarding.findViewById<TextView>(R.id.textTitle).text.toString())
    }

    @Test
    fun onboardingSeenWithoutSessionGoesStraightToLogin() {
        // Marks onboarding as seen in the Settings from Koin before the splash reads it.
        GlobalContext.get().get<Settings>().isOnboardingScreenShown = true

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(LoginActivity::class.java.name, AppDriver.nextStartedActivity(splash)!!.component!!.className)
    }

    @Test
    fun anOutdatedVersionGetsTheUpdateDialogAndGoesNoFurther() {
        val context = RuntimeEnvironment.getApplication()
        // Lowers the installed version name so the update check treats the app as outdated.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.5.0"

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Null means the whole ten-second wait passed with no screen started.
        assertNull(AppDriver.nextStartedActivity(splash))
        val dialog = (splash as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>()
        assertNotNull(dialog.singleOrNull()?.dialog)
    }

}
