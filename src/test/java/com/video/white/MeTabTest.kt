/*
 * Robolectric tests of the 我的 tab and the screens it opens: the fixed entries and catalog rows,
 * the collected-videos page and its empty view, the daily check-in page, the life record screen,
 * the knowledge detail screen with its question list, and the 祝福 tab. Each test starts after
 * forgetFeedState and installMedia.
 */
package com.video.white

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.feed.VideoFeedManager
import catalog.VideoCatalog
import checkin.CheckInManager
import checkin.CheckInUtils
import com.tools.bless.BlessFragment
import com.video.white.TestSupport.forgetFeedState
import com.video.white.TestSupport.idle
import com.video.white.TestSupport.installMedia
import com.video.white.TestSupport.page
import com.video.white.TestSupport.playerOf
import com.video.white.TestSupport.startMain
import com.video.white.activity.PlanBKnowledgeDetailActivity
import com.video.white.activity.PlanBLifeRecordActivity
import com.video.white.activity.VideoWhiteMainActivity
import com.video.white.adapter.PlanBQuestionListAdapter
import com.video.white.databinding.PlanbKnowledgeItemBinding
import com.video.white.fragment.PlanBMeFragment
import com.video.white.fragment.PlanBVideoFragment
import com.video.white.fragment.RecordFragment
import model.KnowledgeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.DateHelper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @Before
    fun setUp() {
        forgetFeedState()
        installMedia()
    }

    /**
     * Opens tab 4 and returns the main activity together with its 我的 page.
     */
    private fun openMe(): Pair<VideoWhiteMainActivity, PlanBMeFragment> {
        val main = startMain().get()
        main.binding.tabLayout.getTabAt(4)!!.select()
        idle()
        return main to main.page()
    }

    /**
     * item1 puts the collected-videos page into the me page's child container, and the cast
     * expects exactly that fragment.
     */
    private fun openCollected(): PlanBVideoFragment {
        val (_, me) = openMe()
        me.binding.item1.performClick()
        idle()
        return me.childFragmentManager.findFragmentById(R.id.container) as PlanBVideoFragment
    }

    @Test
    fun entriesReachTheirPagesAndNothingMore() {
        val (main, me) = openMe()
        val entries = me.binding.contentLayout
        // Catalog rows must appear in VideoCatalog order with their titles, and contentLayout
        // holds nothing else.
        assertEquals(VideoCatalog.items().map { it.title() }, (0 until entries.childCount).map { (entries.getChildAt(it) as TextView).text.toString() })
        assertEquals(listOf("我的收藏", "每日打卡", "生活记录"), listOf(me.binding.item1, me.binding.item2, me.binding.item3).map { it.text.toString() })

        me.binding.item1.performClick()
        idle()
        assertTrue(me.childFragmentManager.findFragmentById(R.id.container) is PlanBVideoFragment)
        me.binding.item2.performClick()
        idle()
        assertTrue(me.childFragmentManager.findFragmentById(R.id.container) is RecordFragment)
        me.binding.item3.performClick()
        // item3 starts an activity rather than replacing the child page.
        assertEquals(PlanBLifeRecordActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        for (i in 0 until entries.childCount) {
            entries.getChildAt(i).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(PlanBKnowledgeDetailActivity::class.java.name, intent.component!!.className)
            // Each row's index extra equals its position, which is also its VideoCatalog index.
            assertEquals(i, intent.getIntExtra("index", -1))
        }
    }

    @Test
    fun collectedVideosShowAndFollowTheCollectedList() {
        val second = VideoFeedManager.getVideosForType(1)
        // second is the type 1 feed; collecting its items 4 and 1 plus a third-batch item shows
        // which collected items the page lists.
        VideoFeedManager.addCollected(second[4])
        VideoFeedManager.addCollected(VideoFeedManager.buildThirdBatch()[0])
        VideoFeedManager.addCollected(second[1])
        val page = openCollected()
        assertEquals(View.VISIBLE, page.binding.videoRecyclerview.visibility)
        assertEquals(View.GONE, page.binding.llNoData.visibility)
        // The page lists only type 1 videos, in feed order 1 then 4 rather than the order they
        // were collected, and it leaves out the third-batch item.
        assertEquals(listOf(second[1].videoId, second[4].videoId), page.videoAdapter.videoList.map { it.videoId })
        // The first listed video plays once the page is shown.
        assertTrue(playerOf(second[1].videoUrl).isReallyPlaying)

        VideoFeedManager.addCollected(second[0])
        // A collection made while the page is shown updates its list at once, again in feed order.
        assertEquals(listOf(second[0], second[1], second[4]).map { it.videoId }, page.videoAdapter.videoList.map { it.videoId })

        (page.requireParentFragment() as PlanBMeFragment).binding.item2.performClick()
        idle()
        // After item2 replaced the page, the page no longer follows collections, so second[2] is
        // not added.
        VideoFeedManager.addCollected(second[2])
        assertEquals(listOf(second[0], second[1], second[4]).map { it.videoId }, page.videoAdapter.videoList.map { it.videoId })
    }

    @Test
    fun noCollectedVideoShowsTheEmptyView() {
        val page = openCollected()
        // With nothing collected, the list is hidden and llNoData is shown.
        assertEquals(View.GONE, page.binding.videoRecyclerview.visibility)
        assertEquals(View.VISIBLE, page.binding.llNoData.visibility)
    }

    @Test
    fun dailyCheckInCountsOnceADayAndIsKept() {
        val (_, me) = openMe()
        me.binding.item2.performClick()
        idle()
        var record = me.childFragmentManager.findFragmentById(R.id.container) as RecordFragment
        // Pairs each slot's label with its check image, and also works for a fragment built later.
        fun slots(f: RecordFragment) = f.binding.run {
            listOf(txtMorning to imgCheckMorning, txtNooning to imgCheckNooning, txtDinner to imgCheckDinner,
                txtPink to imgCheckPink, txtSleep to imgCheckSleep, txtWakeup to imgCheckWakeup)
        }
        for ((label, check) in slots(record)) {
            assertEquals("未打卡", label.text.toString())
            assertEquals(R.mipmap.add_icon, shadowOf(check.drawable).createdFromResId)
            // Each slot gets two taps, and the second tap on the same day must not count a second
            // day.
            check.performClick()
            check.performClick()
            assertEquals("已打卡1天", label.text.toString())
            assertEquals(R.mipmap.check_icon, shadowOf(check.drawable).createdFromResId)
        }
        // A new RecordFragment must read the stored check-ins and show each slot as done.
        me.binding.item2.performClick()
        idle()
        record = me.childFragmentManager.findFragmentById(R.id.container) as RecordFragment
        for ((label, check) in slots(record)) {
            assertEquals("已打卡1天", label.text.toString())
            assertEquals(R.mipmap.check_icon, shadowOf(check.drawable).createdFromResId)
        }
    }

    @Test
    fun lifeRecordClocksInOnceADayAndKeepsTheCounts() {
        var controller = Robolectric.buildActivity(PlanBLifeRecordActivity::class.java).setup()
        var b = controller.get().binding
        // The six clock-in buttons pair with tvCount1 to tvCount6.
        val buttons = listOf(b.btnClockIn1, b.btnClockIn2, b.btnClockIn3, b.btnClockIn4, b.btnClockIn5, b.btnClockIn6)
        assertTrue(buttons.all { it.visibility == View.VISIBLE })
        assertEquals("您已打卡0天", b.tvCount3.text.toString())
        b.btnClockIn3.performClick()
        assertEquals("您已打卡1天", b.tvCount3.text.toString())
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast())
        // 8 is View.GONE, so only the clocked-in button hides.
        assertEquals(listOf(0, 0, 8, 0, 0, 0), buttons.map { it.visibility })

        controller.pause().stop().destroy()
        // clockIn2 is called after the activity is destroyed and leaves the old binding's tvCount2
        // unchanged.
        CheckInManager.clockIn2()
        assertEquals("您已打卡0天", b.tvCount2.text.toString())
        // A new activity reads the stored count for slot 3 and keeps its button hidden.
        b = Robolectric.buildActivity(PlanBLifeRecordActivity::class.java).setup().get().binding
        assertEquals("您已打卡1天", b.tvCount3.text.toString())
        assertEquals("您已打卡0天", b.tvCount1.text.toString())
        assertEquals(View.GONE, b.btnClockIn3.visibility)
        b.btnBack.performClick()
    }

    @Test
    fun checkInIsDoneOnlyForTodaysDate() {
        assertTrue(CheckInUtils.isDone(DateHelper.dateFormat().format(Date())))
        // 86 400 000 ms is 24 hours, so this is yesterday's date in the same pattern; only today's
        // date counts as done.
        assertFalse(CheckInUtils.isDone(DateHelper.dateFormat().format(Date(System.currentTimeMillis() - 86_400_000L))))
        assertFalse(CheckInUtils.isDone(""))
    }

    @Test
    fun knowledgeItemShowsItsQuestionsAndAnswers() {
        val (main, me) = openMe()
        // Row 1 stands for VideoCatalog.items()[1], the item checked below.
        me.binding.contentLayout.getChildAt(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(PlanBKnowledgeDetailActivity::class.java, intent).setup().get()
        val item = VideoCatalog.items()[1]
        assertEquals(item.title(), activity.binding.tvTitle.text.toString())
        val rows = activity.binding.recyclerView
        assertEquals(item.questions().size, rows.adapter!!.itemCount)
        val row = PlanbKnowledgeItemBinding.bind(rows.getChildAt(0))
        assertEquals(item.questions()[0].question, row.tvQuestion.text.toString())
        assertEquals(item.questions()[0].answer, row.tvAnswer.text.toString())
        activity.binding.btnBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyQuestionOrAnswerIsHidden() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        val adapter = PlanBQuestionListAdapter()
        list.adapter = adapter
        // The first item has no question and the second an empty answer; each missing field is set
        // to GONE.
        adapter.updateData(listOf(KnowledgeItem(null, "只有回答"), KnowledgeItem("只有问题", "")))
        // Measuring and laying out by hand makes the list create its rows without a window.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val rows = (0..1).map { PlanbKnowledgeItemBinding.bind(list.getChildAt(it)) }
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.tvQuestion.visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.tvAnswer.visibility })
    }

    @Test
    fun blessTabOpensItsPage() {
        val main = startMain().get()
        main.binding.tabLayout.getTabAt(3)!!.select()
        idle()
        // The 祝福 tab's page must be resumed and visible after it is selected.
        val bless = main.page<BlessFragment>()
        assertTrue(bless.isResumed)
        assertTrue(bless.requireView().isShown)
    }
}
