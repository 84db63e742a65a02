/*
 * Shows a strip of sticker anchors and tracks the selected one twice: as an index and as the
 * anchor's name. Each holder is bound with that name, so only matching anchors show their
 * indicator. A tap changes the selection without rebinding, whereas setPosition and clearSelected
 * rebind every item.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.core.base.BaseRecyclerAdapter

class StickerAnchorAdapter(private val onSelectAnchor: (StickerAnchorModel) -> Unit) :
    BaseRecyclerAdapter<StickerAnchorModel>() {
    /**
     * selectedIndex is what getSelectedPosition returns, and selectedPosition holds the name that
     * bind compares against.
     */
    private var selectedIndex: Int? = null
    private var selectedPosition: String? = null

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StickerAnchorViewHolder) {
            holder.bind(data[position], selectedPosition)

            // A tap stores the selection and calls onSelectAnchor but does not notify the adapter,
            // so indicators change only on a later rebind.
            holder.itemView.setOnClickListener {
                selectedIndex = position
                selectedPosition = data[position].name
                onSelectAnchor.invoke(data[position])
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StickerAnchorViewHolder.from(parent)

    /**
     * Setting both fields to null and rebinding every item passes null as the selected name to
     * each holder.
     */
    fun clearSelected() {
        selectedIndex = null
        selectedPosition = null
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int? {
        return selectedIndex
    }

    /**
     * position must be a valid index into data.
     */
    fun setPosition(position: Int) {
        selectedIndex = position
        selectedPosition = data[position].name
        notifyDataSetChanged()
    }
}
