/*
 * DiffUtil rules for highlight menu entries. Entries are matched by their type, not an id, so two
 * entries sharing a type are treated as the same row.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeHighlightMenu

class HomeMenuAdapterDiffCallback : DiffUtil.ItemCallback<HomeHighlightMenu>() {
    override fun areItemsTheSame(oldItem: HomeHighlightMenu, newItem: HomeHighlightMenu): Boolean {
        return oldItem.type == newItem.type
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeHighlightMenu, newItem: HomeHighlightMenu): Boolean {
        return oldItem == newItem
    }
}
