/*
 * Lists Profile5Model.Header items with a single view type and holder. The config, dictionary and
 * click listener passed to the constructor are handed on to each ProfileHeaderViewHolder. Diffing
 * compares headers by equality.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import dictionary.Dictionary

class HeaderAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val listener: (Profile5Model.Header) -> Unit
) : BaseListAdapter<Profile5Model.Header>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileHeaderViewHolder -> getItem(position)?.let { holder.bind(it) }
        }
    }

    /**
     * Every position reports the same type, so setView never needs to check viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfileHeaderViewHolder.from(parent, pref, dict, listener)
    }

    class DiffCallBack : DiffUtil.ItemCallback<Profile5Model.Header>() {

        override fun areItemsTheSame(
            oldItem: Profile5Model.Header,
            newItem: Profile5Model.Header
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Profile5Model.Header,
            newItem: Profile5Model.Header
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * 2000 is not one of the span cases in CardViewHolder, so rows of this type inside a card
         * grid fall into the else branch and take all 12 columns.
         */
        const val VIEW_TYPE = 2000
    }
}
