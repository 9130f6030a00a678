/*
 * Shows VideoMeta covers with their like and collect counts, and opens PlayVideoActivity when a
 * cell is tapped. onCreateViewHolder inflates one cell binding, onBindViewHolder fills it from
 * entities and attaches the click listener, and onItemClick forwards the tap.
 */
package com.video.white.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.video.white.R
import com.video.white.activity.PlayVideoActivity
import com.video.white.databinding.PlanbCategoryItemBinding
import model.VideoMeta

/**
 * type is not used when binding; it is only forwarded to PlayVideoActivity.launch together with the
 * tapped position.
 */
class CategoryAdapter(
    private val entities: MutableList<VideoMeta>,
    val type: Int
) : RecyclerView.Adapter<CategoryViewHolder>() {

    /**
     * Passes the bound position and the entity's like and collect counts; the binding only
     * supplies a Context, and view is not read.
     */
    private fun onItemClick(
        binding: PlanbCategoryItemBinding,
        adapter: CategoryAdapter,
        position: Int,
        entity: VideoMeta,
        view: View
    ) {
        PlayVideoActivity.launch(
            binding.root.context,
            adapter.type,
            position,
            entity.likeNum,
            entity.collectNum
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val binding = holder.binding
        // getItemCount equals entities.size, so the modulo leaves index equal to position, and
        // bind is never called on an empty list, so the divisor is never zero.
        val index = position % entities.size
        val entity = entities[index]
        Glide.with(binding.root).load(entity.coverUrl)
            .placeholder(R.mipmap.ic_launcher).into(binding.videoCover)
        binding.tvCollectNum.text = entity.collectNum.toString()
        binding.tvLikeNum.text = entity.likeNum.toString()
        binding.root.setOnClickListener { v -> onItemClick(binding, this, position, entity, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = PlanbCategoryItemBinding.inflate(LayoutInflater.from(parent.context))
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return entities.size
    }
}
