/*
 * Keeps two in-memory lists of video ids, one for likes and one for collections, and hands out
 * fixed lists of video records and cover/video pairs built from hard-coded URLs. Each add or
 * remove call changes one list, tells that list's listener only when something actually changed,
 * and then pushes back a single delayed save on the main thread, so a burst of edits ends in one
 * write of both lists to KeyValueStore. loadFromStore reads the same two comma-joined strings
 * back, and it has to run before the first edit, because a save writes only what is in memory at
 * that moment. The catalogue builders return fresh records whose ids come from their URLs, and
 * getCollectedSamples joins one of those catalogues with the collected ids.
 */
package app.video.feed

import android.os.Handler
import android.os.Looper
import model.VideoMeta
import model.VideoRecord
import util.KeyValueStore
import util.Logger
import util.Md5Util

/**
 * A single instance holds both lists and the pending save for the whole process. The save is
 * posted to the main looper, so when edits are also made on the main thread, an edit and a save
 * never run at the same time.
 */
object VideoFeedManager {

    /**
     * Holds only ids. Each entry is a new VideoRecord with just videoId copied from the caller's
     * record, so its URL and any other field are not kept. Entries stay in insertion order, and
     * persist writes them in that order.
     */
    private val likedVideos = mutableListOf<VideoRecord>()
    /**
     * Built the same way as likedVideos: id-only records in insertion order, written by persist
     * under the second key.
     */
    private val collectedVideos = mutableListOf<VideoRecord>()
    /**
     * Bound to the main looper, so the delayed save always runs on the main thread, whichever
     * thread scheduled it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Saving is debounced: every change reschedules this runnable.
    private val saveRunnable = Runnable { persistNow() }
    /**
     * Receives the live likedVideos list itself, not a copy, after each real change. While it is
     * null, changes still happen and are saved, but nobody is told.
     */
    private var likeListener: VideoListListener? = null
    /**
     * Set through setCollectListener, which also hands it the current list straight away. Cleared
     * again by clearCollectListener.
     */
    private var collectListener: VideoListListener? = null

    /**
     * Adds the id of vm to the likes only once, matching on videoId alone. Example: with likes
     * [a], addLike(a) leaves [a] and fires no callback, while addLike(b) gives [a, b] and the
     * listener receives that list. The save is rescheduled in both cases.
     */
    fun addLike(vm: VideoRecord) {
        // A linear scan over every liked entry, so each call costs time in proportion to the
        // number of likes.
        val exists = likedVideos.any { it.videoId == vm.videoId }
        if (!exists) {
            // A new record is stored instead of vm, so later changes the caller makes to vm never
            // reach the stored list.
            val item = VideoRecord()
            item.videoId = vm.videoId
            likedVideos.add(item)
            // The listener is told before the save happens. It sees the new list at least two
            // seconds before that list reaches the store.
            likeListener?.onListChanged(likedVideos)
        }
        // Logs how many ids are now liked, after the add or after the duplicate was skipped.
        Logger.d("target===" + likedVideos.size)
        // Cancel first, then post again, so only one save is ever pending. Example: edits at 0 ms,
        // 500 ms and 1500 ms leave a single save at 3500 ms. Edits that keep arriving less than
        // 2000 ms apart keep pushing the save further back.
        mainHandler.removeCallbacks(saveRunnable)
        mainHandler.postDelayed(saveRunnable, 2000L)
    }

    /**
     * find returns the first entry with a matching id, so one call removes at most one entry. An
     * id that is not in the list changes nothing and sends no notice, but the save is still
     * rescheduled.
     */
    fun removeLike(vm: VideoRecord) {
        val existing = likedVideos.find { it.videoId == vm.videoId }
        if (existing != null) {
            likedVideos.remove(existing)
            // The listener receives the same live list it got before, now one entry shorter.
            likeListener?.onListChanged(likedVideos)
        }
        // Same debounce as in addLike. Adds and removes share one pending save, so mixing them
        // still ends in a single write.
        mainHandler.removeCallbacks(saveRunnable)
        mainHandler.postDelayed(saveRunnable, 2000L)
    }

