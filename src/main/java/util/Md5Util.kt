package util

import java.security.MessageDigest

object Md5Util {
    /** The lower-case hex MD5 of the UTF-8 bytes of text. */
    fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
