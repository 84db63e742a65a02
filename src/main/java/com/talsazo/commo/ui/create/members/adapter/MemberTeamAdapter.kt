/*
 * Paging adapter that shows person rows and alphabet header rows, choosing the row type from each
 * item's isHeader flag. Selection state is kept on the PeopleModel objects themselves:
 * compareSelected changes the loaded items in place and notifies each row. bindView then applies
 * the adapter-wide isEnabled flag to unselected rows when multiSelect is off.
 */
package com.talsazo.commo.ui.create.members.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.model.ui.PeopleModel

class MemberTeamAdapter(
    private val multiSelect: Boolean = false,
    private val onSelectionItem: (PeopleModel) -> Unit
) : BasePagingAdapter<PeopleModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MemberItemViewHolder -> {
                getItem(position)?.let {
                    // In single-select mode an unselected row takes the adapter flag, for example
                    // isEnabled = false disables row B, while a selected row A keeps its own
                    // enabled value.
                    if (!multiSelect && !it.isSelect) {
                        it.isEnabled = isEnabled
                    }
                    holder.bind(it)
                    // A disabled view does not receive clicks, so disabled rows never call
                    // onSelectionItem.
                    holder.itemView.isEnabled = it.isEnabled
                }
            }
            is MemberAlphabetViewHolder -> {
                getItem(position)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    /**
     * Items are matched by id. The notified position adds placeholdersBefore because snapshot
     * items exclude leading placeholders, so with 20 placeholders index 3 becomes position 23.
     */
    fun compareSelected(selectedData: MutableList<PeopleModel>) {
        val current = snapshot()
        current.items.forEachIndexed { index, source ->
            val found = selectedData.find { source.id == it.id }
            if (found != null) {
                if (!multiSelect) {
                    source.isEnabled = true
                }
                source.isSelect = true
            } else {
                if (!multiSelect) {
                    source.isEnabled = false
                }
                source.isSelect = false
            }
            notifyItemChanged(current.placeholdersBefore + index)
        }
    }

    fun findPosition(peopleModel: PeopleModel): Int {
        // Returns -1 when no loaded item equals peopleModel.
        return snapshot().items.indexOfFirst { peopleModel == it }
    }

    var isEnabled: Boolean = true

    /**
     * 0 is a header row and 1 is a person row; a placeholder or a null isHeader gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.isHeader?.let {
            if (it)
                0
            else
                1
        } ?: 1
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 1 creates a header holder.
            1 -> MemberItemViewHolder.from(parent, onSelectionItem)
            else -> MemberAlphabetViewHolder.from(parent)
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<PeopleModel>() {
        override fun areItemsTheSame(oldItem: PeopleModel, newItem: PeopleModel): Boolean {
            // A changed name counts as a different item even when the id is the same.
            return oldItem.id == newItem.id && oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: PeopleModel, newItem: PeopleModel): Boolean {
            return oldItem == newItem
        }
    }
}
