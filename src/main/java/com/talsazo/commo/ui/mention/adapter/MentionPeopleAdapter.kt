/*
 * Shows a paged list of mentionable profiles, one MentionPeopleViewHolder per row, all sharing the
 * selection callback.
 */
package com.talsazo.commo.ui.mention.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.core.base.BasePagingAdapter

/**
 * Items are typed as MentionModel.Profile, but the callback takes the wider MentionModel type, the
 * same type that MentionMenuAdapter's callback takes.
 */
class MentionPeopleAdapter(private val onItemSelected:(MentionModel)->Unit) : BasePagingAdapter<MentionModel.Profile>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            if (holder is MentionPeopleViewHolder)
                holder.bind(it)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MentionPeopleViewHolder.from(parent, onItemSelected)

    /**
     * Profiles match by id and are redrawn only when equals reports a change in their contents.
     */
    class DiffCallBack : DiffUtil.ItemCallback<MentionModel.Profile>() {
        override fun areItemsTheSame(oldItem: MentionModel.Profile, newItem: MentionModel.Profile): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: MentionModel.Profile, newItem: MentionModel.Profile): Boolean = oldItem == newItem
    }
}
