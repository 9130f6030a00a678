/*
 * Drives an endlessly scrolling feed of video players over videoList, optionally with like and
 * collect buttons whose state lives in VideoFeedManager. Each bind attaches a fresh data source,
 * event handler and player listener to the holder's videoView, then either shows and wires or
 * hides each button according to the constructor flags. Tapping a button toggles the record in
 * VideoFeedManager and swaps the icon directly instead of rebinding. videoList must be assigned
 * before RecyclerView first asks for the item count.
 */
package com.video.white.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.utils.library.ext.hide
import com.video.white.R
import com.video.white.databinding.PlanBVideoItemLayoutBinding
import model.VideoRecord
import app.video.feed.VideoFeedManager
import datasource.VideoDataSource
import eventhandler.VideoEventHandler

class PlanBVideoAdapter(private val isShowLike:Boolean=false, private val isShowCollect:Boolean=false) : RecyclerView.Adapter<BindingViewHolder<PlanBVideoItemLayoutBinding>>() {
    private lateinit var context: Context
    lateinit var videoList: ArrayList<VideoRecord>
    /**
     * Runs for every player event of the bound holder; codes other than the two below, and the
     * bundle, are ignored.
     */
    private fun handlePlayerEvent(
        holder: BindingViewHolder<PlanBVideoItemLayoutBinding>,
        code: Int,
        bundle: Bundle?
    ) {
        // -99016: restart playback from the beginning; -99015: hide the overlay view
        when (code) {
            BaseVideoView.PLAYER_EVENT_ON_PLAY_COMPLETE -> holder.binding.videoView.rePlay(0)
            BaseVideoView.PLAYER_EVENT_ON_VIDEO_RENDER_START -> holder.binding.progress.hide()
        }
    }
    private fun onLikeClick(
        item: VideoRecord,
        holder: BindingViewHolder<PlanBVideoItemLayoutBinding>,
        view: View
    ) {
        // The branch is chosen from VideoFeedManager's state, not from the icon shown, and the
        // icon is then set to match the new state.
        if (VideoFeedManager.isLiked(item)) {
            VideoFeedManager.removeLike(item)
            holder.binding.ivLike.setImageResource(R.mipmap.icon_un_like)
        } else {
            VideoFeedManager.addLike(item)
            holder.binding.ivLike.setImageResource(R.mipmap.icon_like)
        }
    }
    private fun onCollectClick(
        item: VideoRecord,
        holder: BindingViewHolder<PlanBVideoItemLayoutBinding>,
        view: View
    ) {
        if (VideoFeedManager.isCollected(item)) {
            VideoFeedManager.removeCollected(item)
            holder.binding.ivCollect.setImageResource(R.mipmap.icon_un_collect)
        } else {
            VideoFeedManager.addCollected(item)
            holder.binding.ivCollect.setImageResource(R.mipmap.icon_collect)
        }
    }
    override fun onBindViewHolder(
        holder: BindingViewHolder<PlanBVideoItemLayoutBinding>,
        position: Int
    ) {
        // Wraps the very large position range onto the list: with 5 records, position 12 binds
        // index 2.
        val item = videoList[position % videoList.size]
        holder.binding.videoView.setDataSource(VideoDataSource(item.videoUrl))
        holder.binding.videoView.setEventHandler(VideoEventHandler())
        holder.binding.videoView.setOnPlayerEventListener { code, bundle ->
            handlePlayerEvent(
                holder,
                code,
                bundle
            )
        }
        // The flags are fixed for the whole adapter, so every holder takes the same branch and a
        // recycled holder never needs a hidden button shown again.
        if (isShowLike) {
            holder.binding.ivLike.setImageResource(if (VideoFeedManager.isLiked(item)) R.mipmap.icon_like else R.mipmap.icon_un_like)
            holder.binding.ivLike.setOnClickListener { v -> onLikeClick(item, holder, v) }
        }
        else {
            holder.binding.ivLike.hide()
        }
        if (isShowCollect) {
            holder.binding.ivCollect.setImageResource(if (VideoFeedManager.isCollected(item)) R.mipmap.icon_collect else R.mipmap.icon_un_collect)
            holder.binding.ivCollect.setOnClickListener { v -> onCollectClick(item, holder, v) }
        } else {
            holder.binding.ivCollect.hide()
        }
    }

    override fun getItemCount(): Int {
        // Returning 0 for an empty list keeps onBindViewHolder's modulo from dividing by zero;
        // otherwise Int.MAX_VALUE makes the feed appear endless.
        if (videoList.size == 0) return 0
        return Int.MAX_VALUE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<PlanBVideoItemLayoutBinding> {
        context = parent.context
        return BindingViewHolder(
            PlanBVideoItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }
}
