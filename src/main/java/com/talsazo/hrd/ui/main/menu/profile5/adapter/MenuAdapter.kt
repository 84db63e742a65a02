/*
 * Lists Profile5Model.Menu items through a diff-based base adapter. setView builds each row with
 * MenuViewHolder.from and gives it the constructor's listener, and bindView passes the item at
 * each position to that holder's bind.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseListAdapter

class MenuAdapter(
    private val listener : (Profile5Model.Menu) -> Unit
) : BaseListAdapter<Profile5Model.Menu>(DiffCallBack()) {

    /**
     * Both checks use full equality, so an item whose fields change is treated as removed and
     * re-inserted rather than updated in place.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Profile5Model.Menu>() {
        override fun areItemsTheSame(
            oldItem: Profile5Model.Menu,
            newItem: Profile5Model.Menu
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Profile5Model.Menu,
            newItem: Profile5Model.Menu
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuViewHolder.from(parent, listener)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuViewHolder) {
            getItem(position)?.let { holder.bind(it)}
        }
    }
}
