package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One date pattern for writing a check-in date and for comparing it with today.
 */
object DateHelper {
    /**
     * A new SimpleDateFormat each call, since that class is not safe to share between threads.
     */
    fun dateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Uses the default time zone, so "today" changes at local midnight.
     */
    fun currentDate(): String = dateFormat().format(Date())
}
