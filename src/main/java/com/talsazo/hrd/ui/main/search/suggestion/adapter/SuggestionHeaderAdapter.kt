/*
 * Binds a list of plain string headers into suggestion header rows, creating each row through
 * SuggestionHeaderViewHolder.from and filling it by position.
 */
package com.talsazo.hrd.ui.main.search.suggestion.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseRecyclerAdapter

class SuggestionHeaderAdapter : BaseRecyclerAdapter<String>() {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SuggestionHeaderViewHolder){
            // The cast assumes every entry in data is a String.
            holder.bind(data[position] as String)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestionHeaderViewHolder.from(parent)
    }
}
