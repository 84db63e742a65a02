/*
 * Shows Menu rows in a list adapter: each row gets a SettingMenuViewHolder wired to the listener,
 * and diffing matches rows by id.
 */
package com.talsazo.hrd.ui.main.setting5.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter

class SettingMenuAdapter(
    private val listener: (Setting5Model.Menu) -> Unit,
) : BaseListAdapter<Setting5Model.Menu>(
    DiffCallBack()
) {
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SettingMenuViewHolder.from(parent, listener)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is SettingMenuViewHolder) {
            getItem(position)?.let { holder.bind(it) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<Setting5Model.Menu>() {
        /**
         * Rows count as the same item when ids match, so a changed id is a removal plus an insert,
         * not an update.
         */
        override fun areItemsTheSame(
            oldItem: Setting5Model.Menu,
            newItem: Setting5Model.Menu,
        ): Boolean = oldItem.id == newItem.id

        /**
         * Data class equality compares every field, so a change in isSwitchCheck or isSelected
         * rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: Setting5Model.Menu,
            newItem: Setting5Model.Menu,
        ): Boolean = oldItem == newItem
    }
}
