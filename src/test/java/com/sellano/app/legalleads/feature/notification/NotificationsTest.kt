/*
 * Checks the Settings rows, the two notification preference screens and push handling through
 * AppMessagingService, with BackendServer holding the leads and the notification settings.
 * settingsScreen opens the Settings section inside the home activity and waits for its rows.
 * Preference screens are built with Robolectric.buildActivity, so the test decides when pause
 * happens, which is when changes are expected to be saved. Push tests feed RemoteMessage bundles
 * into a newly set up service, then read the shadow NotificationManager and each notification's
 * PendingIntent. tapTrayNotification resolves the click action through the package manager, so
 * where it lands depends on the manifest's intent filters and on whether a user is signed in.
 */
package com.sellano.app.legalleads.feature.notification

import com.sellano.app.model.CredentialStorage
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sellano.app.testing.AppDriver.views
import com.sellano.app.testing.AppDriver.withText
import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.messaging.RemoteMessage
import com.sellano.app.R
import com.sellano.app.legalleads.feature.callforward.GroupCallForwardSettingsActivity
import com.sellano.app.legalleads.feature.callforward.UserCallForwardSettingsActivity
import com.sellano.app.legalleads.feature.lead.LeadActivity
import com.sellano.app.legalleads.feature.login.LoginActivity
import com.sellano.app.legalleads.feature.settings.SmsAutoResponseTemplateActivity
import com.sellano.app.lib.notifications.AppMessagingService
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.testing.home
import com.sellano.app.ui.activity.WebBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Notification preferences from Settings, and push messages received and tapped, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsTest {
    private val backend = BackendServer()

    @get:Rule
    val session = AppSession(backend)

    /**
     * Settings is a section of home, not an activity of its own: the same home activity is
     * returned once the lead status row is visible.
     */
    private fun settingsScreen(): Activity {
        val home = AppDriver.home()
        withText(home, home.getString(R.string.settings_title))!!.performClick()
        AppDriver.waitUntil { withText(home, home.getString(R.string.lead_status_title)) != null }
        return home
    }

    @Test
    fun theSettingsRowsOpenTheirScreens() {
        val home = settingsScreen()
        // Taps a row by its shown text and returns the intent home started for it.
        fun opened(row: String): Intent {
            withText(home, row)!!.performClick()
            return AppDriver.nextStartedActivity(home)!!
        }
        // Some rows are matched by literal labels rather than string resources. Both legal links
        // open WebBrowserActivity, so only the class is checked, not the address.
        val screens = mapOf(
            home.getString(R.string.lead_status_title) to LeadStatusSettingsActivity::class.java,
            home.getString(R.string.lead_communication_title) to LeadCommunicationSettingsActivity::class.java,
            "Auto-response message" to SmsAutoResponseTemplateActivity::class.java,
            "All leads" to GroupCallForwardSettingsActivity::class.java,
            home.getString(R.string.settings_text_call_my) to UserCallForwardSettingsActivity::class.java,
            home.getString(R.string.settings_terms) to WebBrowserActivity::class.java,
            home.getString(R.string.settings_privacy_policy) to WebBrowserActivity::class.java,
        )
        // The row text is the failure message, naming the row that opened the wrong screen.
        for ((row, screen) in screens) assertEquals(row, screen.name, opened(row).component!!.className)
    }

    @Test
    fun notificationSwitchesToggledInSettingsAreSavedOnLeavingTheirScreens() {
        val home = settingsScreen()
        withText(home, home.getString(R.string.lead_status_title))!!.performClick()
        // setup() drives create, start and resume by hand, which leaves pause for the test to call
        // when it chooses.
        val status = Robolectric.buildActivity(LeadStatusSettingsActivity::class.java, AppDriver.nextStartedActivity(home)!!).setup()
        // Collects every SwitchMaterial under the decor view in tree order. The test relies on
        // position 1 being the switch saved as push_reminder_enabled.
        val statusSwitches = views(status.get().window.decorView).filterIsInstance<SwitchMaterial>()
        // Waits until the stored value reaches the switch, so the click below turns it off rather
        // than on.
        AppDriver.waitUntil { statusSwitches[1].isChecked }
        assertTrue(statusSwitches[1].isChecked) // status reminder, on as stored

        statusSwitches[1].performClick()
        // Saving is expected on pause, which is why the activity lifecycle is stepped through by
        // hand.
        status.pause()
        AppDriver.waitUntil { backend.notificationSettings().isNotEmpty() }
        // values.single() expects exactly one record in the backend's notification settings.
        val saved = backend.notificationSettings().values.single()
        // Values are stored as the strings "0" and "1". accepts_push, which was not touched, stays
        // "1".
        assertEquals("0", saved.get("push_reminder_enabled").asString)
        assertEquals("1", saved.get("accepts_push").asString)
        status.stop().destroy()

        withText(home, home.getString(R.string.lead_communication_title))!!.performClick()
        val communication = Robolectric.buildActivity(LeadCommunicationSettingsActivity::class.java, AppDriver.nextStartedActivity(home)!!).setup()
        val missedCall = views(communication.get().window.decorView).filterIsInstance<SwitchMaterial>()[1]
        AppDriver.waitUntil { missedCall.isChecked }
        missedCall.performClick()
        communication.pause()
        // The record already exists after the first save, so this waits for the specific field; a
        // plain non-empty check would pass at once.
        AppDriver.waitUntil { backend.notificationSettings().values.single().get("push_missed_enabled").asString == "0" }
        val again = backend.notificationSettings().values.single()
        assertEquals("0", again.get("push_missed_enabled").asString)
        // Both screens write to one record, and the reminder change from the first screen survives
        // the second save.
        assertEquals("1", again.get("push_sms_enabled").asString)
        assertEquals("0", again.get("push_reminder_enabled").asString)
    }

    @Test
    fun aNewLeadPushRefreshesTheLeadsAndShowsTheSnackbarAndANotification() {
        val home = AppDriver.home()
        // the token asked of Firebase's default app at login: no network here, so none is stored and the work is retried
        val tokenWork = WorkManager.getInstance(home).getWorkInfosByTag("SaveFcmTokenWorker").get().single()
        // ENQUEUED with one run attempt means the worker ran once and asked to be retried.
        assertEquals(WorkInfo.State.ENQUEUED, tokenWork.state)
        assertEquals(1, tokenWork.runAttemptCount)
        assertNull(GlobalContext.get().get<CredentialStorage>().fcmToken)
        val list = home.findViewById<RecyclerView>(R.id.listView)
        // Two leads are listed before the push arrives.
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        // Copies an existing lead so the new one has every field the app reads, then changes its
        // id, name and creation time.
        val newLead = backend.store().getAsJsonArray("leads")[0].deepCopy().asJsonObject
        newLead.addProperty("lead_id", "1004"); newLead.addProperty("first_name", "Ada"); newLead.addProperty("last_name", "Park")
        newLead.addProperty("created_at", "2026-11-21 10:00:00")
        // The lead is added to the store before the push, so the refresh the push sets off finds
        // three leads.
        backend.store().getAsJsonArray("leads").add(newLead)

        // Each call sets up a new service instance and hands it one bundle with the data keys type
        // and lead_id plus notification title, body and click action.
        fun newLeadPush(leadId: String) = Robolectric.setupService(AppMessagingService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "new_lead"); putString("lead_id", leadId)
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New lead"); putString("gcm.notification.body", "Ada Park needs a lawyer")
            putString("gcm.notification.click_action", "NOTIFICATION_ACTION_NEW")
        }))
        newLeadPush("1004")

        AppDriver.waitUntil { withText(home, home.getString(R.string.message_new_leads_available)) != null }
        assertTrue(withText(home, home.getString(R.string.message_new_leads_available))!!.isShown)
        AppDriver.waitUntil { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        val shown = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("New lead", shadowOf(shown.single()).contentTitle)
        // savedIntents on the shadow PendingIntent holds the intent the notification would start
        // when tapped.
        val tapped = shadowOf(shown.single().contentIntent).savedIntents.last()
        assertEquals(LeadActivity::class.java.name, tapped.component!!.className)
        assertEquals("1004", tapped.getStringExtra("EXTRA_LEAD_ID"))
        // a second lead's notification leaves the first one opening its own lead
        newLeadPush("1001")
        // If the second notification replaced the first or rewrote its PendingIntent, both would
        // open 1001 and the set would be {"1001"}.
        val opened = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .map { shadowOf(it.contentIntent).savedIntents.last().getStringExtra("EXTRA_LEAD_ID") }
        assertEquals(setOf("1004", "1001"), opened.toSet())

        // a data-only message (no notification part) is taken too
        Robolectric.setupService(AppMessagingService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "lead_dispute_update"); putString("lead_id", "1003") }))
    }

    /**
     * Builds the click-action intent with the data a tap delivers, finds which activity of this
     * package filters for that action, launches it, and returns whatever that activity starts
     * next.
     */
    private fun tapTrayNotification(from: Activity): Intent {
        // the click action and data as the system hands them to the activity that filters for it
        val click = Intent("NOTIFICATION_ACTION_NEW").setPackage(from.packageName)
            .putExtra("type", "new_lead").putExtra("lead_id", "1001")
        // The !! fails the test if no activity declares the action.
        val resolved = from.packageManager.resolveActivity(click, 0)!!.activityInfo
        click.setClassName(resolved.packageName, resolved.name)
        // The resolved activity picks the destination: per the two tests below, LeadActivity when
        // signed in and LoginActivity when signed out.
        AppDriver.launch(click)
        return AppDriver.nextStartedActivity(from)!!
    }

    @Test
    fun aTrayNotificationsClickActionOpensTheLeadWhenSignedIn() {
        val home = AppDriver.home()
        val opened = tapTrayNotification(home)
        assertEquals(LeadActivity::class.java.name, opened.component!!.className)
        assertEquals("1001", opened.getStringExtra("EXTRA_LEAD_ID"))
    }

    @Test
    fun aTrayNotificationsClickActionOpensLoginWhenSignedOut() {
        // loginScreen gives a signed-out state.
        val login = AppDriver.loginScreen()
        assertEquals(LoginActivity::class.java.name, tapTrayNotification(login).component!!.className)
    }
}
