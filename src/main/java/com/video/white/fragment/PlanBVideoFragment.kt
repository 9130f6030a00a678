/*
 * Shows the collected videos from VideoFeedManager as a vertical, page-at-a-time list with an
 * empty-state view. It starts or pauses the video in the first attached child as the fragment
 * resumes, pauses or the list settles. On view creation it sets GlobalFlags.videoPageCreated,
 * registers itself as the collect listener and wires the RecyclerView. onListChanged then refills
 * the shared videos list, and onDestroy clears the listener. The resumed flag gates every
 * automatic start, and pauseTask repeats a pause every 100 ms while the player is still
 * initializing.
 */
package com.video.white.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.video.feed.VideoFeedManager
import app.video.feed.VideoListListener
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.utils.library.ext.hide
import com.utils.library.ext.show
import com.utils.library.ui.AbstractBaseFragment
import com.video.white.R
import com.video.white.adapter.PlanBLikeVideoAdapter
import com.video.white.databinding.FragmentVideoPlanBBinding
import com.video.white.model.viewmodel.PlanBHomeFragmentViewModel
import model.VideoRecord
import util.GlobalFlags
import util.Logger

class PlanBVideoFragment : AbstractBaseFragment<FragmentVideoPlanBBinding, PlanBHomeFragmentViewModel>(),
    VideoListListener {

    /**
     * The adapter holds this same list by reference as its videoList, so refilling it and
     * notifying the adapter updates the rows.
     */
    private val videos = ArrayList<VideoRecord>()
    lateinit var videoAdapter: PlanBLikeVideoAdapter
    private var currentPosition = 0
    private var resumed = false
    /**
     * Lets onScrolled call autoPlay only once, after the first layout that shows rows.
     */
    private var autoPlayPending = true
    private var previousPosition = -1
    private val pauseTask = Runnable { pauseAndRetry(this) }

    override fun getViewModel(): Class<PlanBHomeFragmentViewModel> {
        return PlanBHomeFragmentViewModel::class.java
    }

    override fun onListChanged(datas: List<VideoRecord>) {
        // Ignores datas and replaces the whole list with getCollectedSamples. The empty view is
        // not updated here, only in onResume or on reaching the last page.
        videos.clear();videos.addAll(VideoFeedManager.getCollectedSamples())
        binding.videoRecyclerview.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with setCollectListener in onFragmentViewCreated, so the manager no longer calls
        // onListChanged after the fragment is destroyed.
        VideoFeedManager.clearCollectListener()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        GlobalFlags.videoPageCreated = true
        VideoFeedManager.setCollectListener(this)
        initVideoRecyclerView()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Removes any pause retry left from onPause before playback restarts.
        binding.root.removeCallbacks(pauseTask)
        // Chooses between the list and llNoData from the current videos; with 0 collected items
        // the list is hidden and llNoData is shown.
        updateEmptyView()
        // Posted so autoPlay runs after the pending layout pass, when child 0 may exist.
        binding.root.post {
            autoPlay()
        }
    }

    companion object {
        private fun pauseAndRetry(fragment: PlanBVideoFragment) {
            val vv = fragment.binding.videoRecyclerview.getChildAt(0).findViewById<BaseVideoView>(R.id.videoView)
            vv.pause()
            // The same retry rule applies here: while the player is still initializing, another
            // pause is scheduled 100 ms later.
            if(vv.state == BaseVideoView.STATE_INITIALIZED)
                fragment.schedulePauseCheck()
        }
    }

    /**
     * 自动播放
     */
    private fun autoPlay() {
        if (binding.videoRecyclerview.getChildAt(0) == null) return
        //未处于当前fragment的情况，不自动播放
        if (!resumed) return
        val videoView = binding.videoRecyclerview.getChildAt(0).findViewById<BaseVideoView>(R.id.videoView)
        // Calls start without checking isPlaying, so it also runs on a video that is already
        // playing.
        videoView.start()
        Logger.d("autoPlayVideo===="+videoView.state)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoPlanBBinding {
        return FragmentVideoPlanBBinding.inflate(inflater)
    }

    private fun updateEmptyView() {
        Logger.d("getLikeVideos==="+VideoFeedManager.getCollectedSamples())
        if (videos.isEmpty()) {
            binding.videoRecyclerview.hide()
            binding.llNoData.show()
        } else {
            binding.llNoData.hide()
            binding.videoRecyclerview.show()
        }
    }

    /**
     * 初始化视频列表
     */
    private fun initVideoRecyclerView() {
        // 创建adapter
        videoAdapter = PlanBLikeVideoAdapter()
        // 创建 manager
        // 创建layoutmanager
        val linearLayoutManager = LinearLayoutManager(context)
        binding.videoRecyclerview.layoutManager = linearLayoutManager
        // 绑定adapter
        binding.videoRecyclerview.adapter = videoAdapter
        // 初始化数据
        videoAdapter.videoList = videos

        // 创建pagersnaphelper
        val pagerSnapHelper = PagerSnapHelper()
        // 绑定recyclerview
        pagerSnapHelper.attachToRecyclerView(binding.videoRecyclerview)

        binding.videoRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滚动静止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 查找当前吸附到的view
                    val view = pagerSnapHelper.findSnapView(linearLayoutManager) ?: return
                    // 获取吸附到的view的位置
                    val position = linearLayoutManager.getPosition(view)
                    if (position == currentPosition) return
                    previousPosition = currentPosition
                    currentPosition = position
                    //滑到最后一个时，更新空状态
                    if(currentPosition == videoAdapter.itemCount - 1) {
                        updateEmptyView();
                    }
                    // autoPlay starts child 0, not the item at currentPosition.
                    autoPlay()
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first onScrolled, sent with dx and dy of 0 after a layout that changes the
                // visible items, starts the first page.
                if (!autoPlayPending) return
                autoPlayPending = false
                autoPlay()
            }

        })

        // 恢复播放
        binding.videoRecyclerview.addOnChildAttachStateChangeListener(object :RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
                // 不在当前页面
                if (!resumed) return
                view.findViewById<BaseVideoView>(R.id.videoView).start()
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Pauses every detached page, so pages scrolled out of the window stop.
                view.findViewById<BaseVideoView>(R.id.videoView).pause()
            }
        })

    }

    /**
     * 用于页面切换 或不可视时，自动暂停视频
     */
    private fun pauseVideo() {
        //这是recyclerview刚创建，还没有任何view的情况
        if(binding.videoRecyclerview.getChildAt(0) == null) return
        val videoView = binding.videoRecyclerview.getChildAt(0).findViewById<BaseVideoView>(R.id.videoView)
        //状态为1时延迟100ms再暂停
        if(videoView.state == BaseVideoView.STATE_INITIALIZED){
            // Instead of pausing now, pauseTask pauses and keeps retrying every 100 ms until the
            // player leaves STATE_INITIALIZED.
            binding.root.postDelayed(pauseTask,100)
        } else {
            videoView.pause()
        }
    }
    private fun schedulePauseCheck() { binding.root.postDelayed(pauseTask, 100) }

}
