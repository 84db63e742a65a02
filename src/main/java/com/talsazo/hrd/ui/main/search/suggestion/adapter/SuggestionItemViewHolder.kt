/*
 * Holds one suggestion row: bind writes the phrase into tvPhrase, passes the current keyword to
 * setPartialFont for that text, and sets a click listener that returns the bound suggestion; from
 * inflates the row layout against its parent without attaching it.
 */
package com.talsazo.hrd.ui.main.search.suggestion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.hrd.data.model.response.success.search.SearchSuggestion
import com.talsazo.hrd.databinding.VhItemSearchSuggestionBinding

class SuggestionItemViewHolder(
    private val binding: VhItemSearchSuggestionBinding,
    private val onItemSelect: (SearchSuggestion) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SearchSuggestion, keyword: String) = binding.run {
        // Replaced on every bind, so a recycled row reports the suggestion it now shows rather
        // than an earlier one.
        itemView.setOnClickListener { onItemSelect(data) }
        tvPhrase.text = data.phrase
        tvPhrase.setPartialFont(keyword)
    }
    companion object {
        fun from(parent: ViewGroup, onItemSelect: (SearchSuggestion) -> Unit): SuggestionItemViewHolder {
            return SuggestionItemViewHolder(
                VhItemSearchSuggestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemSelect
            )
        }
    }
}
