package com.sellano.app.util

import com.sellano.app.extension.toDate

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Builds a Calendar from [calendarDate], set to this date's time.
 * @return Calendar
 */
fun Date.toCalendar(): Calendar = calendarDate().also {
    // Overwrites the midnight value from calendarDate, so the result carries this date's full time
    // of day.
    it.timeInMillis = this@toCalendar.time

    // forces internal calculation to complete
    it.timeInMillis
}

fun Calendar.toDate(): Date  = Date(timeInMillis)

fun Date.toCalendarDay(): Calendar = this.toCalendar().clearTime()

fun Date.year(): Int = this.toCalendar()[Calendar.YEAR]

fun Date.month(): Int = this.toCalendar()[Calendar.MONTH]

fun Date.dayOfMonth(): Int = this.toCalendar()[Calendar.DAY_OF_MONTH]

inline fun Date.isSameTimeAs( hourOfDay: Int, minute: Int, second: Int): Boolean {

    val calendar = this.toCalendar()

    return calendar[Calendar.HOUR_OF_DAY] == hourOfDay &&
            calendar[Calendar.MINUTE] == minute &&
            calendar[Calendar.SECOND] == second

}

/**
 * return a string in the given format
 * @param formatter the date format
 */
fun Date?.formatWith( formatter: DateFormat ): String {

    return if (this == null) {

        ""

    } else {

        formatter.format(this)

    }
}

fun Date?.isSameDateAs(date: Date?): Boolean {

    return if (date == null) {

        false

    } else {

        // Throws when this is null and [date] is not; a null [date] always gives false, even if
        // this is also null.
        this!!.toCalendar().clearTime().timeInMillis == date.toCalendar().clearTime().timeInMillis

    }

}

inline fun Date.isAfter(date: Date?): Boolean {

    return if (date == null) {

        false

    } else {

        this.time > date.time

    }

}

inline fun Date.clearTime(): Date = this.toCalendar().clearTime().toDate()

inline fun Date.isNowOrAfter(date: Date?): Boolean {

    return if (date == null) {

        false

    } else {

        this.time >= date.time

    }

}

inline fun Date.isOnOrAfter( date: Date? ): Boolean {

    return if ( date == null ) {

        false

    } else {

        // Compares whole calendar days, not instants, so 23:00 today is on or after 01:00 today
        // and also after 09:00 yesterday.
        this.toCalendarDay() >= date.toCalendarDay()

    }

}

inline fun Date.isBefore( date: Date? ): Boolean {

    return if ( date == null ) {

        false

    } else {

        this.time < date.time

    }

}

inline fun Date.isOnOrBefore( date: Date? ): Boolean {

    return if ( date == null ) {

        false

    } else {

        this.time <= date.time

    }

}

/**
 * A null amount leaves the time unchanged; a fresh Calendar is used, so this Date is not mutated.
 */
fun Date.plusSeconds(numSecs: Int?): Date = this.toCalendar().apply { if (numSecs != null) add(Calendar.SECOND, numSecs) }.toDate()

fun Date.plusMinutes(numMinutes: Int?): Date = this.toCalendar().apply { if (numMinutes != null) add(Calendar.MINUTE, numMinutes) }.toDate()

fun Date.plusHours(numHours: Int?): Date = this.toCalendar().apply { if (numHours != null) add(Calendar.HOUR_OF_DAY, numHours) }.toDate()

fun Date.plusDays(numDays: Int?): Date = this.toCalendar().apply { if (numDays != null) add(Calendar.DAY_OF_MONTH, numDays) }.toDate()

fun Date.isToday() = isSameDateAs(today())

fun Date.plusMonths(numMonths: Int?): Date = this.toCalendar().apply { if (numMonths != null) add(Calendar.MONTH, numMonths) }.toDate()

fun Date.isSameMonthAs( date: Date? ): Boolean {

    return if ( date == null ) {

        false

    } else {

        val cal1 = toCalendar()
        val cal2 = date.toCalendar()

        ( cal1[Calendar.YEAR] == cal2[Calendar.YEAR] ) && ( cal1[Calendar.MONTH] == cal2[Calendar.MONTH] )

    }

}

/**
 * Both values are treated as epoch milliseconds.
 */
fun Long.isSameMonthAs(date: Long)= toDate().isSameMonthAs(date.toDate())

