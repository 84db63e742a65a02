/*
 * Diffs the single-row highlight data for HighlightParentAdapter, where each item is a whole list
 * of highlights. Two lists count as the same item only when they have equal size and equal
 * elements in order. areContentsTheSame uses list equality, which compares the same way, and both
 * methods log their verdict.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import logging2.Logger

class HighlightParentCallback : DiffUtil.ItemCallback<List<HomeHighlight>>() {
    override fun areItemsTheSame(
        oldItem: List<HomeHighlight>,
        newItem: List<HomeHighlight>
    ): Boolean {
        // Checking the sizes first keeps the index lookup within the old list.
        val isItemsTheSame = if (oldItem.size != newItem.size) {
            false
        } else {
            newItem.withIndex().all { (idx, item) ->
                item == oldItem[idx]
            }
        }
        Logger.d("highlight areItemsTheSame = $isItemsTheSame")
        return isItemsTheSame
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: List<HomeHighlight>,
        newItem: List<HomeHighlight>
    ): Boolean {
        val isItemsTheSame = oldItem == newItem
        Logger.d("highlight areItemsTheSame (content) = $isItemsTheSame")
        return isItemsTheSame
    }
}
