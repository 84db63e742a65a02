/*
 * Row holder that shows one title text in a list.
 */
package com.talsazo.hrd.ui.main.idp.ui.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.VhTitleChipBinding

class ChipTitleHolder(
    private val binding: VhTitleChipBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The row is inflated with the parent's layout params but not attached, because the
         * RecyclerView adds the row itself.
         */
        fun from(parent: ViewGroup): ChipTitleHolder =
            ChipTitleHolder(VhTitleChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun bind(title: String) {
        binding.tvTitle.text = title
    }
}
