package util

/**
 * One value for the whole process, shared by every screen.
 */
object GlobalFlags {
    /** Set once the collected-videos page has built its view. */
    var videoPageCreated = false
}
