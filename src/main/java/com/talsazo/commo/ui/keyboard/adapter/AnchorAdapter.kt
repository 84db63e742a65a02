/*
 * Shows a row of AnchorModel icons and tracks one selected item, keeping both its index and its
 * key. Each row marks itself selected by comparing its own key with the stored key, so the
 * indicator follows the key rather than the index.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.AnchorModel
import com.talsazo.core.base.BaseRecyclerAdapter

class AnchorAdapter (
    private val onSelectSetting: (AnchorModel) -> Unit
) : BaseRecyclerAdapter<Any>() {

    private var selectedPosition: String? = null
    private var selectedIndex: Int? = null

    override fun setView(parent: ViewGroup, viewType: Int) = AnchorViewHolder.from(parent)

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnchorViewHolder) {
            holder.bind(data[position] as AnchorModel, selectedPosition)
            // A tap records the index and key and reports the model, but does not rebind anything
            // itself; indicators change only on the next notify, such as the ones in clearSelected
            // or setPosition.
            holder.itemView.setOnClickListener {
                selectedIndex = position
                selectedPosition = (data[position] as AnchorModel).key
                onSelectSetting((data[position] as AnchorModel))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelected() {
        selectedIndex = null
        selectedPosition = null
        notifyDataSetChanged()
    }

    fun getSelectedPosition() = selectedIndex

    @SuppressLint("NotifyDataSetChanged")
    fun setPosition(position: Int) {
        selectedIndex = position
        selectedPosition = (data[position] as AnchorModel).key
        notifyDataSetChanged()
    }
}
