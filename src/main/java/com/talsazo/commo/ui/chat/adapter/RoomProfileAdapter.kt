/*
 * Shows room profile entries in a non-paged list adapter. Each row is a RoomProfileViewHolder
 * built with pref and dict and bound to its RoomDetailProfileModel. DiffCallBack matches rows by
 * id and compares their contents with equals.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dictionary.Dictionary
import app.config.ConfigStore
import com.talsazo.commo.model.ui.RoomDetailProfileModel
import com.talsazo.core.base.BaseListAdapter

class RoomProfileAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary
) : BaseListAdapter<RoomDetailProfileModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RoomProfileViewHolder rows are bound; any other holder is left untouched.
        when (holder) {
            is RoomProfileViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The same pref and dict are handed to every holder created.
        return RoomProfileViewHolder.from(parent, pref, dict)
    }


    class DiffCallBack : DiffUtil.ItemCallback<RoomDetailProfileModel>() {
        override fun areItemsTheSame(
            oldItem: RoomDetailProfileModel, newItem: RoomDetailProfileModel
        ): Boolean {
            // Identity is by id alone, so changed fields under the same id update the row in
            // place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomDetailProfileModel, newItem: RoomDetailProfileModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
