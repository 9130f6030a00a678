/*
 * Builds the 我的 page from three fixed entries and one text row per VideoCatalog item, added to
 * contentLayout in catalog order. The first two entries swap a page into the child container,
 * while the third entry and each catalog row start activities.
 */
package com.video.white.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import catalog.VideoCatalog
import com.utils.library.ui.AbstractBaseFragment
import com.video.white.R
import com.video.white.activity.PlanBKnowledgeDetailActivity
import com.video.white.activity.PlanBLifeRecordActivity
import com.video.white.databinding.FragmentMePlanBBinding

/**
 * The 我的 tab: the collected videos and the daily check-in open below the entries, the life
 * record and each knowledge item open their own screens.
 */
class PlanBMeFragment : AbstractBaseFragment<FragmentMePlanBBinding, ViewModel>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMePlanBBinding {
        return FragmentMePlanBBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each tap makes a new fragment and replaces whatever the container held, so only one of
        // the two pages exists at a time.
        binding.item1.setOnClickListener { showBelow(PlanBVideoFragment()) }
        binding.item2.setOnClickListener { showBelow(RecordFragment()) }
        binding.item3.setOnClickListener {
            startActivity(Intent(requireContext(), PlanBLifeRecordActivity::class.java))
        }
        VideoCatalog.items().forEachIndexed { i, item ->
            val entry = layoutInflater.inflate(R.layout.planb_me_entry, binding.contentLayout, false) as TextView
            entry.text = item.title()
            // i is the item's position in VideoCatalog.items(), and the detail screen receives it.
            entry.setOnClickListener { PlanBKnowledgeDetailActivity.launch(requireContext(), i) }
            binding.contentLayout.addView(entry)
        }
    }

    private fun showBelow(fragment: Fragment) {
        // commit is asynchronous; the page appears once the main looper runs the transaction.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
