/*
 * Shows paged CostCenter items in a list, building each row with ConstCenterViewHolder and passing
 * taps to the onItemSelected callback; DiffCallBack tells rows apart by id and compares their
 * contents by equality.
 */
package com.talsazo.hrd.ui.main.content.minor.form.organization.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.hrd.data.model.response.filter.CostCenter

class ConstCenterAdapter(private val onItemSelected: (CostCenter) -> Unit): BasePagingAdapter<CostCenter>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConstCenterViewHolder.from(parent, onItemSelected)
    }

    /**
     * Binding is skipped when the holder is another type or when the paged item at that position
     * is still null.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ConstCenterViewHolder)?.bind(getItem(position) ?: return)
    }

    class DiffCallBack : DiffUtil.ItemCallback<CostCenter>() {
        override fun areItemsTheSame(oldItem: CostCenter, newItem: CostCenter): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CostCenter, newItem: CostCenter): Boolean {
            return oldItem == newItem
        }
    }
}
