/*
 * Shows a plain, non-paged list of CostCenter items, using the same ConstCenterViewHolder rows and
 * tap callback as the paged adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.form.organization.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.filter.CostCenter

class OrgConstCenterAdapter(private val onItemSelected: (CostCenter) -> Unit): BaseListAdapter<CostCenter>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConstCenterViewHolder.from(parent, onItemSelected)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ConstCenterViewHolder)?.bind(getItem(position))
    }

    class DiffCallBack : DiffUtil.ItemCallback<CostCenter>() {
        override fun areItemsTheSame(oldItem: CostCenter, newItem: CostCenter): Boolean {
            // Items match here only when fully equal, so an entry whose fields change counts as
            // removed and re-added rather than updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CostCenter, newItem: CostCenter): Boolean {
            return oldItem == newItem
        }
    }
}