fun Calendar.plusDays(value: Int): Calendar {

    add(Calendar.DAY_OF_MONTH, value)

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.plusMonths(value: Int): Calendar {

    add(Calendar.MONTH, value)

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.plusYears(value: Int): Calendar {

    add(Calendar.YEAR, value)

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.toFirstDayOfWeek(): Calendar {

    // Steps back to Sunday whatever the locale's first day of week; a Wednesday (4) moves back 4 -
    // 1 = 3 days.
    add(Calendar.DAY_OF_MONTH,  (get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) * -1 )

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.toLastDayOfWeek(): Calendar {

    // Steps forward to Saturday; a Wednesday (4) moves 7 - 4 = 3 days.
    add(Calendar.DAY_OF_MONTH,  Calendar.SATURDAY - get(Calendar.DAY_OF_WEEK) )

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.toFirstDayOfMonth(): Calendar {

    set(Calendar.DAY_OF_MONTH, 1)

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.toLastDayOfMonth(): Calendar {

    set( Calendar.DAY_OF_MONTH, 1 )

    // forces internal calculation to complete
    timeInMillis

    // Day 1 is set before the month is added so a day like the 31st cannot roll past the next
    // month; 31 Jan becomes 1 Feb, then 1 Mar, then 28 or 29 Feb.
    add( Calendar.MONTH, 1 )
    add( Calendar.DAY_OF_MONTH, -1 )

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.toFirstDayOfQuarter(): Calendar {

    set(Calendar.MONTH,
            when ( get(Calendar.MONTH) ) {
                 // MONTH is zero-based, so 0..2 is January to March.
                 0,  1,  2 ->  0
                 3,  4,  5 ->  3
                 6,  7,  8 ->  6
                 else -> 9
            })

    set( Calendar.DAY_OF_MONTH, 1 )

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.toLastDayOfQuarter(): Calendar {

    set(Calendar.MONTH,
            when ( get(Calendar.MONTH) ) {
                 0,  1,  2 ->  2
                 3,  4,  5 ->  5
                 6,  7,  8 ->  8
                 else -> 11
            })

    set( Calendar.DAY_OF_MONTH, 1 )

    // forces internal calculation to complete
    timeInMillis

    // Adding a month to the quarter's last month and stepping back one day gives its final day,
    // such as 30 Jun or 31 Dec.
    add( Calendar.MONTH, 1 )
    add( Calendar.DAY_OF_MONTH, -1 )

    // forces internal calculation to complete
    timeInMillis

    return this
}

fun Calendar.toFirstDayOfYear(): Calendar {

    set( Calendar.MONTH, Calendar.JANUARY )
    set( Calendar.DAY_OF_MONTH, 1 )

    // forces internal calculation to complete
    timeInMillis

    return this

}

fun Calendar.toLastDayOfYear(): Calendar {

    set( Calendar.MONTH, Calendar.JANUARY )
    set( Calendar.DAY_OF_MONTH, 1 )

    // forces internal calculation to complete
    timeInMillis

    // From 1 Jan, one year on minus a day is 31 Dec of the same year.
    add( Calendar.YEAR, 1 )
    add( Calendar.DAY_OF_MONTH, -1 )

    // forces internal calculation to complete
    timeInMillis

    return this
}

fun Calendar.clearTime(): Calendar {

    set(Calendar.MILLISECOND, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.HOUR_OF_DAY, 0)

    // forces internal calculation to complete
    timeInMillis

    return this

}

/**
 * sets YEAR, MONTH and DAY_OF_MONTH to 0
 * @return Calendar
 */
fun Calendar.clearDate(): Calendar {

    set(Calendar.YEAR, 0)
    set(Calendar.MONTH, 0)
    set(Calendar.DAY_OF_MONTH, 0)

    // forces internal calculation to complete
    timeInMillis

    return this

}

/**
 * get the differences between two dates given a 2nd element
 * e.g. Calendar.HOUR_OF_DAY
 *
 * @param date The other date
 * @param field The internal Calendar field to compare
 * @return The difference in units of the given field
 */
fun Calendar.getDifference(date: Date, field: Int): Int {

    // The sign is dropped, so the result is the same whichever date is earlier.
    val diff: Long = Math.abs(getTimeInMillis() - date.time)

    return when (field) {
        Calendar.MINUTE ->
            // calculate minutes (1000 * 60)
            diff.div(60 * 1000).toInt()
        Calendar.HOUR_OF_DAY ->
            // calculate hours (1000 * 3600)
            diff.div((60 * 60) * 1000).toInt()
        Calendar.DAY_OF_MONTH ->
            // calculate days (1000 * 86400)
            diff.div(86400 * 1000).toInt()
        // Reads the span as an instant after the epoch, so a 400-day span gives 1971 - 1970 = 1;
        // this assumes the default time zone keeps the epoch in 1970.
        Calendar.YEAR ->
            // calculate years
            Date(diff).toCalendar().get(field) - 1970
        else ->
            0 // not implemented for other fields
    }

}

fun calendarDate(): Calendar {

    val calDate = GregorianCalendar.getInstance()

    return calDate.clearTime()
}

/**
 * Current date and time.
 */
fun calendarTime():Calendar = GregorianCalendar.getInstance()

fun today(): Date {
    return calendarDate().toDate()
}

fun timeNow(): Date {
    return calendarTime().toDate()
}

fun currentTimeMillis() = System.currentTimeMillis()
