/*
 * Shows suggested accounts to add as collaborators and reports the tapped one through onItemClick.
 * Each position becomes an account row when its item is non-null, and a progress row otherwise.
 * Only account rows are bound. Progress rows come from BaseProgressViewHolder and carry no data.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate
import com.talsazo.hrd.databinding.ItemAccountFilterListBinding
import com.talsazo.hrd.extension.setImageProfile

class SuggestionAccountAdapter : ListAdapter<Collaborate, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    var onItemClick: ((Collaborate) -> Unit)? = null

    /**
     * A null entry in the submitted list stands for the loading indicator, so it maps to VH_PROG.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null)
            VH_ITEM
        else
            VH_PROG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_ITEM) {
            // Passing the parent without attaching applies the item root's XML layout params.
            val binding = ItemAccountFilterListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AccountSuggestionItemViewHolder(binding)
        } else
            BaseProgressViewHolder.from(parent)

    }

    /**
     * Progress holders fail the type check and are left as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AccountSuggestionItemViewHolder) {
            val collaborate = getItem(position)
            holder.bind(collaborate)
        }
    }

    open inner class AccountSuggestionItemViewHolder(private val binding: ItemAccountFilterListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(collaborate: Collaborate) {
            with(binding) {
                // Brings the outer adapter into scope so the click handler reads onItemClick when
                // the tap happens, not when the row is bound.
                with(this@SuggestionAccountAdapter) {
                    avatarImageView.setImageProfile(collaborate.account.image)
                    // Formats the name as first name, a space, then last name.
                    name = String.format("%s %s", collaborate.account.firstName, collaborate.account.lastName)

                    // The whole row is the tap target, using a plain listener with no debounce, so
                    // quick repeated taps each call the callback.
                    itemView.setOnClickListener {
                        onItemClick?.invoke(collaborate)
                    }
                }
            }
        }
    }
}
