package app.video.feed

import model.VideoRecord

/** Told by VideoFeedManager when a liked or collected list changes. */
interface VideoListListener {
    /**
     * The list alone does not tell listeners whether the liked or the collected list changed.
     */
    fun onListChanged(videos: List<VideoRecord>)
}
