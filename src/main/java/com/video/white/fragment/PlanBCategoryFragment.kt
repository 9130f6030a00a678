package com.video.white.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.video.feed.VideoFeedManager
import com.utils.library.ui.AbstractBaseFragment
import com.video.white.adapter.CategoryAdapter
import com.video.white.databinding.FragmentCategoryPlanBBinding

/**
 * A grid of video covers. Category 0 shows the second batch and any other the first, the same
 * choice PlayVideoActivity makes from the type it is given.
 */
class PlanBCategoryFragment : AbstractBaseFragment<FragmentCategoryPlanBBinding, ViewModel>() {
    /**
     * Read only when the view is built, so setCategory must be called before that.
     */
    private var category = 0

    fun setCategory(category: Int) {
        this.category = category
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryPlanBBinding {
        return FragmentCategoryPlanBBinding.inflate(inflater)
    }

    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Zero picks the second batch and any other value the first, including negative ones.
        val meta = if (category == 0) VideoFeedManager.getSecondBatchMeta() else VideoFeedManager.getFirstBatchMeta()
        // Two columns: cell 2 starts the second row.
        binding.rvList.layoutManager = GridLayoutManager(context, 2)
        // The adapter also gets the category; CategoryPlayTest sees category 0 come back as the
        // "type" extra of a tapped cell.
        binding.rvList.adapter = CategoryAdapter(meta, category)
    }
}
