/*
 * Writes debug messages to Logcat, all under one tag.
 */
package util

import android.util.Log

object Logger {
    private const val TAG = "VideoWhite"

    fun d(message: String) {
        Log.d(TAG, message)
    }
}
