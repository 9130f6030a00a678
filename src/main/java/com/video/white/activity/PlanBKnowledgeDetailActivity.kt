/*
 * Shows the details of one catalog item chosen by its position. launch stores the position in the
 * "index" extra, and onCreated reads it back, looks the item up in VideoCatalog.items(), shows its
 * title and passes its questions to a vertical list; the back button only finishes the screen.
 */
package com.video.white.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.library.ui.AbstractBaseActivity
import com.video.white.adapter.PlanBQuestionListAdapter
import com.video.white.databinding.ActivityKnowledgeDetailPlanBBinding
import catalog.VideoCatalog

class PlanBKnowledgeDetailActivity : AbstractBaseActivity<ActivityKnowledgeDetailPlanBBinding, ViewModel>() {

    companion object Launcher {
        /**
         * The "index" key written here must match the key read in onCreated; renaming one without
         * the other makes every launch open item 0.
         */
        fun launch(context: Context, index: Int) {
            val intent = Intent(context, PlanBKnowledgeDetailActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun setBindinglayout(): ActivityKnowledgeDetailPlanBBinding =
        ActivityKnowledgeDetailPlanBBinding.inflate(layoutInflater)

    override fun onCreated(savedInstanceState: Bundle?) {
        val index = intent.getIntExtra("index", 0)
        // The extra is used directly as a list position, so it must lie within items(); a missing
        // extra falls back to 0, the first item.
        val item = VideoCatalog.items()[index]

        binding.tvTitle.text = item.title()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = PlanBQuestionListAdapter()
        binding.recyclerView.adapter = adapter
        // The adapter is attached before data is set, so the list fills as soon as updateData runs.
        adapter.updateData(item.questions())
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java
}
