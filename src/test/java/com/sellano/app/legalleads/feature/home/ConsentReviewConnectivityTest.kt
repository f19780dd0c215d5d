/*
 * Tests, under Robolectric, what the signed-in home screen sets off: the consent banner, the
 * preference centre reached from settings, the no-connection message and the in-app review
 * request. Each test reaches home through AppDriver.home, which signs in against the BackendServer
 * held by the AppSession rule. The tests then drive dialogs and started activities by running the
 * main looper in steps until a condition holds or a new screen starts. Consent state is read back
 * through OneTrustHelper.isFirebaseEventTrackingEnabled, and the review store is a fake bound
 * service that records each request.
 */
package com.sellano.app.legalleads.feature.home

import com.sellano.app.testing.AppDriver.withText
import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.webkit.WebView
import android.widget.CheckedTextView
import com.sellano.app.R
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.lib.appreview.AppReviewSettings
import com.sellano.app.lib.onetrust.OneTrustHelper
import com.sellano.app.lib.onetrust.isFirebaseEventTrackingEnabled
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.testing.PlayStoreReviewService
import com.sellano.app.testing.home
import com.sellano.app.ui.activity.WebBrowserActivity
import com.welrafen.onetrust.manager.OneTrustManager
import com.welrafen.onetrust.receiver.OneTrustBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** What the home screen starts around the user: the consent banner and centre, the connection message, the review prompt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentReviewConnectivityTest {
    /**
     * JUnit creates a new test object for each method, so every test gets its own fake backend,
     * handed to the session rule below.
     */
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    /**
     * The newest platform AlertDialog Robolectric has seen; the cast to a non-null type throws if
     * no dialog has been shown yet, so call it only once one is up.
     */
    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** The consent banner that the first home screen opens. */
    private fun banner(home: android.app.Activity) = AppDriver.launch(generateSequence { AppDriver.nextStartedActivity(home) }
        .first { it.component!!.className.endsWith("CookieBannerActivity") })

    /** The first home screen opens the banner; Accept All stores consent and turns the analytics SDK on. */
    private fun acceptAllOnTheBanner(home: android.app.Activity) {
        // banner pulls started intents until one names CookieBannerActivity; generateSequence ends
        // at the first null, so if no banner starts within the wait, first throws.
        val banner = banner(home)
        assertEquals("CookieBannerActivity", banner.javaClass.simpleName)
        // The banner shows its choices as an alert dialog, and its positive button is the one
        // taken as Accept All.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Finishing and the tracking flag can settle on different looper passes, so both are
        // awaited together; waitUntil returns silently on timeout, so the assert after it is what
        // fails.
        AppDriver.waitUntil { banner.isFinishing && OneTrustHelper.isFirebaseEventTrackingEnabled() }
        assertTrue(banner.isFinishing)
    }

    @Test
    fun theBannerStoresAcceptAllAndThePreferenceCentreFromSettingsWithdrawsAnalytics() {
        val home = AppDriver.home()
        // Before any consent is given, tracking starts off.
        assertFalse(OneTrustHelper.isFirebaseEventTrackingEnabled())
        // consent changes of the category that gates analytics reach the helper, which switches the SDK it maps
        assertTrue(shadowOf(home.application).registeredReceivers.any { it.broadcastReceiver is OneTrustBroadcastReceiver && it.intentFilter.hasAction("C0002") })
        acceptAllOnTheBanner(home)
        assertTrue(OneTrustHelper.isFirebaseEventTrackingEnabled())

        // Screens are found by visible text; withText returns null when nothing matches, so the !!
        // fails the test at once.
        withText(home, home.getString(R.string.settings_title))!!.performClick()
        AppDriver.waitUntil { withText(home, "Manage preferences") != null }
        withText(home, "Manage preferences")!!.performClick()
        // The centre is a multi-choice dialog whose rows exist only once laid out, so all five are
        // awaited.
        AppDriver.waitUntil { latestDialog().listView?.childCount == 5 }
        val centre = latestDialog()
        // After Accept All, every one of the five category rows shows checked.
        assertEquals(List(5) { true }, (0 until 5).map { (centre.listView.getChildAt(it) as CheckedTextView).isChecked })
        // Position 1 with id 1 toggles the second row, the category the receiver registration
        // checked above listens for.
        centre.listView.performItemClick(centre.listView.getChildAt(1), 1, 1) // performance (C0002) off
        // Saving applies the change off the click, so the flag is awaited before asserting it is
        // off.
        centre.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.waitUntil { !OneTrustHelper.isFirebaseEventTrackingEnabled() }
        assertFalse(OneTrustHelper.isFirebaseEventTrackingEnabled())

        // the privacy policy opens in the app's browser screen
        withText(home, home.getString(R.string.settings_privacy_policy))!!.performClick()
        // Robolectric records started activities without creating them, so the browser screen is
        // launched from the captured intent.
        val browser = AppDriver.launch(AppDriver.nextStartedActivity(home)!!) as AppCompatActivity
        assertEquals(WebBrowserActivity::class.java, browser.javaClass)
        assertEquals(home.getString(R.string.settings_privacy_policy), browser.supportActionBar!!.title)
        // The web view's last loaded address must be the policy page.
        assertEquals("https://www.vendor.example/privacy/privacy-highlights.html",
            shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aBannerTurnedWithTheScreenLeavesOnlyTheNewOneListening() {
        val banner = banner(AppDriver.home())
        val turned = AppDriver.recreate(banner)

        // The old instance must be gone from the manager's static listener list; identity
        // comparison keeps any other equal object from passing.
        assertFalse(OneTrustManager.oneTrustEventListeners.any { it === banner })
        assertTrue(OneTrustManager.oneTrustEventListeners.any { it === turned })
    }

    @Test
    fun losingTheConnectionShowsTheNoConnectionMessage() {
        val app = RuntimeEnvironment.getApplication()
        // the system hands a new receiver the current (sticky) connectivity state at once
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Home is created only after this first broadcast.
        val home = AppDriver.home()
        // Shadow of the connectivity manager, whose active network is replaced next.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val message = home.getString(R.string.standard_error_no_internet_connection)

        // A disconnected Wi-Fi network becomes the active one; the broadcast after it makes the
        // app's receiver read the new state.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppDriver.waitUntil { withText(home, message) != null }
        assertTrue(withText(home, message) != null)
    }

    @Test
    fun theReviewPromptIsRequestedOnTheFirstDayAndNotTwiceThatDay() {
        val app = RuntimeEnvironment.getApplication()
        // Fake review service that records the package name of each request it gets.
        val store = PlayStoreReviewService(app)
        // Binds Play Core's review intent to the fake, so the library's bind reaches it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(PlayStoreReviewService.BIND, PlayStoreReviewService.COMPONENT, store)
        val home = AppDriver.home()
        // past the consent banner to the review flow Play Core opens
        val wrapper = generateSequence { AppDriver.nextStartedActivity(home) }
            .first { !it.component!!.className.endsWith("CookieBannerActivity") }
        // Exactly one request so far, for this app's package.
        assertEquals(listOf(app.packageName), store.requests)
        assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity", wrapper.component!!.className)

        // Play Core opens the store's review screen; the user closes it
        val reviewHost = AppDriver.launch(wrapper)
        // The wrapper starts the store's review screen for a result; the shadow hands back that
        // intent without starting it.
        val reviewScreen = shadowOf(reviewHost).nextStartedActivityForResult
        assertEquals("com.google.android.finsky.REVIEW_DIALOG", reviewScreen.intent.action)
        // Returning RESULT_OK ends the flow, after which the app records that the prompt was shown
        // today.
        shadowOf(reviewHost).receiveResult(reviewScreen.intent, Activity.RESULT_OK, null)
        AppDriver.waitUntil { AppReviewSettings.instance().isAppReviewShownToday }
        assertTrue(AppReviewSettings.instance().isAppReviewShownToday)

        // the home screen again the same day: no second request
        ScreenNavigatorImpl(home as AppCompatActivity).showHomeActivity()
        // Navigating home starts a new home screen, launched from its captured intent.
        AppDriver.launch(AppDriver.nextStartedActivity(home)!!)
        // A condition that never holds makes waitUntil run three full seconds of looper and real
        // time, giving a second request the chance to appear.
        AppDriver.waitUntil(3) { false }
        assertEquals(1, store.requests.size)
    }
}
