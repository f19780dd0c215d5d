/*
 * Signs in through AppDriver, opens each dialog through BaseActivity.pickerDialog or the screen's
 * loading calls, and finds the DialogFragment by its fragment tag to read its views and press its
 * buttons. The AppSession rule starts a fresh backend for each test and, after it, stops the
 * backend and Koin and ends the app's process. shownDialog and tap run the main looper until it is
 * idle, so queued fragment work and click results are in place before anything is asserted.
 */
package com.sellano.app.ui.dialog

import org.junit.Rule
import com.sellano.app.testing.AppSession
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sellano.app.R
import com.sellano.app.testing.AppDriver
import com.sellano.app.testing.BackendServer
import com.sellano.app.ui.activity.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The dialogs every screen shows through BaseActivity.pickerDialog, on the screen the app opens after sign-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogsTest {
    private val backend = BackendServer()

    /**
     * JUnit 4 accepts a rule only on a public field or method, so the annotation goes on the
     * property's getter.
     */
    @get:Rule
    val session = AppSession(backend)

    @Test
    fun messageDialogShowsTitleAndOkReachesListenerOnceAndErrorDialogDismissesOnce() {
        // The cast throws if the screen shown after sign-in is not a BaseActivity, so every test
        // here depends on that.
        val screen = AppDriver.signIn() as BaseActivity
        var clicks = 0
        screen.pickerDialog.showMessageDialog("Access denied", "You may not use this app", R.string.button_ok) { clicks++ }
        val message = shownDialog(screen, "message_dialog")
        assertEquals("Access denied", message.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        // button1 is the positive button of an AlertDialog layout; counting the calls catches a
        // listener that runs twice.
        tap(message.findViewById<Button>(android.R.id.button1)!!)
        assertEquals(1, clicks)
        assertFalse(message.isShowing)

        var dismissals = 0
        screen.pickerDialog.showErrorDialog("Call forwarding", "The number could not be saved") { dismissals++ }
        val error = shownDialog(screen, "error_dialog")
        // One tap must give exactly one dismissal callback; a callback run on both the click and
        // the dismiss would give 2.
        tap(error.findViewById<Button>(android.R.id.button1)!!)
        assertEquals(1, dismissals)
        assertFalse(error.isShowing)
    }

    @Test
    fun optionsBottomSheetReturnsPickedItem() {
        val screen = AppDriver.signIn() as BaseActivity
        var picked = -1
        screen.pickerDialog.showOptionsDialog("Change status", arrayOf("New", "In progress", "Closed"),
            icons = null, textColors = null) { picked = it }
        val sheet = shownDialog(screen, "select_from_options")
        assertEquals("Change status", sheet.findViewById<TextView>(R.id.textTitle)!!.text.toString())
        // The options list is the first child of contentView, and it has no item views until it
        // has been measured and laid out.
        val list = sheet.findViewById<FrameLayout>(R.id.contentView)!!.getChildAt(0) as ListView
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        // Position 1 is "In progress", so picked goes from -1 to 1.
        list.performItemClick(list.getChildAt(1), 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, picked)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun aLoadStartedAsTheLastEndsShowsTheSpinnerAndItsEndHidesIt() {
        val screen = AppDriver.signIn() as BaseActivity
        // The screen's own load ends here, so the show/hide pair below is not mixed with it.
        AppDriver.waitUntil(seconds = 2) { false } // the screen's own load ends
        screen.showLoadingIndicator()
        shadowOf(Looper.getMainLooper()).idle()
        // one load ends and the next starts before the first spinner has gone
        screen.hideLoadingIndicator()
        screen.showLoadingIndicator()
        assertTrue(shownDialog(screen, "progress_modal").isShowing)
        screen.hideLoadingIndicator()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the last hide has been processed, the progress_modal fragment is removed, not just
        // hidden.
        assertNull(screen.supportFragmentManager.findFragmentByTag("progress_modal"))
    }

    private fun shownDialog(screen: BaseActivity, tag: String): android.app.Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no fragment has this tag, and !! throws if the fragment has no
        // dialog.
        return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    private fun tap(button: Button) {
        button.performClick()
        // Idling lets the dismissal that the click posts run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
