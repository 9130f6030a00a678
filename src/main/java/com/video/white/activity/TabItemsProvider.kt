/*
 * Builds the list of bottom tabs for the main screen: five entries in display order, each pairing
 * a title, a new fragment instance and two icon resources. As a function object it can be passed
 * straight to lazy, and each invoke creates new fragments.
 */
package com.video.white.activity

import com.tools.bless.BlessFragment
import com.tools.sleepaid.SleepAidFragment
import com.video.white.R
import com.video.white.fragment.PlanBHomeFragment
import com.video.white.fragment.PlanBMeFragment
import com.video.white.fragment.PlanBVideoHomeFragment
import model.TabItem

internal object TabItemsProvider : () -> ArrayList<TabItem> {
    override fun invoke(): ArrayList<TabItem> {
        return arrayListOf<TabItem>().apply {
            // An entry's place in this list is its tab position and its pager page position.
            add(
                TabItem(
                "频道", PlanBVideoHomeFragment(),
                 R.mipmap.plan_b_tab_1_selected_icon,  R.mipmap.plan_b_tab_1_selected_icon
            )
            )

            add(
                TabItem(
                    "精选", PlanBHomeFragment(),
                    R.mipmap.plan_b_tab_5_selected_icon,  R.mipmap.plan_b_tab_5_selected_icon
                )
            )

            add(
                TabItem(
                    "轻音乐", SleepAidFragment(),
                    R.mipmap.plan_b_tab_2_selected_icon,  R.mipmap.plan_b_tab_2_selected_icon
                )
            )

            // Every entry passes the same resource for both icon states, so icons do not change on
            // selection, and this entry reuses the third entry's icon.
            add(
                TabItem(
                    "祝福", BlessFragment(),
                    R.mipmap.plan_b_tab_2_selected_icon,  R.mipmap.plan_b_tab_2_selected_icon
                )
            )

            add(
                TabItem(
                    "我的", PlanBMeFragment(),
                    R.mipmap.plan_b_tab_4_selected_icon,  R.mipmap.plan_b_tab_4_selected_icon
                )
            )
        }
    }
}