    /**
     * Matches on videoId alone, so a record from any builder counts as liked once its derived id
     * has been added. Ids saved in an earlier run report false until loadFromStore has filled the
     * list.
     */
    fun isLiked(vm: VideoRecord): Boolean {
        return likedVideos.find { it.videoId == vm.videoId } != null
    }

    /**
     * After this call, like edits still change the list and schedule saves, but no callback fires.
     */
    fun clearLikeListener() {
        likeListener = null
    }

    /**
     * After this call, collection edits still change the list and schedule saves, but no callback
     * fires.
     */
    fun clearCollectListener() {
        collectListener = null
    }

    /**
     * Rebuilds both lists from the comma-joined strings that persist writes, skipping the empty
     * piece after the trailing comma. When a stored string is empty, that list is left as it is in
     * memory instead of being cleared.
     */
    fun loadFromStore() {
        // The default is an empty string, so a missing key and a saved empty list look the same
        // and both skip the rebuild.
        val liked = KeyValueStore.getInstance().getString("LIKE_VIDEO_KEY", "")
        if (liked.length > 0) {
            // Example: "a,b," splits into a, b and an empty piece. The filter drops that piece,
            // and any empty piece from doubled commas, giving [a, b]. Ids are not checked for
            // duplicates here, so a stored "a,a," loads as two entries.
            val likedArr = liked.split(",").filter { it.isNotEmpty() }
            // Clearing throws away any in-memory edits made since the last save. Neither listener
            // is told about the new contents, so a view bound earlier has to be refreshed another
            // way.
            likedVideos.clear()
            for (v in likedArr) {
                val item = VideoRecord()
                // Loaded records carry only the id. Their URL stays unset until a matching record
                // is rebuilt from a batch.
                item.videoId = v
                likedVideos.add(item)
            }
        }
        // The collections string is read separately from the likes string, so one list can load
        // while the other, if empty, is left as it is.
        val saved = KeyValueStore.getInstance().getString("COLLECT_VIDEO_KEY", "")
        if (saved.length > 0) {
            // Same split and filter as for likes. Example: "x," gives [x].
            val arr = saved.split(",").filter { it.isNotEmpty() }
            // As with likes, this replaces unsaved collection edits and notifies nobody.
            collectedVideos.clear()
            for (v in arr) {
                val item = VideoRecord()
                item.videoId = v
                collectedVideos.add(item)
            }
        }
    }

    /**
     * Writes both lists on every save, even when only one of them changed. Each id is followed by
     * a comma. Example: likes [a, b] and no collections store "a,b," under LIKE_VIDEO_KEY and an
     * empty string under COLLECT_VIDEO_KEY. An id that contains a comma would load back as two
     * ids.
     */
    private fun persist() {
        val liked = StringBuilder()
        // Iterates the live list, which is safe here only because the save runs on the main thread
        // and no edit interleaves with it there.
        for (item in likedVideos) {
            liked.append(item.videoId).append(",")
        }
        val saved = StringBuilder()
        for (item in collectedVideos) {
            saved.append(item.videoId)
            saved.append(",")
        }
        // The key names must stay identical to the ones loadFromStore reads, or saved data is
        // never found again.
        KeyValueStore.getInstance().putString("LIKE_VIDEO_KEY", liked.toString())
        KeyValueStore.getInstance().putString("COLLECT_VIDEO_KEY", saved.toString())
    }

    /**
     * The target of saveRunnable. It runs once when the 2000 ms delay ends without another edit.
     */
    private fun persistNow() {
        persist()
    }

