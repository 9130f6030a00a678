/*
 * Hosts the main tabbed screen: a ViewPager2 filled with the fragments from TabItemsProvider,
 * linked to a TabLayout whose tabs get custom icon-and-text views. onCreated sets up the pager and
 * mediator first, then the selection listener, and then loads the video feed from its store. Tabs
 * and pages share positions because both come from the same lazily built tabs list. Pressing back
 * moves the task to the background instead of finishing the activity.
 */
package com.video.white.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.utils.library.ui.AbstractBaseActivity
import com.video.white.R
import com.video.white.adapter.PlanBMainPagerAdapter
import com.video.white.databinding.ActivityPlanBMainBinding
import com.video.white.model.viewmodel.PlanBMainActViewModel
import app.video.feed.VideoFeedManager

class VideoWhiteMainActivity : AbstractBaseActivity<ActivityPlanBMainBinding, PlanBMainActViewModel>() {
    /**
     * TabItemsProvider is invoked once, on first access, so the tab views and the pager adapter
     * share the same fragment instances.
     */
    private val tabs by lazy(TabItemsProvider)

    private val pagerAdapter by lazy {
        // Fragments are mapped in list order, so page i holds the fragment of tab i.
        PlanBMainPagerAdapter(
            this,
            tabs.map { it.fragment })
    }

    private fun createTabView(position: Int, selected: Boolean): View {
        val item = tabs[position]
        // Inflated with a null parent, so the root layout parameters in the tab item layout are
        // not applied here.
        val view = LayoutInflater.from(this).inflate(R.layout.view_tabbar_item_plan_b, null)
        val icon = view.findViewById<ImageView>(R.id.tabIcon)
        val text = view.findViewById<TextView>(R.id.tabText)

        icon.setImageResource(if (selected) item.selectedIcon else item.unselectedIcon)
        text.text = item.title
        text.setTextColor(
            if (selected) {
                Color.WHITE
            } else {
                // This grey marks unselected tabs; onTabUnselected uses the same value, so both
                // must change together.
                Color.parseColor("#B6B6B6")
            }
        )
        return view
    }

    private fun addTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position, false)
                // The non-null assertion relies on setupViewPager having given every tab a custom
                // view before any selection event.
                tab.customView!!.findViewById<TextView>(R.id.tabText).setTextColor(Color.WHITE)
                tab.customView!!.findViewById<ImageView>(R.id.tabIcon)
                    .setImageResource(tabs[tab.position].selectedIcon)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.tabText).setTextColor(
                    Color.parseColor("#B6B6B6")
                )
                tab.customView!!.findViewById<ImageView>(R.id.tabIcon)
                    .setImageResource(tabs[tab.position].unselectedIcon)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { t, p ->
            configureTab(t, p)
        }.attach()

        // Runs after attach because the mediator creates the tabs from the adapter's item count;
        // tab 0 is drawn as selected to match setCurrentItem(0) below.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)!!
            tab.customView = createTabView(i, i == 0)
        }
        // Setting the limit to the item count keeps all five pages alive instead of rebuilding
        // them when tabs switch.
        binding.viewPager.offscreenPageLimit = pagerAdapter.itemCount
        binding.viewPager.setCurrentItem(0, false)
    }

    // Tabs get their custom views after the mediator is attached.
    private fun configureTab(tab: TabLayout.Tab, pos: Int) {

    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setupViewPager()
        // The listener is added after setup, so the first tab's selected look comes from
        // createTabView rather than from onTabSelected.
        addTabListener()

        VideoFeedManager.loadFromStore()
    }

    override fun onBackPressed() {
        // moveTaskToBack(true) hides the whole task without finishing the activity, so the tabs
        // keep their state.
        this.moveTaskToBack(true);
    }

    override fun setBindinglayout(): ActivityPlanBMainBinding = ActivityPlanBMainBinding.inflate(layoutInflater)

    override fun getViewModel(): Class<PlanBMainActViewModel> = PlanBMainActViewModel::class.java

    companion object Launcher {
        fun launch(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, VideoWhiteMainActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
