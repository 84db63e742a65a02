/*
 * Adapts SelectorModel rows for a RecyclerView and builds every row as a SelectorViewHolder that
 * shares the one tap callback.
 */
package com.talsazo.commo.ui.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.core.base.BaseRecyclerAdapter

class SelectorAdapter(
    private val onItemSelected: (SelectorModel) -> Unit
) : BaseRecyclerAdapter<Any>() {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectorViewHolder.from(parent, onItemSelected)
    }

    /**
     * Every entry in data must be a SelectorModel, because the unsafe cast throws otherwise. A
     * holder of any other type is skipped.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SelectorViewHolder)?.bind(data[position] as SelectorModel)
    }
}
