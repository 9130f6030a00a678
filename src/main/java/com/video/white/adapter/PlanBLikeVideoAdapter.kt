/*
 * Feeds an endlessly scrolling list of video players from videoList, wrapping positions around the
 * list. Each bind gives the holder's videoView a new data source, event handler and player
 * listener, and handlePlayerEvent reacts to playback completion and render start. videoList must
 * be assigned before the first bind.
 */
package com.video.white.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.video.white.databinding.PlanBLikeVideoItemLayoutBinding
import model.VideoRecord
import datasource.VideoDataSource
import eventhandler.VideoEventHandler

class PlanBLikeVideoAdapter : RecyclerView.Adapter<BindingViewHolder<PlanBLikeVideoItemLayoutBinding>>() {
    private lateinit var context: Context
    lateinit var videoList: ArrayList<VideoRecord>
    /**
     * Runs for every player event of the bound holder; codes other than the two below, and the
     * bundle, are ignored.
     */
    private fun handlePlayerEvent(
        holder: BindingViewHolder<PlanBLikeVideoItemLayoutBinding>,
        code: Int,
        bundle: Bundle?
    ) {
        // -99016: restart playback from the beginning; -99015: hide the overlay view
        when (code) {
            BaseVideoView.PLAYER_EVENT_ON_PLAY_COMPLETE -> holder.binding.videoView.rePlay(0)
            BaseVideoView.PLAYER_EVENT_ON_VIDEO_RENDER_START -> holder.binding.progress.hide()
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<PlanBLikeVideoItemLayoutBinding>,
        position: Int
    ) {
        // getItemCount does not depend on videoList, so rows can be bound while it is empty; such
        // rows are left with no data source set.
        if (videoList.isEmpty()) return
        // For example, with 4 videos, position 10 plays index 2.
        val item = videoList[position % videoList.size]
        holder.binding.videoView.setDataSource(VideoDataSource(item.videoUrl))
        holder.binding.videoView.setEventHandler(VideoEventHandler())
        holder.binding.videoView.setOnPlayerEventListener { code, bundle -> handlePlayerEvent(holder, code, bundle) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<PlanBLikeVideoItemLayoutBinding> {
        context = parent.context
        return BindingViewHolder(
            PlanBLikeVideoItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
