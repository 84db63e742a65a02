/*
 * Shows a paged list of room members, each in a MentionDetailViewHolder built with the shared
 * config store and selection callback. Items are compared with the diff callback of
 * RoomMemberPaginationAdapter, so both lists decide member changes the same way.
 */
package com.talsazo.commo.ui.mention.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.commo.ui.chat.adapter.RoomMemberPaginationAdapter
import com.talsazo.core.base.BasePagingAdapter

class MentionDetailAdapter(private val pref : ConfigStore, private val onItemSelected:(RoomMemberModel)->Unit)
    : BasePagingAdapter<RoomMemberModel>(RoomMemberPaginationAdapter.DiffCallBack()) {

    /**
     * A null item from getItem, or a holder of another type, leaves the row unbound.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            if (holder is MentionDetailViewHolder)
                holder.bind(it)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MentionDetailViewHolder.from(parent, pref, onItemSelected)
}
