package checkin

/**
 * Carries no slot or count, so implementers read both back from CheckInManager.
 */
interface CheckInListener {
    /** Called after any slot was clocked in. */
    fun onCheckInUpdated()
}
