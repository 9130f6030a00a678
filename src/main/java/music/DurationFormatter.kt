package music

/**
 * Minutes are not capped at 59: 3725 seconds gives "62:05".
 */
object DurationFormatter {
    /** seconds as "mm:ss", e.g. 125 as "02:05". */
    fun format(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
