/*
 * Robolectric tests that sign in against a BackendServer and walk the call-forwarding screens,
 * comparing the numbers on screen with the call_forward_numbers array in the backend store. The
 * first test confirms the group number and types an invalid, then a valid, user number. It then
 * uses the Settings screen to refuse an invalid number and to clear the number with an empty one.
 * The second test skips both screens. The helper next launches the next started activity, and
 * userNumber finds the store entry of type user.
 */
package com.sellano.app.legalleads.feature.callforward

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.sellano.app.R
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.ui.view.InputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The first-run call-forwarding screens after login, and changing or clearing the number in Settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallForwardTest {
    /**
     * This backend is passed to the session rule, and its store is what the assertions read.
     */
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    @Test
    fun firstRunConfirmsTheGroupNumberThenSavesTheUserNumberWhichSettingsReadsBack() {
        val group = AppDriver.signIn()
        assertTrue(group is GroupCallForwardActivity)
        val groupInput = group.findViewById<InputField>(R.id.inputPhoneNumber)
        // The group number arrives after the screen opens, so the field is polled before the
        // assertion.
        AppDriver.waitUntil { groupInput.text == "5105550111" }
        assertEquals("5105550111", groupInput.text)
        group.findViewById<View>(R.id.buttonConfirm).performClick()

        val user = next(group)
        assertTrue(user is UserCallForwardActivity)
        val userInput = user.findViewById<InputField>(R.id.inputPhoneNumber)
        val confirm = user.findViewById<View>(R.id.buttonConfirm)
        userInput.setText("415 555")
        assertFalse(confirm.isEnabled)
        assertEquals("Enter a valid phone number.", userInput.error)
        userInput.setText("(415) 555-0199")
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        assertTrue(next(user) is HomeActivity)
        // The formatted number typed above is stored as bare digits, with the parentheses, space
        // and dash removed.
        assertEquals("4155550199", userNumber()!!.get("call_forward_number").asString)

        val settings = AppDriver.launch(Intent(user, UserCallForwardSettingsActivity::class.java))
        val settingsInput = settings.findViewById<InputField>(R.id.inputPhoneNumber)
        AppDriver.waitUntil { settingsInput.text == "4155550199" }
        assertEquals("4155550199", settingsInput.text)

        settingsInput.setText("415 555")
        shadowOf(settings).clickMenuItem(R.id.action_done)
        // Waits a bounded time for a finish that must not happen: an invalid number keeps the
        // screen open and leaves the stored number unchanged.
        AppDriver.waitUntil(2) { settings.isFinishing }
        assertFalse(settings.isFinishing)
        assertEquals("Enter a valid phone number.", settingsInput.error)
        assertEquals("4155550199", userNumber()!!.get("call_forward_number").asString)

        // An empty number is accepted: the screen finishes and the user entry is removed from the
        // store, so userNumber returns null.
        settingsInput.setText("")
        shadowOf(settings).clickMenuItem(R.id.action_done)
        AppDriver.waitUntil { settings.isFinishing }
        assertTrue(settings.isFinishing)
        assertNull(userNumber())
    }

    @Test
    fun skippingBothScreensGoesHomeAndLeavesTheNumbersAsTheyWere() {
        val group = AppDriver.signIn()
        assertTrue(group is GroupCallForwardActivity)
        group.findViewById<View>(R.id.buttonSkip).performClick()
        val user = next(group)
        assertTrue(user is UserCallForwardActivity)
        user.findViewById<View>(R.id.buttonSkip).performClick()

        assertEquals(HomeActivity::class.java.name, AppDriver.nextStartedActivity(user)!!.component!!.className)
        assertNull(userNumber())
        // The group entry is read at index 0 of call_forward_numbers and still holds the number
        // the first screen showed.
        assertEquals("5105550111", backend.store().getAsJsonArray("call_forward_numbers")[0].asJsonObject.get("call_forward_number").asString)
    }

    private fun next(from: Activity): Activity = AppDriver.launch(AppDriver.nextStartedActivity(from)!!)

    /**
     * Returns null when no entry has type user; the entries are JSON objects in the store's
     * call_forward_numbers array.
     */
    private fun userNumber(): JsonObject? = backend.store().getAsJsonArray("call_forward_numbers")
        .map { it.asJsonObject }.firstOrNull { it.get("type").asString == "user" }
}
