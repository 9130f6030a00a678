package music

import model.MusicItem

/**
 * What MusicPlayer tells the screens that show the playing track.
 */
interface PlaybackListener {
    /** Download progress of the current track, in percent. */
    fun setLoadingProgress(progress: Int)

    /**
     * Called when MusicPlayer moves to item, for the bar's name and icon.
     */
    fun showPlayingMusic(item: MusicItem)

    /** Both in milliseconds. */
    fun updateProgress(duration: Int, processed: Int)
}
