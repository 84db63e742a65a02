/*
 * Lists the fixed mention choices in a non-paged list. Each row is shown by a
 * MentionMenuViewHolder, which gets the dictionary for its labels and the selection callback.
 */
package com.talsazo.commo.ui.mention.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.core.base.BaseListAdapter

class MentionMenuAdapter(private val dict: Dictionary, private val onItemSelected:(MentionModel)->Unit) : BaseListAdapter<MentionModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            if (holder is MentionMenuViewHolder) holder.bind(it)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MentionMenuViewHolder.from(parent, dict, onItemSelected)

    /**
     * Rows match by id, and a matched row is redrawn only when equals reports a change.
     */
    class DiffCallBack : DiffUtil.ItemCallback<MentionModel>() {
        override fun areItemsTheSame(oldItem: MentionModel, newItem: MentionModel): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: MentionModel, newItem: MentionModel): Boolean = oldItem == newItem
    }
}
