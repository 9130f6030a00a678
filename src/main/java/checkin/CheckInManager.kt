package checkin

import com.tencent.mmkv.MMKV
import util.DateHelper

/**
 * Six daily slots, each clocked in at most once a day. A slot's count of days and the date of its
 * last clock-in are kept in MMKV; listeners are told after every change.
 */
object CheckInManager {
    /**
     * A plain list with no locking; listeners are told in the order they were added.
     */
    private val listeners = mutableListOf<CheckInListener>()

    fun addListener(listener: CheckInListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CheckInListener) {
        listeners.remove(listener)
    }

    private fun countKey(slot: Int) = "lifeRecordCount$slot"
    private fun dateKey(slot: Int) = "lifeRecordDate$slot"

    private fun count(slot: Int): Int = MMKV.defaultMMKV().decodeInt(countKey(slot), 0)

    /**
     * A slot that was never clocked in reads as an empty string rather than null.
     */
    private fun checked(slot: Int): String = MMKV.defaultMMKV().decodeString(dateKey(slot), "") ?: ""

    /**
     * Date is stored first and the count second, and listeners hear only after both writes.
     */
    private fun clockIn(slot: Int) {
        // A second clock-in on the same day returns here, so neither the count nor the listeners
        // change.
        if (CheckInUtils.isDone(checked(slot))) return
        MMKV.defaultMMKV().encode(dateKey(slot), DateHelper.currentDate())
        // Count is read back from MMKV, so days add up across launches, for example 4 becomes 5.
        MMKV.defaultMMKV().encode(countKey(slot), count(slot) + 1)
        listeners.forEach { it.onCheckInUpdated() }
    }

    fun clockIn1() = clockIn(1)
    fun clockIn2() = clockIn(2)
    fun clockIn3() = clockIn(3)
    fun clockIn4() = clockIn(4)
    fun clockIn5() = clockIn(5)
    fun clockIn6() = clockIn(6)

    fun count1() = count(1)
    fun count2() = count(2)
    fun count3() = count(3)
    fun count4() = count(4)
    fun count5() = count(5)
    fun count6() = count(6)

    fun checked1() = checked(1)
    fun checked2() = checked(2)
    fun checked3() = checked(3)
    fun checked4() = checked(4)
    fun checked5() = checked(5)
    fun checked6() = checked(6)
}
