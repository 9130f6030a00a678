/*
 * Checks the main screen's five tabs: their labels, the white text of the selected tab and the
 * grey text of the others, the selected icon, the page shown, and that back leaves the screen
 * open.
 */
package com.video.white

import android.graphics.Color
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.video.white.activity.VideoWhiteMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * This is the text colour of an unselected tab.
     */
    private val grey = Color.parseColor("#B6B6B6")

    @Test
    fun fiveTabsSwitchPagesAndBackKeepsTheScreen() {
        val activity = Robolectric.buildActivity(VideoWhiteMainActivity::class.java).setup().get()
        val tabs = activity.binding.tabLayout
        // customView is the tab's own layout, which holds tabText and tabIcon.
        val texts = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabText) }
        assertEquals(listOf("频道", "精选", "轻音乐", "祝福", "我的"), texts.map { it.text.toString() })
        assertEquals(listOf(Color.WHITE, grey, grey, grey, grey), texts.map { it.currentTextColor })
        assertEquals(0, activity.binding.viewPager.currentItem)

        tabs.getTabAt(2)!!.select()
        // Idling runs the posted page change before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.binding.viewPager.currentItem)
        assertEquals(listOf(grey, grey, Color.WHITE, grey, grey), texts.map { it.currentTextColor })
        val icon = tabs.getTabAt(2)!!.customView!!.findViewById<ImageView>(R.id.tabIcon)
        assertEquals(R.mipmap.plan_b_tab_2_selected_icon, shadowOf(icon.drawable).createdFromResId)
        // The first resumed fragment is taken as the page on screen.
        val page = activity.supportFragmentManager.fragments.first { it.isResumed }
        assertEquals("SleepAidFragment", page.javaClass.simpleName)

        // Back on this screen leaves it running, so isFinishing stays false.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
