package com.video.white.adapter

import com.video.white.databinding.PlanbKnowledgeItemBinding

/**
 * Holds one question row's binding, which PlanBQuestionListAdapter reads as holder.binding.
 */
class PlanbKnowledgeListHolder(binding: PlanbKnowledgeItemBinding) :
    BindingViewHolder<PlanbKnowledgeItemBinding>(binding)
