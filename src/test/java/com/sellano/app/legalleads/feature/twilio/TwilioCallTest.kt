/*
 * Tests calling a lead: `callFirstLead` opens the inbox's first lead (1001, status new), taps
 * call, confirms the dialog and sets up TwilioClientActivity from the intent that was started.
 * With the microphone granted, the first test records every duration text and waits until the
 * chronometer shows and the backend moves the lead to "in progress". It then checks speaker and
 * mute, checks that a notification appears while the screen is stopped, and hangs up. With the
 * microphone denied, the second test answers the permission request with a denial and checks that
 * the status stays "new" and no notification is posted. Status and notifications are read fresh on
 * each call.
 */
package com.sellano.app.legalleads.feature.twilio

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.sellano.app.R
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.testing.home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Calling a lead from its screen: the call screen dials, connects through the voice service and hangs up. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TwilioCallTest {
    /**
     * A new backend per test instance; the session rule below is built on it.
     */
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    /** Opens Maria Lopez (lead 1001, status new) from the inbox and confirms the call to her number. */
    private fun callFirstLead(): ActivityController<TwilioClientActivity> {
        val home = AppDriver.home()
        val list = home.findViewById<RecyclerView>(R.id.listView)
        // The inbox fills asynchronously; `?: 0` also covers the time before an adapter is set.
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // A forced layout makes position 0 have a view holder; without it
        // `findViewHolderForAdapterPosition(0)` returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout).performClick()
        val lead = AppDriver.launch(AppDriver.nextStartedActivity(home)!!) as AppCompatActivity
        AppDriver.waitUntil { lead.findViewById<TextView>(R.id.text_fullName).text.isNotEmpty() }
        lead.findViewById<View>(R.id.buttonCall).performClick()
        // The confirmation dialog is added asynchronously under the tag `confirm_call`.
        AppDriver.waitUntil { lead.supportFragmentManager.findFragmentByTag("confirm_call") != null }
        (lead.supportFragmentManager.findFragmentByTag("confirm_call") as DialogFragment).dialog!!
            .findViewById<View>(R.id.text_ok).performClick()
        // Returns the controller rather than the activity so a test can drive pause, stop, restart
        // and resume.
        return Robolectric.buildActivity(TwilioClientActivity::class.java, AppDriver.nextStartedActivity(lead)!!).setup()
    }

    /**
     * `first` throws if lead 1001 is missing from the store.
     */
    private fun storedStatus() = backend.store().getAsJsonArray("leads").map { it.asJsonObject }
        .first { it.get("lead_id").asString == "1001" }.get("crm_status").asString

    /**
     * Reads Robolectric's record of the notifications currently posted through the
     * NotificationManager.
     */
    private fun notifications() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).allNotifications

    @Test
    fun aCallDialsConnectsMovesTheLeadInProgressAndHangsUp() {
        // The grant comes before the call screen is set up, so the screen already holds the
        // permission when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = callFirstLead()
        val call = screen.get()
        val duration = call.findViewById<TextView>(R.id.textDuration)
        val chronometer = call.findViewById<View>(R.id.chronometer)
        // Seeded with the current text, then extended on each change, so "calling" can be asserted
        // after the screen has already replaced it.
        val shown = mutableListOf(duration.text.toString())
        duration.doAfterTextChanged { shown += it.toString() }
        assertEquals("Maria Lopez", call.findViewById<TextView>(R.id.textName).text.toString())

        // Both must hold: the chronometer shows the call is connected, and the backend status
        // shows the lead was moved.
        AppDriver.waitUntil { chronometer.visibility == View.VISIBLE && storedStatus() == "in progress" }
        assertTrue(call.getString(R.string.twilio_text_calling) in shown)
        // Once connected, the duration text is hidden and the chronometer shows in its place.
        assertEquals(View.GONE, duration.visibility)
        assertTrue(call.findViewById<View>(R.id.buttonMute).isEnabled)
        assertEquals("in progress", storedStatus())

        val audio = call.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        call.findViewById<View>(R.id.buttonSpeaker).performClick()
        assertTrue(audio.isSpeakerphoneOn)
        val mute = call.findViewById<ImageView>(R.id.buttonMute)
        mute.performClick()
        // `createdFromResId` shows which drawable the mute button now shows, the active-mute one.
        assertEquals(R.drawable.ic_mute_active, shadowOf(mute.drawable).createdFromResId)

        // leaving the screen mid-call leaves a notification that reopens it; then the call screen comes back
        screen.pause().stop()
        // `single()` also requires exactly one notification, and it must carry a content intent.
        assertNotNull(notifications().single().contentIntent)
        screen.restart().resume()

        // During a call the call button hangs up: the text turns to call-end at once and the
        // notification is removed.
        call.findViewById<View>(R.id.buttonCall).performClick()
        assertEquals(call.getString(R.string.twilio_text_call_end), duration.text.toString())
        assertTrue(notifications().isEmpty())
        // The screen does not finish at once on hang-up, only after the main looper has run on.
        assertFalse(call.isFinishing)
        AppDriver.waitUntil { call.isFinishing }
        assertTrue(call.isFinishing)
    }

    @Test
    fun withoutTheMicrophoneTheCallDoesNotConnect() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val call = callFirstLead().get()
        // The call screen asks for RECORD_AUDIO alone.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(call).lastRequestedPermission.requestedPermissions.single())

        // Calls the result callback directly, with the request's own code, as the system would
        // after the user refuses.
        call.onRequestPermissionsResult(
            shadowOf(call).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        // A 3-second wait for a change that must not happen; when time runs out, the asserts below
        // check that the status is still "new".
        AppDriver.waitUntil(3) { storedStatus() != "new" }
        assertEquals("", call.findViewById<TextView>(R.id.textDuration).text.toString())
        assertEquals("new", storedStatus())
        assertTrue(notifications().isEmpty())
    }
}
