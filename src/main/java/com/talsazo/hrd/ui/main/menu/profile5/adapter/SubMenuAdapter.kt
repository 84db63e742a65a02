/*
 * Feeds sub-menu entries through BaseListAdapter, building a SubMenuViewHolder per row and handing
 * each one the click listener given to this adapter.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter

class SubMenuAdapter(private val listener: (Profile5Model.SubMenu) -> Unit) : BaseListAdapter<Profile5Model.SubMenu>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubMenuViewHolder) {
            // getItem may yield null here; such a row is left unbound and keeps whatever it last
            // showed.
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubMenuViewHolder.from(parent, listener)
    }

    class DiffCallBack : DiffUtil.ItemCallback<Profile5Model.SubMenu>() {
        /**
         * Identity and contents both use full equality, so an entry with any changed field is
         * diffed as a removal plus an insertion, not as an in-place change.
         */
        override fun areItemsTheSame(oldItem: Profile5Model.SubMenu, newItem: Profile5Model.SubMenu): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Profile5Model.SubMenu, newItem: Profile5Model.SubMenu): Boolean = oldItem == newItem
    }
}
