/*
 * DiffUtil rules for continue learning items. Rows are matched by id, and a matched row rebinds
 * only when the old and new items differ by equals.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeContinueItem

class ContinueLearningDiffCallback : DiffUtil.ItemCallback<HomeContinueItem>() {
    override fun areItemsTheSame(oldItem: HomeContinueItem, newItem: HomeContinueItem): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeContinueItem, newItem: HomeContinueItem): Boolean {
        return oldItem == newItem
    }
}
