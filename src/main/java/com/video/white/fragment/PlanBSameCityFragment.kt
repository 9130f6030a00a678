/*
 * Shows a vertical, page-at-a-time video list that loads only once both location permissions are
 * granted. It starts or pauses the video in the first attached child as the fragment resumes,
 * pauses or the list settles. initVideoRecyclerView wires the adapter to the shared videos list, a
 * PagerSnapHelper and the scroll and attach listeners. loadVideos later appends a batch from
 * VideoFeedManager, one second after loadData. The resumed flag gates every automatic start, and
 * pauseTask repeats a pause every 100 ms while the player is still initializing.
 */
package com.video.white.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.video.feed.VideoFeedManager
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.utils.library.ext.show
import com.utils.library.ui.AbstractBaseFragment
import com.video.white.R
import com.video.white.adapter.PlanBVideoAdapter
import com.video.white.databinding.FragmentSameCityPlanBBinding
import j2.d_2
import j2.t_2
import model.VideoRecord

class PlanBSameCityFragment : AbstractBaseFragment<FragmentSameCityPlanBBinding, ViewModel>(){

    /**
     * The adapter holds this same list by reference as its videoList, so appending here and
     * notifying the adapter is enough to show new rows.
     */
    private val videos = ArrayList<VideoRecord>()
    lateinit var videoAdapter: PlanBVideoAdapter
    /**
     * Adapter position of the page the snap helper last settled on. It starts at 0, so an idle
     * scroll that stays on the first page does nothing.
     */
    private var currentPosition = 0
    private var previousPosition = -1
    /**
     * True only between onResume and onPause; autoPlay and the attach listener start nothing while
     * it is false.
     */
    private var resumed = false
    /**
     * Lets onScrolled call autoPlay exactly once, on the first scroll callback after the list gets
     * items.
     */
    private var firstScrollPending = true
    /**
     * Posted on the root view. It re-posts itself through schedulePauseCheck while the first
     * child's player stays in STATE_INITIALIZED, and onResume removes it.
     */
    private val pauseTask = Runnable { pauseAndRetry(this) }

    companion object {
        private fun loadVideos(fragment: PlanBSameCityFragment) {
            //已经授权定位
            fragment.binding.videoRecyclerview.show()
            // Appends rather than replaces, so each call adds another batch after the existing
            // rows; notifyDataSetChanged then rebinds all of them.
            fragment.videos.addAll(VideoFeedManager.buildThirdBatch())
            fragment.binding.videoRecyclerview.adapter?.notifyDataSetChanged()
        }

        private fun pauseAndRetry(fragment: PlanBSameCityFragment) {
            // Works on the view at child index 0, the same view autoPlay and pauseVideo use.
            val videoView = fragment.binding.videoRecyclerview.getChildAt(0).findViewById<BaseVideoView>(R.id.videoView)
            videoView.pause()
            // While the player is still initializing, the check is repeated 100 ms later, looping
            // until the state changes or onResume removes the task.
            if (videoView.state == BaseVideoView.STATE_INITIALIZED) {
                fragment.schedulePauseCheck()
            }
        }
    }

    override fun getViewModel(): Class<ViewModel> {
        return ViewModel::class.java
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // resumed is cleared first, so no child attached from here on is started by the attach
        // listener.
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        autoPlay()
        // Removes any pending pause retry, so a loop started in onPause cannot pause the video
        // that autoPlay just started.
        binding.root.removeCallbacks(pauseTask)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSameCityPlanBBinding {
        return FragmentSameCityPlanBBinding.inflate(inflater)
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        initVideoRecyclerView()
        val fineLocationPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both fine and coarse must be granted; otherwise nothing loads until
        // requestLocationPermission reaches the callback's onGranted.
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED){
            loadData()
        }
    }

    /**
     * 用于页面刚刚创建时 或者是 滑动时，自动播放视频
     */
    private fun autoPlay() {
        //这是recyclerview刚创建，还没有任何view的情况
        if(binding.videoRecyclerview.getChildAt(0) == null) return
        //未处于当前fragment的情况，不自动播放
        if(!resumed) return
        val videoView = binding.videoRecyclerview.getChildAt(0).findViewById<BaseVideoView>(R.id.videoView)
        // Avoids calling start again on a video that is already playing, for example when a resume
        // follows a quick pause that did not take effect.
        if(videoView.isPlaying) return
        videoView.start()

    }

    private fun scheduleLoad() {
        // Defers the batch load by 1000 ms through the root view's message queue.
        binding.root.postDelayed({ loadVideos(this) }, 1000)
    }

    /**
     * 初始化视频列表
     */
    private fun initVideoRecyclerView() {
        // 创建adapter
         videoAdapter = PlanBVideoAdapter()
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
                    // Settling back on the same page, such as a short drag from position 3 that
                    // snaps back to 3, changes nothing and skips autoPlay.
                    if (position == currentPosition) return
                    previousPosition = currentPosition
                    currentPosition = position
                    // autoPlay acts on child 0, not on currentPosition.
                    autoPlay()
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!firstScrollPending) return
                firstScrollPending = false
                // RecyclerView also sends onScrolled with dx and dy of 0 after a layout that
                // changes the visible items, so the first page starts once the batch appears.
                autoPlay()
            }
        })
        // 恢复播放
        binding.videoRecyclerview.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
                if (resumed){
                    // Each newly attached page starts only while resumed. The detach side pauses
                    // every time, so pages leaving the window stop.
                    view.findViewById<BaseVideoView>(R.id.videoView).start()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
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
    private fun schedulePauseCheck() {
        binding.root.postDelayed(pauseTask, 100)
    }


    private fun loadData() {
        scheduleLoad()
    }

    /**
     * 定位权限
     */
    fun requestLocationPermission(onSuccess: () -> Unit) {
        // When both permissions are already granted, onSuccess runs at once and nothing is
        // requested; loadData is not called on this path.
        val fineLocationPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED){
            onSuccess.invoke()
            return
        }
        // Otherwise both location permissions are passed on with a LocationPermissionCallback
        // holding onSuccess and this fragment.
        t_2.f(context)
            .d(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .e(LocationPermissionCallback(onSuccess,this))
    }

    class LocationPermissionCallback(
        private val onSuccess: () -> Unit,
        private val fragment: PlanBSameCityFragment
    ) : d_2{
        /**
         * Runs the caller's onSuccess and then schedules the batch load. isAll and the permission
         * list are not checked, so any call here loads videos.
         */
        override fun onGranted(permissions: MutableList<String>, isAll: Boolean) {
            onSuccess.invoke()
            fragment.loadData()
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            // Only shows a short toast asking for location permission; no videos are loaded.
            Toast.makeText(fragment.context, "请同意定位权限以使用该功能", Toast.LENGTH_SHORT).show()
        }
    }


}
