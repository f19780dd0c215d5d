/*
 * Decides when an in-app review prompt may be offered, from a stored first-run time, a per-day
 * shown flag and a per-year shown counter. saveFirstRunDate fixes the first-run time once;
 * shouldShowReviewAppDialog then allows a prompt on days whose distance from it is a multiple of
 * 30, if today is not marked and this year's count is under three. setAppReviewShownToday(true)
 * updates both the day flag and the year counter.
 */
package com.sellano.app.lib.appreview

import android.annotation.SuppressLint

import com.sellano.app.extension.isNotNull
import com.sellano.app.util.BasePreferences
import com.sellano.app.util.calendarTime
import com.sellano.app.util.getDifference
import com.sellano.app.util.logError
import com.sellano.app.util.timeNow
import com.sellano.app.util.today

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AppReviewSettings private constructor() : BasePreferences(PREFERENCE_NAME) {

    /**
     * Reads a key built from today's date, so on each new day the flag falls back to false.
     */
    val isAppReviewShownToday: Boolean
        get() = getBoolean(SHOW_APP_REVIEW_SHOWN_FOR_TODAY_KEY_FORMAT.format(timeNow()), false)

    /**
     * Passing true twice on one day counts two requests toward the yearly limit, because the
     * counter is bumped before the flag is written.
     */
    fun setAppReviewShownToday(appReviewShown: Boolean) {
        if (appReviewShown) {
            yearAppReviewRequestsCount = yearAppReviewRequestsCount + 1
        }
        logError("yearAppReviewRequestsCount: " + this.yearAppReviewRequestsCount)
        setValue(
            SHOW_APP_REVIEW_SHOWN_FOR_TODAY_KEY_FORMAT.format(timeNow()),
            appReviewShown
        )
    }

    private var firstRun: Date?
        get() {
            // A stored 0 is the never-set marker and maps to null.
            val dateInMillis = getLong(KEY_FIRST_RUN, 0)
            return if (dateInMillis == 0L) null else Date(dateInMillis)
        }
        /**
         * Only the first non-null value is kept; later writes are ignored once a nonzero time is
         * stored.
         */
        private set(firstRun) {
            val storedMillis = getLong(KEY_FIRST_RUN, 0)
            if (storedMillis == 0L && firstRun.isNotNull()) {
                setValue(KEY_FIRST_RUN, firstRun!!.time)
                logError("firstRun: " + firstRun)
            }
        }

    fun saveFirstRunDate() {
        firstRun = timeNow()
    }

    fun shouldShowReviewAppDialog(): Boolean {
        val firstRunDate = this.firstRun
        logError("get firstRun: " + firstRunDate)
        if (firstRunDate.isNotNull()) {
            val durationBetweenDates: Int =
                calendarTime().getDifference(firstRunDate!!, SHOW_APP_REVIEW_PERIOD_UNIT)
            // With a 30-unit period, a difference of 60 gives 0 and allows a prompt, while 45
            // gives 15 and does not.
            val period = durationBetweenDates % SHOW_APP_REVIEW_PERIOD
            logError("period: $durationBetweenDates -> ${period == 0}")
            logError("isAppReviewShownToday: " + this.isAppReviewShownToday)
            logError("yearAppReviewRequestsCount: " + this.yearAppReviewRequestsCount)
            return (period == 0
                    && !this.isAppReviewShownToday
                    && this.yearAppReviewRequestsCount < SHOW_APP_REVIEW_MAX_PER_YEAR)
        }
        // No saved first-run time means no prompt.
        return false
    }

    /**
     * Keyed by the four-digit year, so the count restarts from 0 in each new year.
     */
    private var yearAppReviewRequestsCount: Int
        get() = getInt(SHOW_APP_REVIEW_SHOWN_COUNTER_KEY_FORMAT.format(today()), 0)
        private set(noLimitIfZero) {
            setValue(SHOW_APP_REVIEW_SHOWN_COUNTER_KEY_FORMAT.format(today()), noLimitIfZero)
            logError("yearAppReviewRequestsCount: " + this.yearAppReviewRequestsCount)
        }

    override fun logoutUser() {
    }

    companion object {
        private const val KEY_FIRST_RUN = "KEY_FIRST_RUN"
        private const val PREFERENCE_NAME = "AppReviewSettings"
        @SuppressLint("SimpleDateFormat")
        val SHOW_APP_REVIEW_SHOWN_FOR_TODAY_KEY_FORMAT =
            SimpleDateFormat("yyyy-MM-dd")

        @SuppressLint("SimpleDateFormat")
        val SHOW_APP_REVIEW_SHOWN_COUNTER_KEY_FORMAT =
            SimpleDateFormat("yyyy")
        const val SHOW_APP_REVIEW_MAX_PER_YEAR = 3
        const val SHOW_APP_REVIEW_PERIOD_UNIT = Calendar.DATE
        const val SHOW_APP_REVIEW_PERIOD = 30
        /**
         * Created on the first call to instance() and reused afterwards.
         */
        private var _instance: AppReviewSettings? = null
        fun instance(): AppReviewSettings {
            if (_instance == null) {
                _instance = AppReviewSettings()
            }
            return _instance!!
        }
    }
}
