/*
 * Checks that AppTheme resolves as a Material theme without a window action bar, and that
 * TimeDateUtils writes durations and same-day chat times from the app's plural and string
 * resources.
 */
package com.sellano.app.legalleads.util

import org.junit.After
import com.sellano.app.testing.AppProcess
import org.koin.core.context.stopKoin
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.sellano.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TimeDateUtilsResourcesTest {

    @After
    fun stopApp() {
        stopKoin()
        AppProcess.end()
    }

    @Test
    fun durationsAndChatTimesAreWrittenFromTheAppResources() {
        // Wraps the application context in AppTheme so the styled attributes resolve from that
        // theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

        // The app theme is a MaterialComponents theme without a window action bar.
        val theme = context.obtainStyledAttributes(intArrayOf(R.attr.isMaterialTheme, R.attr.windowActionBar))
        // The defaults are the opposite of the expected values, so a missing attribute fails both
        // asserts.
        assertTrue(theme.getBoolean(0, false))
        assertFalse(theme.getBoolean(1, true))
        theme.recycle()

        // Plurals lead_details_phone_duration_minutes / _hours.
        assertEquals("1 minute", TimeDateUtils.formatDuration(context, 45))
        // 45 s reads as 1 minute and 290 s (about 4.8 min) as 5 minutes, so partial minutes are
        // not cut off; 7300 s (about 2.03 h) reads as 2 hours.
        assertEquals("5 minutes", TimeDateUtils.formatDuration(context, 290))
        assertEquals("2 hours", TimeDateUtils.formatDuration(context, 7300))

        // Format string chat_time_today takes the h:mm a time.
        val now = Date()
        // Formatted from the same `now` and the default locale, so the expected time matches what
        // `getChatTime` writes for it.
        val time = SimpleDateFormat("h:mm a", Locale.getDefault()).format(now)
        assertEquals("Today $time", TimeDateUtils.getChatTime(now, context))
    }
}
