/*
 * DiffUtil rules for feed items. Matching ids mark the same entry, and equality by equals marks it
 * unchanged.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.AllFeedItem

class AllFeedDiffCallback : DiffUtil.ItemCallback<AllFeedItem>() {
    override fun areItemsTheSame(oldItem: AllFeedItem, newItem: AllFeedItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * The lint warning about using == for contents is silenced on purpose here.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: AllFeedItem, newItem: AllFeedItem): Boolean {
        return oldItem == newItem
    }
}
