package music

/**
 * A url without '/' comes back whole, and one ending in '/' gives "".
 */
object UrlFileName {
    /** The last path segment of url, the name its download is saved under. */
    fun fileNameOf(url: String): String = url.substringAfterLast('/')
}
