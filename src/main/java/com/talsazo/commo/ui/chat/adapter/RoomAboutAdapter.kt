/*
 * Shows a room's contact details, building every row with the same holder type and giving it the
 * injected Dictionary for the title text.
 */
package com.talsazo.commo.ui.chat.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.RoomDetailAboutModel
import com.talsazo.core.base.BaseListAdapter

class RoomAboutAdapter(
    private val dict: Dictionary
) : BaseListAdapter<RoomDetailAboutModel>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomAboutViewHolder.from(parent, dict)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoomAboutViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<RoomDetailAboutModel>() {
        /**
         * All four contact fields together identify an item, so a change to any of them is treated
         * as one row removed and a new one added, not as an update in place.
         */
        override fun areItemsTheSame(
            oldItem: RoomDetailAboutModel,
            newItem: RoomDetailAboutModel
        ): Boolean {
            return oldItem.email == newItem.email
                    && oldItem.phone == newItem.phone
                    && oldItem.department == newItem.department
                    && oldItem.position == newItem.position
        }

        override fun areContentsTheSame(
            oldItem: RoomDetailAboutModel,
            newItem: RoomDetailAboutModel
        ): Boolean {
            // Rows that pass the check above count as unchanged when equals reports the two models
            // equal.
            return oldItem == newItem
        }
    }
}
