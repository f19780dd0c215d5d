/*
 * Turns dates, epoch-millisecond timestamps and call durations into display strings for lead
 * lists, chat and call transcripts. Every pattern uses the device's default locale. The relative
 * formatters compare the date's calendar day with today and yesterday from the current clock, then
 * fall back to absolute dates. A new formatter is built on each call, so no formatter instance is
 * shared between callers.
 */
package com.sellano.app.legalleads.util;

import android.content.Context;

import com.sellano.app.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeDateUtils {

    private final static long DAY = 1000 * 60 * 60 * 24;

    public static String getFormattedTime(Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MMMM d, yyyy hh:mm a",
                Locale.getDefault());
        return dateFormatter.format(date);
    }

    public static String getTimeAP(Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("h:mm a",
                Locale.getDefault());
        String formattedDate = dateFormatter.format(date);

        return formattedDate;
    }

    /**
     * Picks a label by age: the time of day for today, the word "Yesterday", a weekday name within
     * the last seven days, and MM/dd/yy otherwise.
     */
    public static String getTime(Date date) {

        SimpleDateFormat dateAP = new SimpleDateFormat("h:mm a", Locale.getDefault());
        SimpleDateFormat dateFl = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());

        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across year boundaries. Comparing both year and day-of-year therefore
        // still matches a date on the last day of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        Calendar leadDate = Calendar.getInstance();
        leadDate.setTime(date);

        Calendar sevenDaysAgo = Calendar.getInstance();
        // This is seven days before now to the millisecond. A date seven days back but earlier in
        // the day than now falls through to the numeric format.
        sevenDaysAgo.add(Calendar.DAY_OF_MONTH, -7);

        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == leadDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == leadDate.get(Calendar.DAY_OF_YEAR)) {
            return dateAP.format(date);
        } else if (yesterday.get(Calendar.YEAR) == leadDate.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == leadDate.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday";
        } else if (sevenDaysAgo.getTime().compareTo(date) < 0) {
            int dayOfWeek = leadDate.get(Calendar.DAY_OF_WEEK);
            // getWeekdays returns an array indexed by Calendar's DAY_OF_WEEK values 1 to 7, with
            // index 0 unused, so the lookup needs no offset. The names follow the default locale.
            String[] daysOfWeek = new DateFormatSymbols().getWeekdays();

            return daysOfWeek[dayOfWeek];
        }
        else {
            return dateFl.format(date);
        }
    }

    /**
     * The timestamp is epoch milliseconds; the output gives abbreviated weekday, full month, day
     * and 12-hour time.
     */
    public static String formatChatTranscriptTimestamp(long timestamp) {
        SimpleDateFormat formatter  = new SimpleDateFormat("EEE, MMMM d h:mm a", Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }

    public static String formatCallTranscriptTimestamp(long timestamp) {
        SimpleDateFormat formatter  = new SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }

    /**
     * A 45 second call shows 1 minute. A 150 second call gives minutes 2 and seconds 30, which
     * rounds up to 3. A 5400 second call gives hours 1, because hours are truncated rather than
     * rounded.
     */
    public static String formatDuration(Context context, int callDurationSeconds) {
        int hours = callDurationSeconds / 3600;
        int minutes = (callDurationSeconds % 3600) / 60;
        // Read only in the under-an-hour branch, where hours is 0, so subtracting minutes * 60
        // leaves the leftover seconds.
        int seconds = callDurationSeconds - minutes * 60;
        String timeString;
        if (callDurationSeconds <= 60) {
            // One minute or less
            timeString = context.getResources().getQuantityString(R.plurals.lead_details_phone_duration_minutes,
                    1, 1);
        } else if (callDurationSeconds < 3600) {
            // More than 1 minute but and less than 1 hour. Round up if seconds >= 30
            if (seconds >= 30) {
                minutes++;
            }
            timeString = context.getResources().getQuantityString(R.plurals.lead_details_phone_duration_minutes,
                    minutes, minutes);
        } else {
            // More than 1 hour.
            timeString = context.getResources().getQuantityString(R.plurals.lead_details_phone_duration_hours,
                    hours, hours);
        }
        return timeString;
    }

    /**
     * Like getTime, but today and yesterday wrap the time in the chat_time_today and
     * chat_time_yesterday strings. Older dates show date and time together, with no weekday step.
     */
    public static String getChatTime(Date date, Context context) {

        SimpleDateFormat dateAP = new SimpleDateFormat("h:mm a", Locale.getDefault());
        SimpleDateFormat dateFl = new SimpleDateFormat("MM/dd/yy, h:mm a", Locale.getDefault());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        Calendar chatDate = Calendar.getInstance();
        chatDate.setTime(date);

        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == chatDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == chatDate.get(Calendar.DAY_OF_YEAR)) {
            return String.format(context.getString(R.string.chat_time_today), dateAP.format(date));
        } else if (yesterday.get(Calendar.YEAR) == chatDate.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == chatDate.get(Calendar.DAY_OF_YEAR)) {
            return String.format(context.getString(R.string.chat_time_yesterday), dateAP.format(date));
        }
        return dateFl.format(date);
    }
}
