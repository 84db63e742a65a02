/*
 * Shows group rows, each drawn by a RoomGroupViewHolder that gets the adapter's onSeeGroupMember
 * callback; DiffCallBack matches rows when a new list arrives.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.RoomDetailGroupModel
import com.talsazo.core.base.BaseListAdapter

class RoomGroupAdapter(
    private val onSeeGroupMember: (id: Int) -> Unit,
) : BaseListAdapter<RoomDetailGroupModel>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoomGroupViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * viewType is ignored, so every row gets a RoomGroupViewHolder.
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomGroupViewHolder.from(parent, onSeeGroupMember = onSeeGroupMember)
    }

    class DiffCallBack : DiffUtil.ItemCallback<RoomDetailGroupModel>() {
        override fun areItemsTheSame(
            oldItem: RoomDetailGroupModel,
            newItem: RoomDetailGroupModel,
        ): Boolean {
            // Rows are identified by type alone, so an item with a new title but the same type
            // counts as the same row with changed contents and is rebound in place.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: RoomDetailGroupModel,
            newItem: RoomDetailGroupModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
