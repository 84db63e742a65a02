package com.talsazo.hrd.ui.main.search.viewpager.viewholder.noview

import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.ViewNoViewBinding

/**
 * An empty row, for items that have no card of their own.
 */
class NoViewViewHolder(val binding: ViewNoViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {}
}
