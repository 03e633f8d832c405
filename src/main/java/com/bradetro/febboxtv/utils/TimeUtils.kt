/*
 * Formats timestamps and durations into display strings and tests whether a moment falls today or
 * yesterday. Relative-age formatting uses Joda-Time differences between the given moment and now.
 * Fixed-pattern formatting uses SimpleDateFormat in the default locale. The day checks share a
 * local-midnight anchor from getWeeOfToday. One stateful pair, a StringBuilder and a Formatter, is
 * created lazily and reused by stringForTime, so each result is built in a buffer shared across
 * calls.
 */
package com.bradetro.febboxtv.utils

import android.content.Context

import com.bradetro.febboxtv.R

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.LocalDateTime
import org.joda.time.Minutes
import org.joda.time.Seconds

object TimeUtils {



    // Midnight at the start of the current day, in millis.
    private fun getWeeOfToday(): Long {
        // Calendar.getInstance() starts at the current instant in the default time zone, so
        // zeroing every field below the day gives local midnight rather than UTC midnight.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * Returns the ratio as a whole-number percentage string. NumberFormat rounds to zero fraction
     * digits, so 2 of 3 gives 66.67, printed as "67".
     */
    fun calPercent(diliverNum: Int, queryMailNum: Int): String {
        val format = NumberFormat.getInstance()
        format.maximumFractionDigits = 0
        return format.format(diliverNum.toFloat() / queryMailNum * 100)
    }

    fun formatAgoTime(ms: Long): String {
        val now = LocalDateTime.now().toDateTime()
        val remoteTime = LocalDateTime(ms).toDateTime()
        // A moment ahead of the clock gets an absolute time and date instead of a relative phrase.
        if (remoteTime.millis > now.millis) {
            return remoteTime.toString("HH:mm:ss,MMM dd,yyyy")
        }

        val builder = StringBuilder()
        // Each unit counts whole units only. Ninety seconds gives seconds=90 and minutes=1, so the
        // when below yields "1 minutes ago".
        val seconds = Seconds.secondsBetween(remoteTime, now).seconds
        val minutes = Minutes.minutesBetween(remoteTime, now).minutes
        val hours = Hours.hoursBetween(remoteTime, now).hours
        val days = Days.daysBetween(remoteTime, now).days
        // Branches run from the smallest unit up, so the first unit still under its limit wins.
        // Ages above ten whole days fall through to a plain date.
        return when {
            seconds < 5 -> {
                builder.append("just now")
                builder.toString()
            }
            seconds < 60 -> {
                builder.append(seconds)
                builder.append(" seconds ago")
                builder.toString()
            }
            minutes < 60 -> {
                builder.append(minutes)
                builder.append(" minutes ago")
                builder.toString()
            }
            hours < 24 -> {
                builder.append(hours)
                builder.append(" hours ago")
                builder.toString()
            }
            days <= 10 -> {
                builder.append(days)
                builder.append(" days ago")
                builder.toString()
            }
            else -> {
                remoteTime.toString("MMM dd,yyyy")
            }
        }
    }

    /**
     * Works like formatAgoTime but with short unit suffixes. The absolute form always includes
     * hours and minutes.
     */
    fun formatFileTime(ms: Long): String {

        val now = LocalDateTime.now().toDateTime()
        val remoteTime = LocalDateTime(ms).toDateTime()
        if (remoteTime.millis > now.millis) {
            return remoteTime.toString("HH:mm,MMM dd,yyyy")
        }

        val builder = StringBuilder()
        val seconds = Seconds.secondsBetween(remoteTime, now).seconds
        val minutes = Minutes.minutesBetween(remoteTime, now).minutes
        val hours = Hours.hoursBetween(remoteTime, now).hours
        val days = Days.daysBetween(remoteTime, now).days
        return when {
            // A zero-second difference is shown as "1s" rather than "0 s".
            seconds == 0 -> {
                builder.append("1s")
                builder.toString()
            }
            seconds < 60 -> {
                builder.append(seconds)
                builder.append(" s")
                builder.toString()
            }
            minutes < 60 -> {
                builder.append(minutes)
                builder.append(" m")
                builder.toString()
            }
            hours < 24 -> {
                builder.append(hours)
                builder.append(" h")
                builder.toString()
            }
            days <= 10 -> {
                builder.append(days)
                builder.append(" d")
                builder.toString()
            }
            else -> {
                remoteTime.toString("HH:mm,MMM dd,yyyy")
            }
        }
    }

    fun formatSecondToDay(second: Long): String {
        // Integer division drops the partial day and then adds one. So 0 s gives "1d", 90000 s
        // gives "2d", and exactly 86400 s also gives "2d".
        val day = second / (3600 * 24) + 1
        return java.lang.String.format("%sd", day)
    }


    fun formatTime2(ms: Long): String {
        val date = Date(ms)
        val dateFormat =
            SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * Uses the same pattern as formatTime2, so both return identical strings for the same input.
     */
    fun formatTime3(ms: Long): String {
        val date = Date(ms)
        val dateFormat =
            SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
        return dateFormat.format(date)
    }

    fun formatTime4(ms: Long): String {
        val date = Date(ms)
        val dateFormat =
            SimpleDateFormat("MMM dd,yyyy HH:mm", Locale.getDefault())
        return dateFormat.format(date)
    }

    fun formatHm(ms: Long): String {
        val date = Date(ms)
        val dateFormat =
            SimpleDateFormat("HH:mm", Locale.getDefault())
        return dateFormat.format(date)
    }

    private var mFormatBuilder: StringBuilder? = null
    private var mFormatter: Formatter? = null
    /**
     * Splits milliseconds into h:mm:ss, dropping the hour field when it is zero. For example,
     * 3725000 ms gives "1:02:05" and 65000 ms gives "01:05".
     */
    fun stringForTime(timeMs: Long): String {
        if (mFormatBuilder == null) {
            mFormatBuilder = StringBuilder()
            mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        }
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // Clearing the shared builder first keeps earlier output out of the result, because the
        // formatter appends to that same builder.
        mFormatBuilder!!.setLength(0)
        return if (hours > 0) mFormatter!!.format("%d:%02d:%02d", hours, minutes, seconds)
            .toString() else mFormatter!!.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * Reports the largest whole unit remaining until the moment. For example, 90 minutes ahead
     * gives hours=1, so the result is "1 hours". Anything less than one second ahead, or already
     * past, gives "Expire".
     */
    fun getTimeLeft(ms: Long): String {
        val now = LocalDateTime.now().toDateTime()
        val remoteTime = LocalDateTime(ms).toDateTime()
        val seconds = Seconds.secondsBetween(now, remoteTime).seconds
        val minutes = Minutes.minutesBetween(now, remoteTime).minutes
        val hours = Hours.hoursBetween(now, remoteTime).hours
        val days = Days.daysBetween(now, remoteTime).days
        return when {
            days > 0 -> {
                "$days days"
            }
            hours > 0 -> {
                "$hours hours"
            }
            minutes > 0 -> {
                "$minutes minutes"
            }
            seconds > 0 -> {
                "$seconds seconds"
            }
            else -> {
                "Expire"
            }
        }
    }

    fun isToady(millis: Long): Boolean {
        val startOfTodayTimestamp = getWeeOfToday()
        // The range is half-open. It starts at local midnight and stops just before midnight plus
        // 24 hours.
        return millis in startOfTodayTimestamp until (startOfTodayTimestamp + TimeUnit.DAYS.toMillis(
            1
        ))
    }

    /**
     * Half-open range: midnight yesterday counts, midnight today does not.
     */
    fun isYesterday(day1: Long): Boolean {
        val cal = Calendar.getInstance()
        val today = getWeeOfToday()
        cal.setTimeInMillis(today)
        // Stepping back one calendar day carries over month and year boundaries. On January 1 the
        // start of yesterday lands on December 31 of the previous year.
        cal.add(Calendar.DAY_OF_YEAR, -1)
        return day1 >= cal.timeInMillis && day1 < today
    }

    /**
     * Today is checked first, then yesterday.
     */
    fun formatRecentFileTime(context: Context, millis: Long): String =
        when {
            isToady(millis) -> {
                context.getString(R.string.today)
            }
            isYesterday(millis) -> {
                context.getString(R.string.yesterday)
            }
            else -> {
                // Dates before yesterday, and any time from tomorrow on, get the plain "MMM
                // dd,yyyy" form.
                formatTime2(millis)
            }
        }
}
