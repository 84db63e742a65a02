/*
 * Shows a list of stickers, with one StickerDetailViewHolder per cell that passes taps to
 * onSelectSticker. Its data is typed Any, so each item is cast when bound.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.core.base.BaseRecyclerAdapter

class StickerDetailAdapter(private val onSelectSticker: (StickerModel) -> Unit) : BaseRecyclerAdapter<Any>() {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // setView only ever creates StickerDetailViewHolder, so this check passes for every holder
        // this adapter makes.
        if (holder is StickerDetailViewHolder) {
            // The cast expects every item in data to be a StickerModel.
            holder.bind(data[position] as StickerModel)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StickerDetailViewHolder.from(parent, onSelectSticker)
}
