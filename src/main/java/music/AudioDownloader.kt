package music

import android.util.Log
import i3.a_2
import i3.h_2
import i3.p_2
import java.io.File

object AudioDownloader {

    var basePath: String = ""

    fun download(url: String, onComplete: (String, String) -> Unit, onProgress: (Int, Int, String) -> Unit) {
        val path = basePath + "/" + UrlFileName.fileNameOf(url)
        // An already downloaded file is handed over without fetching it again
        if (File(path).exists()) {
            onComplete.invoke(url, path)
            return
        }
        // Only reached when no file exists at the target path, so a finished download is reused by
        // every later call for the same url.
        p_2.c().b(url)
          .f(false)
          .p(path)
          .d(DownloadListener(onProgress, url, onComplete, path))
          .start()
    }

    /**
     * Forwards progress and completion for one url and its target path to the caller's callbacks.
     */
    private class DownloadListener(
        private val onProgress: (Int, Int, String) -> Unit,
        private val url: String,
        private val onComplete: (String, String) -> Unit,
        private val path: String
    ) : h_2() {
        override fun f(task: a_2, soFar: Int, total: Int) {
        }

        override fun g(task: a_2, soFar: Int, total: Int) {
        }

        override fun h(task: a_2, soFar: Int, total: Int) {
            Log.i("cccccccccccc", "progress")
            onProgress.invoke(soFar, total, url)
        }

        override fun b(task: a_2) {
            Log.i("cccccccccccc", "completed")
            onComplete.invoke(url, path)
        }

        override fun k(task: a_2) {
        }

        /**
         * A failed download only logs; onComplete is never called, so a caller waiting on it gets
         * no signal.
         */
        override fun d(task: a_2, error: Throwable) {
            Log.i("cccccccccccc", "error==$error")
        }
    }
}
