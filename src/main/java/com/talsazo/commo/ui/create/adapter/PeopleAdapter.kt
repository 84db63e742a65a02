/*
 * Shows a paged list of people mixed with alphabet header rows, and picks each row's type from the
 * model's isHeader flag. Selection state is stored on the models themselves. compareSelected marks
 * every loaded item against an outside selected list and refreshes its row. In single-select mode,
 * bindView copies the adapter-wide isEnabled onto each unselected item before binding it.
 */
package com.talsazo.commo.ui.create.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.model.ui.PeopleModel

class PeopleAdapter(private val pref: ConfigStore,private val multiSelect: Boolean = false,private val onSelectionItem: (PeopleModel) -> Unit) : BasePagingAdapter<PeopleModel>(DiffCallBack()) {
    var isEnabled = true
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is PeopleItemViewHolder -> {
                getItem(position)?.let {
                    // In single-select mode an unselected item takes the adapter's flag. A
                    // selected item keeps its own flag, which compareSelected sets to true.
                    if(!multiSelect) {
                        if(!it.isSelect) {
                            it.isEnabled = isEnabled
                        }
                    }
                    holder.bind(it)
                    holder.itemView.isEnabled = it.isEnabled
                }

            }

            is PeopleAlphabetViewHolder -> {
                getItem(position)?.let {
                    holder.bind(it)
                }
            }
        }
    }


    fun compareSelected(selectedData: List<PeopleModel>){
        val current = snapshot()
        // Items match by id alone. In single-select mode a matched item is enabled and an
        // unmatched one disabled, but bindView later overwrites the unmatched item's flag with the
        // adapter's isEnabled.
        current.items.forEachIndexed { i, m ->  
            selectedData.firstOrNull { it.id == m.id }?.let {
                if(!multiSelect) {
                    m.isEnabled = true
                }
                m.isSelect = true
            }?: run {
                if(!multiSelect) {
                    m.isEnabled = false
                }
                m.isSelect = false
            }
            // Snapshot items exclude leading placeholders, so each index is shifted by
            // placeholdersBefore. For example, with 3 placeholders, item 0 refreshes adapter
            // position 3.
            notifyItemChanged(current.placeholdersBefore + i)
        }
    }

        // Returns -1 when the model is not in the current snapshot
        fun findPosition(peopleModel: PeopleModel) : Int {
            return snapshot().items.indexOf(snapshot().items.firstOrNull { it == peopleModel })
        }


    // Headers use view type 0, people rows view type 1
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)?.isHeader == true) 0 else 1
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            PeopleItemViewHolder.from(parent,pref,onSelectionItem)
        } else {
            PeopleAlphabetViewHolder.from(parent)
        }
    }



    class DiffCallBack : DiffUtil.ItemCallback<PeopleModel>() {
        override fun areItemsTheSame(oldItem: PeopleModel, newItem: PeopleModel): Boolean {
            return oldItem.id == newItem.id && oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: PeopleModel, newItem: PeopleModel): Boolean {
            return oldItem == newItem
        }
    }

}
