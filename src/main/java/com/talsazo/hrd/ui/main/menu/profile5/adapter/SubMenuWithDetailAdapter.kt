/*
 * Same flow as SubMenuAdapter, but rows are built by SubMenuWithDetailViewHolder, which also sets
 * column spacing. Entries are compared by full equality, so any changed field makes the diff
 * remove and reinsert the row.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter

class SubMenuWithDetailAdapter(private val listener: (Profile5Model.SubMenu) -> Unit) : BaseListAdapter<Profile5Model.SubMenu>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubMenuWithDetailViewHolder) {
            // A null item leaves the holder unbound, with its previous content and margins.
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubMenuWithDetailViewHolder.from(parent, listener)
    }

    class DiffCallBack : DiffUtil.ItemCallback<Profile5Model.SubMenu>() {
        override fun areItemsTheSame(oldItem: Profile5Model.SubMenu, newItem: Profile5Model.SubMenu): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Profile5Model.SubMenu, newItem: Profile5Model.SubMenu): Boolean = oldItem == newItem
    }
}
