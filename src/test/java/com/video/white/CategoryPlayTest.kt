/*
 * Robolectric tests of the category grid and PlayVideoActivity: a cell starts the player with its
 * type, index and counts, the video loops, and pausing the activity pauses it. Every clip is 1000
 * ms long.
 */
package com.video.white

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.video.feed.VideoFeedManager
import com.video.white.TestSupport.idle
import com.video.white.TestSupport.installMedia
import com.video.white.TestSupport.page
import com.video.white.TestSupport.playerOf
import com.video.white.TestSupport.startMain
import com.video.white.activity.PlayVideoActivity
import com.video.white.databinding.PlanbCategoryItemBinding
import com.video.white.fragment.PlanBCategoryFragment
import com.video.white.fragment.PlanBVideoHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryPlayTest {
    @Before
    fun setUp() = installMedia(durationMs = 1000)

    @Test
    fun aCellOpensThePlayerThatLoopsItsVideo() {
        val main = startMain().get()
        // tvJoke switches to the category grid; its item count shows it is category 0, so the grid
        // holds the second batch.
        main.page<PlanBVideoHomeFragment>().binding.tvJoke.performClick()
        idle()
        val grid = main.page<PlanBCategoryFragment>().binding.rvList
        assertEquals(VideoFeedManager.getSecondBatchMeta().size, grid.adapter!!.itemCount)
        // Child 2 is the third cell, and its position becomes the index extra.
        val cell = PlanbCategoryItemBinding.bind(grid.getChildAt(2))
        assertEquals("0", cell.tvLikeNum.text.toString())
        assertEquals("0", cell.tvCollectNum.text.toString())

        cell.root.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, intent.component!!.className)
        // getIntExtra defaults to -1, so a missing extra would show as -1 rather than 0.
        assertEquals(listOf(0, 2, 0, 0), listOf("type", "index", "likeCount", "collectCount").map { intent.getIntExtra(it, -1) })

        val controller = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup()
        idle()
        val play = controller.get()
        // This is the player for the second-batch video at index 2, the one the intent named.
        val player = playerOf(VideoFeedManager.getSecondBatchMeta()[2].videoUrl)
        assertTrue(player.isReallyPlaying)
        assertEquals(View.GONE, play.binding.progress.visibility)
        assertEquals("0", play.binding.tvLike.text.toString())
        assertEquals("0", play.binding.tvCollect.text.toString())
        assertEquals(play.getString(R.string.app_name), play.binding.topBar.toolbarTitle.text.toString())

        // 1500 ms is past the 1000 ms clip, so the player has completed once and started again,
        // which leaves its position below 1000.
        idle(1500)
        assertTrue("replays after completing", player.isReallyPlaying)
        assertTrue(player.currentPositionRaw < 1000)

        // Pausing and resuming the activity stops and restarts playback.
        controller.pause()
        assertFalse(player.isReallyPlaying)
        controller.resume()
        assertTrue(player.isReallyPlaying)
        play.binding.topBar.toolbarBack.performClick()
        assertTrue(play.isFinishing)
    }

    @Test
    fun anyTypeButZeroPlaysTheFirstBatch() {
        // The intent has type 1 and no collectCount extra; any type but 0 takes the first batch,
        // so index 3 plays first-batch video 3 and likeCount 7 is shown.
        val intent = Intent().putExtra("type", 1).putExtra("index", 3).putExtra("likeCount", 7)
        val play = Robolectric.buildActivity(PlayVideoActivity::class.java, intent.setClassName("com.video.white", PlayVideoActivity::class.java.name)).setup().get()
        idle()
        assertTrue(playerOf(VideoFeedManager.getFirstBatchMeta()[3].videoUrl).isReallyPlaying)
        assertEquals("7", play.binding.tvLike.text.toString())
    }
}
