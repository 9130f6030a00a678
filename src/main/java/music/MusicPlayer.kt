/*
 * Plays one music item at a time through a single shared MediaPlayer, fetching each track to disk
 * first. The current track is the category and index held in KeyValueStore. Play resets the player
 * and starts a download. The download callbacks prepare the player only if their url still matches
 * the current track, so late downloads of earlier tracks are ignored. Preparation starts playback,
 * and completion either repeats the track or moves to the next index, while a main-thread handler
 * reports the position to the registered listeners each second.
 */
package music

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import model.MusicItem
import util.KeyValueStore

object MusicPlayer {

    /**
     * The error listener returns true to mark the error as handled, so MediaPlayer does not also
     * call the completion listener and move to the next track.
     */
    private var player = MediaPlayer().apply {
        setAudioStreamType(AudioManager.STREAM_MUSIC)
        setOnCompletionListener { onCompletion(this) }
        setOnPreparedListener { onPrepared(it) }
        setOnErrorListener { mp, what, extra -> onError(mp, what, extra); true }
    }

    /**
     * Tracks requested playback, not the player's state: play sets it true while the track is
     * still downloading, before the player has started.
     */
    var isPlaying: Boolean = false
        private set

    // Set by onPrepared and cleared by play and onError: only a prepared player may start.
    private var isPrepared = false

    private val listeners: MutableList<PlaybackListener> = mutableListOf()

    /**
     * Posting to the main looper runs every progress tick on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var progressTask = Runnable {
        updateProgress()
    }

    fun addListener(listener: PlaybackListener) {
        this.listeners.add(listener)
    }

    /**
     * With -1 stored, currentItem returns null and the download callbacks ignore every result
     * until a track is stored again.
     */
    fun clearCurrentMusic() {
        KeyValueStore.getInstance().run {
            putInt("currentMusicCategoryKey", -1)
            putInt("currentMusicIndexKey", -1)
        }
    }

    val currentItem: MusicItem?
        get() {
            val category = KeyValueStore.getInstance().getInt("currentMusicCategoryKey", -1)
            val index = KeyValueStore.getInstance().getInt("currentMusicIndexKey", -1)
            if (category != -1 && index != -1) {
                return MusicItem.listByCategory(category)[index]
            }
            return null
        }

    /**
     * The caller must store the item's category and index first, because play writes nothing to
     * the store and the callbacks match against the stored track.
     */
    fun play(item: MusicItem) {
        for (listener in listeners) {
            listener.showPlayingMusic(item)
        }
        // Removing the task before posting it keeps a single progress chain when play is called
        // repeatedly.
        handler.removeCallbacks(progressTask)
        handler.postDelayed(progressTask, 1000L)
        this.player.reset()
        this.isPrepared = false
        this.isPlaying = true
        AudioDownloader.download(item.url, DownloadCompleteCallback, DownloadProgressCallback) { url ->
            // A failed download of the track still current leaves nothing playing.
            if (currentItem?.url == url) this.isPlaying = false
        }
    }

    fun removeListener(listener: PlaybackListener) {
        this.listeners.remove(listener)
    }

    /**
     * While the track is still downloading or preparing, neither branch runs and the call does
     * nothing.
     */
    fun togglePause() {
        if (this.player.isPlaying) {
            this.isPlaying = false
            this.player.pause()
            handler.removeCallbacks(progressTask)
        } else if (this.isPrepared) {
            handler.removeCallbacks(progressTask)
            handler.postDelayed(progressTask, 1000L)
            this.player.start()
            this.isPlaying = true
        }
    }

    // Reports the playback position to the listeners once a second
    private fun updateProgress() {
        if (this.player.isPlaying) {
            val duration = this.player.duration
            val currentPosition = this.player.currentPosition
            Log.i("ccccccccc", "duration===$duration")
            for (listener in this.listeners) {
                listener.updateProgress(
                    if (duration > 0) duration else 0,
                    if (currentPosition > 0) currentPosition else 0
                )
            }
        }
        // The task is rescheduled even when nothing is playing, so the tick keeps running until
        // pause or play removes it.
        scheduleProgress()
    }

