package model

/**
 * One video of a feed: videoId is the MD5 hex of videoUrl, and likes and collects are kept by it.
 */
class VideoRecord {
    /**
     * Must equal Md5Util.md5Hex(videoUrl); a record left at "" matches no kept like or collect.
     */
    var videoId: String = ""
    var videoUrl: String = ""
}
