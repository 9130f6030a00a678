/*
 * Checks the video feed pages under Robolectric: the labels that switch the home pager, playback
 * in step with the activity lifecycle, the icons of the tab-selected feed, the delayed saving of
 * likes and collections, and the VideoFeedManager rules. Each test first empties the singleton's
 * liked and collected lists and installs fresh MediaPlayer shadows, so nothing carries over from
 * an earlier test.
 */
package com.video.white

import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.video.feed.VideoFeedManager
import app.video.feed.VideoListListener
import com.video.white.TestSupport.forgetFeedState
import com.video.white.TestSupport.idle
import com.video.white.TestSupport.installMedia
import com.video.white.TestSupport.page
import com.video.white.TestSupport.playerOf
import com.video.white.TestSupport.startMain
import com.video.white.databinding.PlanBVideoItemLayoutBinding
import com.video.white.fragment.PlanBHomeFragment
import com.video.white.fragment.PlanBVideoHomeFragment
import model.VideoRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class VideoFeedTest {
    /**
     * The colour of an unselected label; the selected one is white.
     */
    private val grey = Color.parseColor("#B6B6B6")

    @Before
    fun setUp() {
        forgetFeedState()
        installMedia()
    }

    /**
     * Binds the item layout to the recycler view's first child, the first page attached.
     */
    private fun firstPage(feed: PlanBHomeFragment) =
        PlanBVideoItemLayoutBinding.bind(feed.binding.videoRecyclerview.getChildAt(0))

    @Test
    fun labelsSwitchThePagerWithoutAnimation() {
        val home = startMain().get().page<PlanBVideoHomeFragment>()
        val b = home.binding
        val labels = listOf(b.tvRecommend, b.tvJoke, b.tvHappy, b.tvCity)
        for ((i, label) in labels.withIndex()) {
            label.performClick()
            // Label i opens pager page i, and the switch is complete when the click returns, with
            // the pager already idle.
            assertEquals(i, b.videoHomeViewpage.currentItem)
            assertEquals(ViewPager2.SCROLL_STATE_IDLE, b.videoHomeViewpage.scrollState)
            assertEquals(labels.indices.map { if (it == i) Color.WHITE else grey }, labels.map { it.currentTextColor })
        }
    }

    @Test
    fun recommendedFeedPlaysItsRecordsAndFollowsTheLifecycle() {
        val controller = startMain()
        val feed = controller.get().page<PlanBHomeFragment>()
        val page = firstPage(feed)
        val record = VideoFeedManager.getVideosForType(1)[0]
        assertEquals(View.VISIBLE, page.ivLike.visibility)
        assertEquals(View.VISIBLE, page.ivCollect.visibility)
        val player = playerOf(record.videoUrl)
        assertTrue(page.videoView.isPlaying)
        assertTrue(player.isReallyPlaying)

        // Pausing the activity must stop both the view's state and the shadow MediaPlayer; after
        // resume only the player is checked.
        controller.pause()
        assertFalse(page.videoView.isPlaying)
        assertFalse(player.isReallyPlaying)
        controller.resume()
        assertTrue(player.isReallyPlaying)
    }

    @Test
    fun selectedTabFeedHidesBothIcons() {
        val activity = startMain().get()
        activity.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        // This feed is a direct child of the activity's fragment manager and plays type 0 records.
        val feed = activity.supportFragmentManager.fragments.first { it is PlanBHomeFragment } as PlanBHomeFragment
        val page = firstPage(feed)
        assertEquals(View.GONE, page.ivLike.visibility)
        assertEquals(View.GONE, page.ivCollect.visibility)
        assertTrue(playerOf(VideoFeedManager.getVideosForType(0)[0].videoUrl).isReallyPlaying)
    }

    @Test
    fun likeAndCollectAreSavedOnceAndComeBackAtTheNextStart() {
        var feed = startMain().get().page<PlanBHomeFragment>()
        var page = firstPage(feed)
        val id = VideoFeedManager.getVideosForType(1)[0].videoId
        val store = KeyValueStore.getInstance()

        page.ivLike.performClick()
        page.ivCollect.performClick()
        assertEquals(R.mipmap.icon_like, shadowOf(page.ivLike.drawable).createdFromResId)
        assertEquals(R.mipmap.icon_collect, shadowOf(page.ivCollect.drawable).createdFromResId)
        // Likes and collections are written to the store 2000 ms after the click. At 1999 ms the
        // like key is still empty, and one millisecond later each key holds the id followed by a
        // comma.
        idle(1999)
        assertEquals("", store.getString("LIKE_VIDEO_KEY", ""))
        idle(1)
        assertEquals("$id,", store.getString("LIKE_VIDEO_KEY", ""))
        assertEquals("$id,", store.getString("COLLECT_VIDEO_KEY", ""))

        page.ivLike.performClick()
        assertEquals(R.mipmap.icon_un_like, shadowOf(page.ivLike.drawable).createdFromResId)
        idle(2000)
        assertEquals("", store.getString("LIKE_VIDEO_KEY", ""))

        // Clearing the singleton lists makes the next start take its state from the store alone:
        // the collection comes back, and the removed like does not.
        forgetFeedState()
        feed = startMain().get().page<PlanBHomeFragment>()
        page = firstPage(feed)
        assertEquals(R.mipmap.icon_collect, shadowOf(page.ivCollect.drawable).createdFromResId)
        assertEquals(R.mipmap.icon_un_like, shadowOf(page.ivLike.drawable).createdFromResId)
        page.ivLike.performClick()
        idle(2000)
        assertEquals("$id,", store.getString("COLLECT_VIDEO_KEY", ""))
    }

    @Test
    fun feedRules() {
        var calls = 0
        VideoFeedManager.setCollectListener(object : VideoListListener {
            override fun onListChanged(videos: List<VideoRecord>) { calls++ }
        })
        val second = VideoFeedManager.getVideosForType(1)
        val other = VideoFeedManager.buildThirdBatch()[0]

        VideoFeedManager.addCollected(second[5])
        VideoFeedManager.addCollected(second[5])
        // The listener fires on each add, including the repeated one, but not on removing a record
        // that was never collected.
        assertEquals(2, calls)
        VideoFeedManager.removeCollected(other)
        assertEquals(2, calls)

        VideoFeedManager.addCollected(other)
        VideoFeedManager.addCollected(second[2])
        // The samples hold each collected type-1 record once and leave out the third-batch record;
        // second[2] comes before second[5] although it was added later.
        assertEquals(listOf(second[2].videoId, second[5].videoId), VideoFeedManager.getCollectedSamples().map { it.videoId })

        VideoFeedManager.addLike(second[1])
        KeyValueStore.getInstance().putString("LIKE_VIDEO_KEY", "")
        // With the stored like key emptied, loading from the store still keeps the like already
        // held in memory.
        VideoFeedManager.loadFromStore()
        assertTrue(VideoFeedManager.isLiked(second[1]))
        assertTrue(VideoFeedManager.getVideosForType(2).all { it.videoUrl.startsWith("http://cdn.clipstore.example/media/video/") })
    }
}
