package com.sellano.app.legalleads.feature.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sellano.app.R
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** SMS auto-response from the Settings screen of HomeActivity, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmsAutoResponseTest {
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

    private val storedSettings get() = backend.store().getAsJsonObject("settings")

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun withText(screen: Activity, text: String): View =
        views(screen.window.decorView).first { it is TextView && it !is CompoundButton && it.text.toString() == text }

    @Test
    fun autoResponseIsTurnedOffAndItsTemplateSavedAndReadBack() {
        val first = AppDriver.signIn()
        ScreenNavigatorImpl(first as AppCompatActivity).showHomeActivity()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, AppDriver.nextStartedActivity(first)!!).setup()
        val home = controller.get()
        withText(home, home.getString(R.string.settings_title)).performClick()
        AppDriver.waitUntil { views(home.window.decorView).any { it is CompoundButton && it.isChecked } }
        val switch = views(home.window.decorView).filterIsInstance<CompoundButton>().single()
        assertTrue(switch.isChecked)

        switch.performClick()
        controller.pause()
        AppDriver.waitUntil { !storedSettings.get("auto_sms_response").asBoolean }
        assertFalse(storedSettings.get("auto_sms_response").asBoolean)
        controller.resume()

        withText(home, "Auto-response message").performClick()
        val editor = AppDriver.launch(AppDriver.nextStartedActivity(home)!!)
        val input = editor.findViewById<InputField>(R.id.inputTemplate)!!
        AppDriver.waitUntil { input.text.isNotEmpty() }
        assertEquals("Thanks for contacting Harbor Law Group. We will reply shortly.", input.text)
        input.setText("Out of office until Monday.")
        shadowOf(editor).clickMenuItem(R.id.action_done)
        AppDriver.waitUntil { editor.isFinishing }
        assertEquals("Out of office until Monday.", storedSettings.get("sms_auto_response_template").asString)

        withText(home, "Auto-response message").performClick()
        val reopened = AppDriver.launch(AppDriver.nextStartedActivity(home)!!)
        val again = reopened.findViewById<InputField>(R.id.inputTemplate)!!
        AppDriver.waitUntil { again.text.isNotEmpty() }
        assertEquals("Out of office until Monday.", again.text)
    }
}
