package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem

class PlaylistDiffCallback : DiffUtil.ItemCallback<HomePlaylistItem>() {
    override fun areItemsTheSame(oldItem: HomePlaylistItem, newItem: HomePlaylistItem): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomePlaylistItem, newItem: HomePlaylistItem): Boolean {
        // The fields a row shows count as content, so an item is rebound whenever one of them
        // changes. The owner is compared by its fields, as BaseHomeModel has no equals.
        return oldItem.follower == newItem.follower && oldItem.name == newItem.name &&
            oldItem.image == newItem.image && oldItem.content_count == newItem.content_count &&
            oldItem.owner?.name == newItem.owner?.name && oldItem.owner?.image == newItem.owner?.image
    }

    override fun getChangePayload(oldItem: HomePlaylistItem, newItem: HomePlaylistItem): Any? {
        // Jika is_follower berubah, kirim sebagai payload
        return if (oldItem.follower?.is_follower != newItem.follower?.is_follower) {
            // This payload reaches onBindViewHolder's payload list, so the holder can update just
            // the follow state.
            true
        } else {
            null // Jika perubahan bukan is_follower, kirim null (berarti full refresh)
        }
    }
}