    /**
     * Same steps as addLike, applied to the collected list and its listener. A duplicate id
     * changes nothing and fires no callback, but still reschedules the shared save.
     */
    fun addCollected(vm: VideoRecord) {
        val existing = collectedVideos.find { it.videoId == vm.videoId }
        // find and a null check stand in for the any check used in addLike. The result is the
        // same: one entry per id.
        if (existing == null) {
            val item = VideoRecord()
            // Only the id is copied, so getCollectedSamples has to rebuild full records from a
            // batch.
            item.videoId = vm.videoId
            collectedVideos.add(item)
            collectListener?.onListChanged(collectedVideos)
        }
        Logger.d("target===" + likedVideos.size)
        // Shares saveRunnable with the like methods, so one save covers edits to both lists.
        mainHandler.removeCallbacks(saveRunnable)
        mainHandler.postDelayed(saveRunnable, 2000L)
    }

    /**
     * Removes the first entry with the matching id. A missing id sends no notice but still
     * reschedules the save.
     */
    fun removeCollected(vm: VideoRecord) {
        val existing = collectedVideos.find { it.videoId == vm.videoId }
        if (existing != null) {
            collectedVideos.remove(existing)
            // Fires only when an entry was actually removed.
            collectListener?.onListChanged(collectedVideos)
        }
        mainHandler.removeCallbacks(saveRunnable)
        mainHandler.postDelayed(saveRunnable, 2000L)
    }

    /**
     * Matches on videoId alone, exactly like isLiked but against the collected list.
     */
    fun isCollected(vm: VideoRecord): Boolean {
        return collectedVideos.find { it.videoId == vm.videoId } != null
    }

    /**
     * Type 1 gives the 30-record second batch. Type 2 and every other value, including 0 and
     * negatives, give the 33-record sample list. Every call builds new records, so changes to the
     * returned list do not affect later calls.
     */
    fun getVideosForType(type: Int): MutableList<VideoRecord> {
        when (type) {
            1 -> {
                // Positions line up with getSecondBatchMeta, so index i in both lists refers to
                // the same video URL.
                return buildSecondBatch()
            }

            2 -> {
                return buildSampleList()
            }

            else -> {
                return buildSampleList()
            }
        }
    }

    /**
     * Returns 30 cover and video pairs, built new on each call. Their video URLs match, in the
     * same order, the first 30 URLs of buildSampleList, so index i here lines up with index i of
     * getVideosForType(2) for every i below 30. The meta entries carry no id.
     */
    fun getFirstBatchMeta(): MutableList<VideoMeta> {
        return mutableListOf(
            VideoMeta().apply {
                // Only the cover and video fields are set. Any other VideoMeta field keeps its
                // default value.
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xtw92qw4e2f6tg.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xtw92qw4e2f6tg.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x74csn43y4gp7c.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x74csn43y4gp7c.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xbqpg82k7fur5m.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xbqpg82k7fur5m.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x7z74nm6grkrr6.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x7z74nm6grkrr6.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xumcazyyyqsbui.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xumcazyyyqsbui.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xc7tjg2jg7vv3e.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xc7tjg2jg7vv3e.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xxciv8czurc2qu.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xxciv8czurc2qu.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x565rv4i5ryqxu.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x565rv4i5ryqxu.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xhdcxa4vcrrx66.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xhdcxa4vcrrx66.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x9iupuzidxa8pa.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x9iupuzidxa8pa.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xg64ktvphmgan4.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xg64ktvphmgan4.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x6wz7k9bn7kbpa.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x6wz7k9bn7kbpa.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xqwru5rjyqefdq.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xqwru5rjyqefdq.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x4kjrsjcmkyb5w.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x4kjrsjcmkyb5w.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xuzj55j9r9snn9.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xuzj55j9r9snn9.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xkj2qgpcyakqiu.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xkj2qgpcyakqiu.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x8r3qukgw58i6a.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x8r3qukgw58i6a.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xkd5tnhc5q9dpe.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xkd5tnhc5q9dpe.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x43sz562cj63bi.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x43sz562cj63bi.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xsmtt2dnq2fbus.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xsmtt2dnq2fbus.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x8q8qr2jm46n2m.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x8q8qr2jm46n2m.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xc9hc4j43gk97m.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xc9hc4j43gk97m.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xw7sizz9gbfr7i.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xw7sizz9gbfr7i.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xd7989epfqgncm.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xd7989epfqgncm.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xhhuk6vpfyunz4.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xhhuk6vpfyunz4.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xxctirzgkfugb4.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xxctirzgkfugb4.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xyhinp3ucsrgvg.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xyhinp3ucsrgvg.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xc9cbgxtvh8zdm.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xc9cbgxtvh8zdm.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xkcs6ijfuamiza.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xkcs6ijfuamiza.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xzdec7d7f6tagi.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xzdec7d7f6tagi.mp4"
            }
        )
    }

