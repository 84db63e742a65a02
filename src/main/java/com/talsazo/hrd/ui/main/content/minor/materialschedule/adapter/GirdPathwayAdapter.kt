/*
 * Shows a list of Slot items as grid cells. Slots count as the same item when their ids match and
 * are redrawn when they differ by equality. Each cell is a GirdPathwayViewHolder, and bindView
 * passes it the slot's content, review and id along with the isConiclex flag.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.material.Slot

class GirdPathwayAdapter(
    private val isConiclex : Boolean = false,
    private val onItemSelected: (Triple<Int?, String?, Int?>) -> Unit ) :
    BaseListAdapter<Slot>(DiffCallBack()) {

    class DiffCallBack : DiffUtil.ItemCallback<Slot>() {
        override fun areItemsTheSame(oldItem: Slot, newItem: Slot): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Slot, newItem: Slot): Boolean {
            return oldItem == newItem
        }
    }

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is GirdPathwayViewHolder -> {
                getItem(position)?.let {
                    // Every slot must carry content, because the !! throws on a null content.
                    holder.bind(it.content!!, it.review,it.id,isConiclex)
                }
            }
        }
    }

    override fun setView(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return GirdPathwayViewHolder.from(parent, onItemSelected)
    }
}
