/*
 * Lists GIF categories with a diffing list adapter; each row shows one category and reports taps
 * with its model.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.GIFCategoryModel
import com.talsazo.core.base.BaseListAdapter

class GIFCategoryAdapter(
    private val onSelectCategory: (GIFCategoryModel) -> Unit
) : BaseListAdapter<GIFCategoryModel>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int) = GIFCategoryViewHolder.from(parent)

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GIFCategoryViewHolder) {
            getItem(position)?.let { data ->
                holder.bind(data)
                holder.itemView.setOnClickListener { onSelectCategory(data) }
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<GIFCategoryModel>() {
        override fun areItemsTheSame(oldItem: GIFCategoryModel, newItem: GIFCategoryModel): Boolean {
            // Identity needs both id and name to match, so a category whose name changes is
            // treated as removed and a new one inserted, not updated in place.
            return oldItem.id == newItem.id && oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: GIFCategoryModel,
            newItem: GIFCategoryModel
        ): Boolean {
            // Contents are compared with equals on the whole model.
            return oldItem == newItem
        }

    }
}
