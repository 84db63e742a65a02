/*
 * Lists `GamificationModel` items with a single view type. Each row is a
 * `PathwayGamificationViewHolder`, and every holder it creates receives the same click callback.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.ui.GamificationModel

class PathwayGamificationAdapter(private val onSelectedItem: (GamificationModel) -> Unit) :
    BaseListAdapter<GamificationModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows only bind if the holder is the expected type, so any other holder type is left
        // untouched.
        if (holder is PathwayGamificationViewHolder) {
            val data = getItem(position)
            holder.bind(data)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PathwayGamificationViewHolder.from(parent, onSelectedItem)
    }

    class DiffCallBack : DiffUtil.ItemCallback<GamificationModel>() {
        override fun areItemsTheSame(oldItem: GamificationModel, newItem: GamificationModel): Boolean {
            // Item identity uses full equality, so any edited item is treated as a removal plus an
            // insertion instead of an in-place change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GamificationModel, newItem: GamificationModel): Boolean {
            return oldItem == newItem
        }
    }

}