    /**
     * Returns 30 cover and video pairs whose video URLs equal those of buildSecondBatch in the
     * same order, so a position here lines up with getVideosForType(1) and with the records that
     * getCollectedSamples filters.
     */
    fun getSecondBatchMeta(): MutableList<VideoMeta> {
        return mutableListOf(
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x76duyxt49ba4c.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x76duyxt49ba4c.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xmk4pyhgp8gzaq.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xmk4pyhgp8gzaq.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x8x6dz7j6p7n66.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x8x6dz7j6p7n66.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xd6c6tukvc5swc.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xd6c6tukvc5swc.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xn5tp9nvprasgu.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xn5tp9nvprasgu.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x3uvx5but8y2z9.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x3uvx5but8y2z9.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x9qkryratabrq2.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x9qkryratabrq2.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xfhxqyevwb7hh4.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xfhxqyevwb7hh4.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x9bn7ev3a62x2c.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x9bn7ev3a62x2c.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xnged89hxhvu3m.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xnged89hxhvu3m.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xfw58ucme6tamq.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xfw58ucme6tamq.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xe682gihdt7i9u.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xe682gihdt7i9u.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xxqc87emdtee79.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xxqc87emdtee79.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x4wdtei8xefk9k.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x4wdtei8xefk9k.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xfqdnz5adekqyi.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xfqdnz5adekqyi.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xj224wtujpjuqs.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xj224wtujpjuqs.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x8pcfwnjgbh4v6.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x8pcfwnjgbh4v6.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x94hj9pp94h5ce.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x94hj9pp94h5ce.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xrdhxn3uigv9ic.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xrdhxn3uigv9ic.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xah6ubwp7j8sjm.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xah6ubwp7j8sjm.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xne65uxjkuxycq.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xne65uxjkuxycq.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xrakj2i4imxkf6.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xrakj2i4imxkf6.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x9r34ifvzcx28k.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x9r34ifvzcx28k.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xdeuj982g6jvag.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xdeuj982g6jvag.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xpapx3pw48dhjk.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xpapx3pw48dhjk.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x42dutyz9qhy42.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x42dutyz9qhy42.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3x3s3bs4i6uynes.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3x3s3bs4i6uynes.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xpgimayqe6e6ky.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xpgimayqe6e6ky.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xgsdv24xe4nb6k.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xgsdv24xe4nb6k.mp4"
            },
            VideoMeta().apply {
                coverUrl = "http://cdn.clipstore.example/media/img/20220608-3xdcwqyk9mgb8pk.jpg"
                videoUrl = "http://cdn.clipstore.example/media/video/20220608-3xdcwqyk9mgb8pk.mp4"
            }
        )
    }

    /**
     * Builds 30 records, each holding its URL and an id computed by Md5Util.md5Hex from that URL.
     * getCollectedSamples compares these ids with the stored collection ids, so a URL must yield
     * the same id on every call and in every run for saved collections to be found again.
     */
    private fun buildSecondBatch(): MutableList<VideoRecord> {
        val values = mutableListOf(
            "http://cdn.clipstore.example/media/video/20220608-3x76duyxt49ba4c.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xmk4pyhgp8gzaq.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x8x6dz7j6p7n66.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xd6c6tukvc5swc.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xn5tp9nvprasgu.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x3uvx5but8y2z9.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x9qkryratabrq2.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xfhxqyevwb7hh4.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x9bn7ev3a62x2c.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xnged89hxhvu3m.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xfw58ucme6tamq.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xe682gihdt7i9u.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xxqc87emdtee79.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x4wdtei8xefk9k.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xfqdnz5adekqyi.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xj224wtujpjuqs.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x8pcfwnjgbh4v6.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x94hj9pp94h5ce.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xrdhxn3uigv9ic.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xah6ubwp7j8sjm.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xne65uxjkuxycq.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xrakj2i4imxkf6.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x9r34ifvzcx28k.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xdeuj982g6jvag.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xpapx3pw48dhjk.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x42dutyz9qhy42.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x3s3bs4i6uynes.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xpgimayqe6e6ky.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xgsdv24xe4nb6k.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xdcwqyk9mgb8pk.mp4"
        )
        // map keeps the order of values, so record i holds URL i and matches entry i of
        // getSecondBatchMeta.
        return values.map { url ->
            val item = VideoRecord()
            item.videoUrl = url
            // The id is read back from the videoUrl just set, so a record's id and URL always
            // refer to the same video.
            item.videoId = Md5Util.md5Hex(item.videoUrl)
            item
        }.toMutableList()
    }

    /**
     * Builds 33 records in the same way as buildSecondBatch. The first 30 share their URLs with
     * getFirstBatchMeta, and the last 3 have no matching meta entry.
     */
    private fun buildSampleList(): MutableList<VideoRecord> {
        val values = mutableListOf(
            "http://cdn.clipstore.example/media/video/20220608-3xtw92qw4e2f6tg.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x74csn43y4gp7c.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xbqpg82k7fur5m.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x7z74nm6grkrr6.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xumcazyyyqsbui.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xc7tjg2jg7vv3e.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xxciv8czurc2qu.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x565rv4i5ryqxu.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xhdcxa4vcrrx66.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x9iupuzidxa8pa.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xg64ktvphmgan4.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x6wz7k9bn7kbpa.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xqwru5rjyqefdq.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x4kjrsjcmkyb5w.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xuzj55j9r9snn9.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xkj2qgpcyakqiu.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x8r3qukgw58i6a.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xkd5tnhc5q9dpe.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x43sz562cj63bi.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xsmtt2dnq2fbus.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3x8q8qr2jm46n2m.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xc9hc4j43gk97m.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xw7sizz9gbfr7i.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xd7989epfqgncm.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xhhuk6vpfyunz4.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xxctirzgkfugb4.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xyhinp3ucsrgvg.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xc9cbgxtvh8zdm.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xkcs6ijfuamiza.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xzdec7d7f6tagi.mp4",
            "http://cdn.clipstore.example/media/video/20220608-3xhwvmj9aytpcwe.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x23vmaty4ie2hk.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xeersi45ptwk9g.mp4"
        )
        // Same mapping as in buildSecondBatch: the order is kept, and each id is derived from that
        // record's own URL.
        return values.map { url ->
            val item = VideoRecord()
            item.videoUrl = url
            item.videoId = Md5Util.md5Hex(item.videoUrl)
            item
        }.toMutableList()
    }

    /**
     * Builds 67 records in the same way as the other builders. Unlike them it is public, and no
     * branch of getVideosForType returns it, so callers reach it only by calling it directly.
     */
    fun buildThirdBatch(): MutableList<VideoRecord> {
        val values = mutableListOf(
            "http://cdn.clipstore.example/media/video/20220623-3xhuqhprmmczczc.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xyefwabvz836ms.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xyv3ictt83hy4m.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x2bm4yqb7emie4.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x7niv46rfczpbc.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xfu83h2dc4gexe.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xkz6572z35urdm.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xiixaui4i9k6n6.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x2t6zw98cstygq.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xy3qeqp8pniify.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xk5qasy97vyrre.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x7f9z2ik255ine.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xrnkukh72vedk6.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x2m2wxp769pjkg.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xb3azqskakd766.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xaew22hnhpfbhk.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xypjmrrhk2ijyw.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xnjaj2pu97isji.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xf48k7ustpmk32.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x4uzusubnx24du.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xvhx4hakchkd3k.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xyxqvbqj87rziq.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xxcbap87yyutrs.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x8ejzfi5anqweq.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xqwg8i8ny2s7r2.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xf6hjx9dhcw246.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x3zjn2pzpfah5y.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x89976dwws73aa.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xn8gdptkp3v5ra.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x4tujfcu3ub6mm.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x5b8mw4kn35v74.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xgyxqkh53axvae.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xsvjmii4fcickc.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xm4a3yuy4kvnkw.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xi4jrd7aqz3nyy.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xbzyk5qcueyeta.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3xhymrxgk3vk79e.mp4",
            "http://cdn.clipstore.example/media/video/20220623-3x6m3rkif3ganka.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xm3jptap7zwbjg.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xhxgwss5mwnkam.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xzwqnwa75qwccu.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3x2t6rfini85etg.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xvubkdbhwkfer9.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xa7gb4c34iyfrw.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xscqv5qq5qqbsg.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xwhxzfqa2eaj3c.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3x9pbakrdsmru3m.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xrm73qe76b9x8q.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xpu4mfva4ymb92.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xrtptzuam6tdha.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xyckgteg7g52rk.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3x8d56rpf3mu8ck.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xh82evznqxcze2.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xg9aq5k8acmvms.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xxmqtuge3wsg5w.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xja3xs6z2g93v4.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xjjyqqcufiirak.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3x95fypxwanpp72.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xtweuizewx6xyc.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3x9mrpraxspabjs.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xgzj6dsxqeuena.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xkqkrgtb53pvu9.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xmtkrqmbbmz7t4.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3x9hsvwea63azha.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3x3jpwt6t93d5gg.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xg4kp6edg7g34k.mp4",
            "http://cdn.clipstore.example/media/video/20220707-3xadrbrar3gs7cs.mp4"
        )
        // Ids are derived from the URLs here as well, so isLiked and isCollected work on these
        // records in the same way as on the other batches.
        return values.map { url ->
            val item = VideoRecord()
            item.videoUrl = url
            item.videoId = Md5Util.md5Hex(item.videoUrl)
            item
        }.toMutableList()
    }

    /**
     * Replaces any earlier listener, then calls the new one at once with the current collected
     * list, so it starts in step without waiting for a change. The list it receives is the live
     * one, which later add, remove and load calls change in place.
     */
    fun setCollectListener(collectListener: VideoListListener) {
        this.collectListener = collectListener
        // Called through the parameter, which is the same object just stored, so the first
        // callback always reaches the new listener.
        collectListener.onListChanged(collectedVideos)
    }

    /**
     * Returns the second-batch records whose ids are in the collected list, in second-batch order
     * rather than the order they were collected. Collected ids that no second-batch URL produces,
     * such as ids from the sample list, are left out. Example: collected [id of batch item 5, id
     * of batch item 2, a sample-list id] returns items 2 and 5, in that order.
     */
    fun getCollectedSamples(): MutableList<VideoRecord> {
        // Logs the number of collected ids, which can be larger than the size of the returned
        // list.
        Logger.d("size==likeDatas==" + collectedVideos.size)
        // A new batch is built on each call, so the returned records are full records with URLs,
        // not the id-only entries kept in collectedVideos.
        val source = buildSecondBatch()
        // For each of the 30 batch records the whole collected list is scanned, so the work grows
        // with 30 times the collection size. Each batch record appears at most once in the result,
        // even if its id is stored twice.
        return source.filter { item -> collectedVideos.any { it.videoId == item.videoId } }.toMutableList()
    }
}
