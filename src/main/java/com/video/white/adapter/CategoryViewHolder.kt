/*
 * Ties BindingViewHolder to the category cell binding used by CategoryAdapter.
 */
package com.video.white.adapter

import com.video.white.databinding.PlanbCategoryItemBinding

class CategoryViewHolder(binding: PlanbCategoryItemBinding) :
    BindingViewHolder<PlanbCategoryItemBinding>(binding)