    private fun scheduleProgress() {
        handler.postDelayed(this.progressTask, 1000L)
    }

    /**
     * Cases by (isCircle, isLooping): (true, false) restarts the same item, (false, true) and
     * (false, false) move to the next item, and (true, true) does nothing. Missing keys default to
     * category 0 and index 0 here.
     */
    private fun onCompletion(mediaPlayer: MediaPlayer) {
        Log.i("ccccccccccc", "setOnCompletionListener")
        val isCircle = KeyValueStore.getInstance().getBoolean("isCircle", false)
        val category = KeyValueStore.getInstance().getInt("currentMusicCategoryKey", 0)
        val index = KeyValueStore.getInstance().getInt("currentMusicIndexKey", 0)
        Log.i(
            "ccccccccccc",
            "setOnCompletionListener=isCircle=" + isCircle + "==isLoop==" + mediaPlayer.isLooping
        )
        if (isCircle && !mediaPlayer.isLooping) {
            // Single-track repeat: restart the current item and loop it from now on
            mediaPlayer.reset()
            val item = MusicItem.listByCategory(category).get(index)
            mediaPlayer.isLooping = true
            play(item)
        } else {
            if (mediaPlayer.isLooping && !isCircle) {
                mediaPlayer.reset()
                playNext()
            } else if (!mediaPlayer.isLooping || !isCircle) {
                playNext()
            }
        }
    }

    private fun playNext() {
        val prefs = KeyValueStore.getInstance()
        val category = prefs.getInt("currentMusicCategoryKey", 0)
        val position = prefs.getInt("currentMusicIndexKey", 0)
        val items = MusicItem.listByCategory(category)
        // Wraps to the first item: with 5 items, index 4 gives 0 and index 2 gives 3.
        val nextPosition = if (position == items.size - 1) 0 else position + 1
        // The index is stored before play starts the download, so the completion callback, which
        // fires at once for a file already on disk, finds the next item current.
        KeyValueStore.getInstance().putInt("currentMusicIndexKey", nextPosition)
        play(items.get(nextPosition))
        Log.i("ccccccccccc", "playNextMusic==nextIndex=$nextPosition")
    }

    private fun onPrepared(mediaPlayer: MediaPlayer) {
        Log.i("ccccccccccc", "setOnPreparedListener")
        this.isPrepared = true
        mediaPlayer.start()
    }

    private object DownloadProgressCallback : (Int, Int, String) -> Unit {
        override fun invoke(soFar: Int, total: Int, url: String) {
            notifyPercent(soFar, total, url)
        }

        fun notifyPercent(soFar: Int, total: Int, url: String) {
            val item = MusicPlayer.currentItem ?: return
            if (item.url == url) {
                for (listener in MusicPlayer.listeners) {
                    // Integer percent of bytes fetched, e.g. 250 of 1000 gives 25; an unknown
                    // total (zero or less) shows as 0.
                    listener.setLoadingProgress(if (total > 0) ((soFar * 1.0f / total) * 100).toInt() else 0)
                }
            }
        }
    }

    private fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int) {
        Log.i("ccccccccccc", "onError==$what")
        this.isPrepared = false
        this.isPlaying = false
    }

    private object DownloadCompleteCallback : (String, String) -> Unit {
        override fun invoke(url: String, localPath: String) {
            prepareIfCurrent(url, localPath)
        }

        /**
         * Completions for a url that is no longer current are dropped, so an earlier track never
         * replaces the one requested last.
         */
        fun prepareIfCurrent(url: String, localPath: String) {
            val item = MusicPlayer.currentItem ?: return
            if (item.url == url) {
                MusicPlayer.player.setDataSource(localPath)
                MusicPlayer.player.prepareAsync()
            }
        }
    }
}
