package model

/**
 * One cell of a category grid: its cover, the video it plays and the counts shown under it.
 */
class VideoMeta {
    var coverUrl: String = ""
    var videoUrl: String = ""
    /**
     * Both counts start at 0, and a grid cell then shows "0".
     */
    var likeNum: Int = 0
    var collectNum: Int = 0
}
