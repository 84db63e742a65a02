/*
 * Shows Profile5Model rows in a RecyclerView through BaseListAdapter, comparing lists with
 * DiffCallBack. Every view type gets a ProfileViewHolder built with the config store, dictionary
 * and listener, and binding hands the holder the item cast to Profile.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import dictionary.Dictionary

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore

import com.talsazo.core.base.BaseListAdapter

class ProfileAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val listener: ProfileListener,
) : BaseListAdapter<Profile5Model>(DiffCallBack()) {

    interface ProfileListener {
        fun openProfile()
        fun openQrCode()
    }

    override fun setView(parent: ViewGroup, viewType: Int) = ProfileViewHolder.from(
        parent, pref, dict, listener,
    )

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Only Profile items can be bound; any other variant in the list fails the cast.
        if (holder is ProfileViewHolder) getItem(position)?.let { holder.bind(it as Profile5Model.Profile) }
    }

    class DiffCallBack : DiffUtil.ItemCallback<Profile5Model>() {
        override fun areContentsTheSame(
            oldItem: Profile5Model, newItem: Profile5Model,
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Full equality serves as item identity, so a Profile with any changed field counts as a
         * different item, not an updated one.
         */
        override fun areItemsTheSame(
            oldItem: Profile5Model, newItem: Profile5Model,
        ): Boolean {
            return oldItem == newItem
        }

    }

}
