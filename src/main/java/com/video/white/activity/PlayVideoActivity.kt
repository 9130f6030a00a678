/*
 * Plays one video picked from VideoFeedManager's metadata batches. launch packs type, index, like
 * count and collect count into extras. onCreated reads them back, chooses the batch by type,
 * indexes into it and passes the item's URL to the video view. Player events hide the progress
 * indicator at the first rendered frame and restart from position 0 on completion, so the video
 * loops. Playback follows the lifecycle: it pauses in onPause and starts in onResume. The like and
 * collect counts are shown exactly as passed in.
 */
package com.video.white.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.utils.library.ui.AbstractBaseActivity
import com.video.white.R
import com.video.white.databinding.AcPlayVideoBinding
import app.video.feed.VideoFeedManager
import util.Logger
import eventhandler.VideoEventHandler
import datasource.VideoDataSource

class PlayVideoActivity : AbstractBaseActivity<AcPlayVideoBinding, ViewModel>() {

    /**
     * Readable from outside, but only onCreated assigns it, from the "type" extra.
     */
    var type: Int = 0
        private set
    private var index: Int = 0
    private var likeCount: Int = 0
    private var collectCount: Int = 0

    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java

    override fun setBindinglayout(): AcPlayVideoBinding = AcPlayVideoBinding.inflate(layoutInflater)

    override fun onCreated(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        index = intent.getIntExtra("index", 0)
        likeCount = intent.getIntExtra("likeCount", 0)
        collectCount = intent.getIntExtra("collectCount", 0)

        // Type 0 selects the second batch and any other value the first; index must then be a
        // valid position in the chosen list.
        val item = if (type == 0) {
            VideoFeedManager.getSecondBatchMeta()
        } else {
            VideoFeedManager.getFirstBatchMeta()
        }[index]
        Logger.d("videoUrl===${item.videoUrl}")
        binding.videoView.setDataSource(VideoDataSource(item.videoUrl))
        binding.videoView.setEventHandler(VideoEventHandler())
        binding.videoView.setOnPlayerEventListener { code, _ ->
            when (code) {
                BaseVideoView.PLAYER_EVENT_ON_VIDEO_RENDER_START -> binding.progress.hide()
                // Restarting at position 0 on completion makes playback loop until the screen
                // pauses.
                BaseVideoView.PLAYER_EVENT_ON_PLAY_COMPLETE -> binding.videoView.rePlay(0)
            }
        }
        binding.tvCollect.text = collectCount.toString()
        binding.tvLike.text = likeCount.toString()
        initToolbar(R.string.app_name)
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreated, so start() is called on first display as well
        // as on every return to the screen.
        binding.videoView.start()
    }

    companion object Launcher {
        fun launch(context: Context, type: Int, index: Int, likeCount: Int, collectCount: Int) {
            val intent = Intent(context, PlayVideoActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("type", type)
            intent.putExtra("likeCount", likeCount)
            intent.putExtra("collectCount", collectCount)
            context.startActivity(intent)
        }
    }
}
