/*
 * Shows one feed type's videos as full-height pages that snap one at a time, and ties playback to
 * which page is attached and whether the fragment is resumed. The child-attach listener starts a
 * page only while resumed and pauses every page that leaves. onResume and onPause start and pause
 * the first attached child, so coming back resumes the page that was left.
 */
package com.video.white.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.video.feed.VideoFeedManager
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.utils.library.ui.AbstractBaseFragment
import com.video.white.R
import com.video.white.adapter.PlanBVideoAdapter
import com.video.white.databinding.FragmentSameCityPlanBBinding

/**
 * A paging video feed of VideoFeedManager.getVideosForType(type). The page on screen plays while
 * this fragment is resumed; a page leaving the screen pauses.
 */
class PlanBHomeFragment : AbstractBaseFragment<FragmentSameCityPlanBBinding, ViewModel>() {
    private var isShowLike = false
    private var isShowCollect = false
    private var type = 0

    /**
     * The three values are read only when the view is built, so configure has to run before that;
     * later calls don't reach an adapter already made.
     */
    fun configure(isShowLike: Boolean, isShowCollect: Boolean, type: Int) {
        this.isShowLike = isShowLike
        this.isShowCollect = isShowCollect
        this.type = type
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSameCityPlanBBinding {
        return FragmentSameCityPlanBBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        val videoAdapter = PlanBVideoAdapter(isShowLike, isShowCollect)
        // The adapter gets its own ArrayList copy of the feed's list.
        videoAdapter.videoList = ArrayList(VideoFeedManager.getVideosForType(type))
        binding.videoRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.videoRecyclerview.adapter = videoAdapter
        PagerSnapHelper().attachToRecyclerView(binding.videoRecyclerview)
        binding.videoRecyclerview.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // During the first layout the fragment is not yet resumed, so nothing starts here;
                // onResume then starts child 0.
                if (isResumed) view.findViewById<BaseVideoView>(R.id.videoView).start()
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.findViewById<BaseVideoView>(R.id.videoView).pause()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        currentVideoView()?.start()
    }

    override fun onPause() {
        super.onPause()
        currentVideoView()?.pause()
    }

    /**
     * Null before any page is attached, which turns the start and pause calls into no-ops.
     */
    private fun currentVideoView(): BaseVideoView? =
        binding.videoRecyclerview.getChildAt(0)?.findViewById(R.id.videoView)
}
