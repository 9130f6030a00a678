/*
 * Lists question-and-answer KnowledgeItem rows from a private list that updateData replaces
 * wholesale before redrawing every row.
 */
package com.video.white.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.white.databinding.PlanbKnowledgeItemBinding
import model.KnowledgeItem

class PlanBQuestionListAdapter : RecyclerView.Adapter<PlanbKnowledgeListHolder>() {
    private val items = ArrayList<KnowledgeItem>()

    override fun onBindViewHolder(holder: PlanbKnowledgeListHolder, position: Int) {
        val item = items[position]
        val mBinding = holder.binding
        // A null or empty field hides its view; visibility is set on every bind so recycled rows
        // do not keep a previous item's state.
        mBinding.tvQuestion.visibility = if (item.question.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.tvAnswer.visibility = if (item.answer.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.tvQuestion.text = item.question
        mBinding.tvAnswer.text = item.answer
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlanbKnowledgeListHolder {
        val rootBinding = PlanbKnowledgeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlanbKnowledgeListHolder(rootBinding)
    }

    override fun getItemCount() = items.size

    /**
     * Copies the elements of nDatas into items, so later changes to the caller's list do not reach
     * the adapter until updateData is called again.
     */
    fun updateData(nDatas: List<KnowledgeItem>) {
        items.clear()
        items.addAll(nDatas)
        notifyDataSetChanged()
    }

}
