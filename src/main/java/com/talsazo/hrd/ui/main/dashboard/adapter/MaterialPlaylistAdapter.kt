/*
 * Feeds OverviewModel.MaterialPlaylist items to a RecyclerView list, creating a
 * MaterialPlaylistViewHolder for each row and binding each item with the shared click listener.
 * DiffCallBack compares myPlaylist, materialType and playlistByOthers for both identity and
 * content.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewModel

class MaterialPlaylistAdapter(
        private val pref: ConfigStore,
        private val dict: Dictionary,
        private val clickListener: MaterialPlaylistViewHolder.ClickListener
) : BaseListAdapter<OverviewModel.MaterialPlaylist>(DiffCallBack()) {
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MaterialPlaylistViewHolder.from(parent, pref, dict)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MaterialPlaylistViewHolder) {
            // A null item leaves the holder unbound.
            getItem(position)?.let { holder.bind(it, clickListener) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<OverviewModel.MaterialPlaylist>() {
        override fun areItemsTheSame(oldItem: OverviewModel.MaterialPlaylist, newItem: OverviewModel.MaterialPlaylist): Boolean {
            // Identity and content use the same three fields. When any of them changes, DiffUtil
            // treats the row as a different item rather than a changed one, and areContentsTheSame
            // is only reached for rows already equal on those fields.
            return oldItem.myPlaylist == newItem.myPlaylist && oldItem.materialType == newItem.materialType && oldItem.playlistByOthers == newItem.playlistByOthers
        }

        override fun areContentsTheSame(oldItem: OverviewModel.MaterialPlaylist, newItem: OverviewModel.MaterialPlaylist): Boolean {
            return oldItem.myPlaylist == newItem.myPlaylist && oldItem.materialType == newItem.materialType && oldItem.playlistByOthers == newItem.playlistByOthers
        }
    }
}
