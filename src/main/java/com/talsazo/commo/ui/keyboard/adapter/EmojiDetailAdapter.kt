/*
 * Shows a grid of emoji models in which one emoji string, fixed at construction, can be
 * highlighted; taps go straight from each view holder to onSelectEmoji, which is passed in once
 * when the holder is created.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.core.base.BaseRecyclerAdapter

class EmojiDetailAdapter(
    private val highlight: String? = null,
    private val onSelectEmoji: (EmojiModel) -> Unit
) : BaseRecyclerAdapter<Any>() {

    override fun setView(parent: ViewGroup, viewType: Int) =
        EmojiDetailViewHolder.from(parent, onSelectEmoji)

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmojiDetailViewHolder) {
            holder.bind(data[position] as EmojiModel, highlight)
        }
    }
}
