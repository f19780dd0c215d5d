/*
 * Checks that the SMS auto-response setting on the Settings screen of HomeActivity reaches the
 * backend, and that its message template is saved and read back. The test signs in, opens home
 * through ScreenNavigatorImpl and switches to Settings. It turns the switch off and polls the
 * backend's stored settings until the flag is false. It then edits the template in its own editor
 * activity and saves it from the menu. Finally it reopens the editor to see the new text. All
 * asserts on stored data read `storedSettings`, which goes through the one BackendServer the
 * session rule was given.
 */
package com.sellano.app.legalleads.feature.settings

import com.sellano.app.testing.AppDriver.views
import com.sellano.app.testing.AppDriver.withText
import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.widget.CompoundButton
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.appcompat.app.AppCompatActivity
import com.sellano.app.R
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.legalleads.model.ScreenNavigatorImpl
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.ui.view.InputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** SMS auto-response from the Settings screen of HomeActivity, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmsAutoResponseTest {
    /**
     * A new backend per test, since JUnit creates a fresh instance of the class for each test
     * method.
     */
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    /**
     * A getter, not a stored value, so each access re-reads the backend store and every
     * `waitUntil` poll sees the latest state.
     */
    private val storedSettings get() = backend.store().getAsJsonObject("settings")

    @Test
    fun autoResponseIsTurnedOffAndItsTemplateSavedAndReadBack() {
        val first = AppDriver.signIn()
        // ScreenNavigatorImpl needs an AppCompatActivity to start the home intent from, hence the
        // cast of the signed-in screen.
        ScreenNavigatorImpl(first as AppCompatActivity).showHomeActivity()
        // The controller is kept, not just the activity, so the test can pause and resume it
        // below; `!!` fails the test if no activity starts within the default 10 seconds.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, AppDriver.nextStartedActivity(first)!!).setup()
        val home = controller.get()
        withText(home, home.getString(R.string.settings_title))!!.performClick()
        // Settings load asynchronously, and auto-response starts out on, so a checked toggle
        // anywhere in the tree marks the screen as loaded.
        AppDriver.waitUntil { views(home.window.decorView).any { it is CompoundButton && it.isChecked } }
        // `single()` fails if the screen shows no SwitchMaterial or more than one.
        val switch = views(home.window.decorView).filterIsInstance<SwitchMaterial>().single()
        assertTrue(switch.isChecked)

        switch.performClick()
        // The activity is paused before the store is polled and resumed once the flag reads false,
        // so the written value is checked across a pause.
        controller.pause()
        AppDriver.waitUntil { !storedSettings.get("auto_sms_response").asBoolean }
        assertFalse(storedSettings.get("auto_sms_response").asBoolean)
        controller.resume()

        withText(home, "Auto-response message")!!.performClick()
        val editor = AppDriver.launch(AppDriver.nextStartedActivity(home)!!)
        val input = editor.findViewById<InputField>(R.id.inputTemplate)!!
        // The template text arrives asynchronously; an empty field means it has not loaded yet.
        AppDriver.waitUntil { input.text.isNotEmpty() }
        assertEquals("Thanks for contacting Harbor Law Group. We will reply shortly.", input.text)
        input.setText("Out of office until Monday.")
        shadowOf(editor).clickMenuItem(R.id.action_done)
        // Waiting for the editor to finish confirms that the done action closed it before the
        // stored template is read.
        AppDriver.waitUntil { editor.isFinishing }
        assertEquals("Out of office until Monday.", storedSettings.get("sms_auto_response_template").asString)

        // A second editor instance has to fetch the template again, so the assert at the end shows
        // the saved text comes back from storage and is not just left in the first editor.
        withText(home, "Auto-response message")!!.performClick()
        val reopened = AppDriver.launch(AppDriver.nextStartedActivity(home)!!)
        val again = reopened.findViewById<InputField>(R.id.inputTemplate)!!
        AppDriver.waitUntil { again.text.isNotEmpty() }
        assertEquals("Out of office until Monday.", again.text)
    }
}
