package com.sellano.app.ui.dialog

import org.junit.After
import org.koin.core.context.stopKoin
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sellano.app.R
import com.sellano.app.ui.dialog.alert.MessageDialogFragment
import com.sellano.app.ui.dialog.bottomsheet.OptionsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * No screen of the app is in the build yet (BaseActivity needs the data, navigation and push
 * pieces of other issues), so the dialogs are shown on a bare AppCompatActivity with the app theme.
 */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    @After
    fun stopApp() = stopKoin()

    private fun screen() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun messageDialogShowsTitleAndOkReachesListenerOnce() {
        val activity = screen()
        val clicks = mutableListOf<Int>()
        val fragment = MessageDialogFragment.newInstance(
            "Access denied", "You may not use this app", R.string.button_ok
        ) { _, which -> clicks += which }
        fragment.show(activity.supportFragmentManager, "message_dialog")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.dialog!!
        assertEquals("Access denied", dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        dialog.findViewById<Button>(android.R.id.button1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun optionsBottomSheetReturnsPickedItem() {
        val activity = screen()
        val options = arrayOf("New", "In progress", "Closed")
        var picked: String? = null
        val fragment = OptionsDialogFragment.newInstance("Change status", options) { dialog, which ->
            picked = options[which]
            dialog?.dismiss()
        }
        fragment.show(activity.supportFragmentManager, "select_from_options")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.dialog!!
        assertEquals("Change status", dialog.findViewById<TextView>(R.id.textTitle)!!.text.toString())
        val list = dialog.findViewById<FrameLayout>(R.id.contentView)!!.getChildAt(0) as ListView
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.performItemClick(list.getChildAt(1), 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("In progress", picked)
        assertFalse(dialog.isShowing)
    }
}
