/*
 * Feeds paged teams into a list. Each TeamsViewHolder is built with the shared dictionary, used
 * for the member label, and with the click callback used for selection.
 */
package com.talsazo.commo.ui.directory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.model.ui.TeamsModel
import dictionary.Dictionary

class TeamsAdapter(private val dict: Dictionary, private val onItemSelected: (TeamsModel) -> Unit) :
    BasePagingAdapter<TeamsModel>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item from getItem leaves the row unbound.
        if (holder is TeamsViewHolder) getItem(position)?.let { holder.bind(it) }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TeamsViewHolder.from(parent, dict, onItemSelected)

    class DiffCallBack : DiffUtil.ItemCallback<TeamsModel>() {
        override fun areContentsTheSame(oldItem: TeamsModel, newItem: TeamsModel) = oldItem == newItem

        // Teams are matched by id, and equality of the whole model then decides whether a matched
        // row is rebound.
        override fun areItemsTheSame(oldItem: TeamsModel, newItem: TeamsModel) : Boolean {
            return oldItem.id == newItem.id
        }
    }
}
