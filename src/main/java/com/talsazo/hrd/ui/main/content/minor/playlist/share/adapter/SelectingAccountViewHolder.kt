/*
 * Builds and fills a row for an account being chosen: the account's first and last name, plus a
 * remove button. Tapping the button hands the row's Collaborate back to the adapter's callback.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate
import com.talsazo.hrd.databinding.ItemAccountListBinding

class SelectingAccountViewHolder(val binding: ItemAccountListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Collaborate, onRemoveAccountClick: ((Collaborate) -> Unit)?) {
        binding.name = "${item.account.firstName} ${item.account.lastName}"

        // The debounced click captures the item from this bind, so a recycled row reports its
        // current account.
        binding.removeAccountButton.setOnClickWithDebounce {
            onRemoveAccountClick?.invoke(item)
        }

        // Applies the name right away so a reused row does not show the old name.
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup): SelectingAccountViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemAccountListBinding.inflate(layoutInflater, parent, false)
            return SelectingAccountViewHolder(binding)
        }
    }
}
