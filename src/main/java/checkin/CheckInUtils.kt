package checkin

import util.DateHelper

/**
 * Compares exact strings, so the stored date must use DateHelper's format.
 */
object CheckInUtils {
    /** A slot is done for today when its last clock-in date is today's. */
    fun isDone(checked: String): Boolean = checked == DateHelper.currentDate()
}
