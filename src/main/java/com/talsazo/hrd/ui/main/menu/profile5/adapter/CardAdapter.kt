/*
 * Lists Profile5Model.Card items, each bound to a CardViewHolder no matter what the viewType is.
 * Diffing compares whole cards by equality.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter

class CardAdapter : BaseListAdapter<Profile5Model.Card>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound, and a null item is skipped.
        when (holder) {
            is CardViewHolder -> getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardViewHolder.from(parent)
    }

    /**
     * Both checks use equals, so a card whose contents change counts as a different item, which
     * means a remove plus an insert rather than an in-place rebind.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Profile5Model.Card>() {
        override fun areItemsTheSame(
            oldItem: Profile5Model.Card,
            newItem: Profile5Model.Card
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Profile5Model.Card,
            newItem: Profile5Model.Card
        ): Boolean {
            return oldItem == newItem
        }

    }
}
