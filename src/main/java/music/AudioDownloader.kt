package music

import android.util.Log
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

object AudioDownloader {

    var basePath: String = ""

    fun download(url: String, onComplete: (String, String) -> Unit, onProgress: (Int, Int, String) -> Unit, onError: (String) -> Unit) {
        val path = basePath + "/" + UrlFileName.fileNameOf(url)
        // An already downloaded file is handed over without fetching it again
        if (File(path).exists()) {
            onComplete.invoke(url, path)
            return
        }
        // Only reached when no file exists at the target path, so a finished download is reused by
        // every later call for the same url.
        FileDownloader.getImpl().create(url)
          .setForceReDownload(false)
          .setPath(path)
          .setListener(DownloadListener(onProgress, url, onComplete, onError, path))
          .start()
    }

    /**
     * Forwards progress, completion and failure for one url and its target path to the caller's
     * callbacks.
     */
    private class DownloadListener(
        private val onProgress: (Int, Int, String) -> Unit,
        private val url: String,
        private val onComplete: (String, String) -> Unit,
        private val onError: (String) -> Unit,
        private val path: String
    ) : FileDownloadListener() {
        override fun pending(task: BaseDownloadTask, soFar: Int, total: Int) {
        }

        override fun paused(task: BaseDownloadTask, soFar: Int, total: Int) {
        }

        override fun progress(task: BaseDownloadTask, soFar: Int, total: Int) {
            Log.i("cccccccccccc", "progress")
            onProgress.invoke(soFar, total, url)
        }

        override fun completed(task: BaseDownloadTask) {
            Log.i("cccccccccccc", "completed")
            onComplete.invoke(url, path)
        }

        override fun warn(task: BaseDownloadTask) {
        }

        /**
         * A failed download is logged and reported to onError with its url; onComplete is never
         * called.
         */
        override fun error(task: BaseDownloadTask, error: Throwable) {
            Log.i("cccccccccccc", "error==$error")
            onError.invoke(url)
        }
    }
}
