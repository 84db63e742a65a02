/*
 * Shows room setting entries and builds a RoomSettingViewHolder for every view type. It diffs rows
 * by their value, and passes dict and the selection callback to each holder.
 */
package com.talsazo.commo.ui.chat.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.commo.model.ui.RoomDetailSettingModel
import com.talsazo.core.base.BaseListAdapter

class RoomSettingAdapter(
    private val dict: Dictionary,
    private val onItemSelected: (RoomDetailSettingModel) -> Unit
) : BaseListAdapter<RoomDetailSettingModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds only holders of this class, and every holder setView returns is one.
        if (holder is RoomSettingViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomSettingViewHolder.from(parent, dict, onItemSelected)
    }

    class DiffCallBack() : DiffUtil.ItemCallback<RoomDetailSettingModel>() {

        override fun areItemsTheSame(
            oldItem: RoomDetailSettingModel,
            newItem: RoomDetailSettingModel,
        ): Boolean {
            // Row identity is the value field, so two entries with equal values count as the same
            // item.
            return oldItem.value == newItem.value
        }

        /**
         * Uses data-class equality, so a change to any field, such as isOpen, rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: RoomDetailSettingModel,
            newItem: RoomDetailSettingModel
        ): Boolean = oldItem == newItem
    }
}
