/*
 * Shows one title as a header row of the suggestion list. The from method inflates the layout into
 * the parent without attaching it, because RecyclerView attaches rows itself.
 */
package com.talsazo.hrd.ui.main.search.suggestion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.VhHeaderSearchSuggestionBinding

class SuggestionHeaderViewHolder(
    private val binding: VhHeaderSearchSuggestionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the text changes on rebind, so a recycled header simply takes the new title.
     */
    fun bind(title: String) {
        binding.tvName.text = title
    }

    companion object {
        fun from(parent: ViewGroup): SuggestionHeaderViewHolder {
            return SuggestionHeaderViewHolder(
                VhHeaderSearchSuggestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
