package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate

/**
 * Rows of the sharing lists stand for accounts: the same account is the same row, and any other
 * change of the entry redraws it.
 */
class DiffCallback : DiffUtil.ItemCallback<Collaborate>() {
    override fun areItemsTheSame(oldItem: Collaborate, newItem: Collaborate): Boolean =
        oldItem.account.id == newItem.account.id

    override fun areContentsTheSame(oldItem: Collaborate, newItem: Collaborate): Boolean =
        oldItem == newItem
}
