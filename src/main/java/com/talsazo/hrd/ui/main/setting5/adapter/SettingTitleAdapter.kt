/*
 * Shows Title headers in a list adapter, one SettingTitleViewHolder per item, with diffing keyed
 * on the title text.
 */
package com.talsazo.hrd.ui.main.setting5.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter

class SettingTitleAdapter : BaseListAdapter<Setting5Model.Title>(
    DiffCallBack()
) {
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SettingTitleViewHolder.from(parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SettingTitleViewHolder) {
            getItem(position)?.let { holder.bind(it) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<Setting5Model.Title>() {
        /**
         * The text is the identity, so two headers with the same text count as one item, and a
         * renamed header is removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: Setting5Model.Title,
            newItem: Setting5Model.Title,
        ): Boolean = oldItem.title == newItem.title

        /**
         * Title has only this field, so this agrees with areItemsTheSame.
         */
        override fun areContentsTheSame(
            oldItem: Setting5Model.Title,
            newItem: Setting5Model.Title,
        ): Boolean = oldItem == newItem
    }
}
