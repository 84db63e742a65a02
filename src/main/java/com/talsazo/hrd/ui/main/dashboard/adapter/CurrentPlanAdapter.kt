/*
 * Shows AccountCurrentPlan items through CurrentPlanViewHolder, giving each holder the shared
 * ConfigStore, Dictionary and click listener. DiffCallBack treats plans with the same name as the
 * same row and then uses full equality to decide whether it needs rebinding.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan

class CurrentPlanAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val clickListener: CurrentPlanViewHolder.ClickListener
) : BaseListAdapter<AccountCurrentPlan>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CurrentPlanViewHolder -> getItem(position)?.let {
                holder.bind(it, clickListener)
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CurrentPlanViewHolder.from(parent, pref, dict)
    }

    class DiffCallBack : DiffUtil.ItemCallback<AccountCurrentPlan>() {
        override fun areItemsTheSame(oldItem: AccountCurrentPlan, newItem: AccountCurrentPlan): Boolean {
            // Identity is the name alone. Renaming a plan is seen as a removal plus an insertion,
            // and two plans sharing a name are taken as the same row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: AccountCurrentPlan, newItem: AccountCurrentPlan): Boolean {
            // Any difference found by equals, not just in the name, makes DiffUtil rebind the row.
            return oldItem == newItem
        }
    }
}
