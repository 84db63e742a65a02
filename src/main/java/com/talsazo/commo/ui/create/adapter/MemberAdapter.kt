/*
 * Shows the list of chosen members, with one MemberViewHolder row for each. The remove callback
 * from the constructor is handed to every row, so a tap on a row's close button reports that row's
 * member.
 */
package com.talsazo.commo.ui.create.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.model.ui.PeopleModel

class MemberAdapter(private val onRemoveItem: (PeopleModel) -> Unit) : BaseListAdapter<PeopleModel>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder.from(parent, onRemoveItem)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MemberViewHolder -> {
                // getOrNull leaves the row unbound if the position falls past the end of
                // currentList.
                currentList.getOrNull(position)?.let {
                    holder.bind(it)
                }
            }

        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<PeopleModel>() {
        override fun areItemsTheSame(oldItem: PeopleModel, newItem: PeopleModel): Boolean {
            // A member whose name changes under the same id counts as a different item, so its row
            // is replaced rather than updated.
            return oldItem.id == newItem.id && oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: PeopleModel, newItem: PeopleModel): Boolean {
            return oldItem == newItem
        }
    }
}
