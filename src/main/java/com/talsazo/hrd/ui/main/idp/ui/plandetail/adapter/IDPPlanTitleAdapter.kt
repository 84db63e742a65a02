/*
 * Shows section headers in the plan detail list, one per string key. `IdpProfileViewHolder.bind`
 * turns a key into localized text through `dict`: "plan" reads the `idp_plan` entry and "idp_goal"
 * reads the `idp_goal` entry. `DiffCallBack` compares keys by value for both identity and content.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.adapter

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.databinding.VhIdpPlanTitleBinding

class IDPPlanTitleAdapter(
    private val dict: Dictionary,
    private val onTvHistoryClicked: () -> Unit
) : BaseListAdapter<String>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IdpProfileViewHolder) {
            val item = getItem(position)
            // A null key is skipped and the holder is not bound.
            item?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IdpProfileViewHolder(
            VhIdpPlanTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class IdpProfileViewHolder(private val bindingView: VhIdpPlanTitleBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(titleName: String) {
            with(bindingView) {
                // The key is matched literally and case-sensitively. Any key other than these two
                // leaves `tvName` as it was.
                if (titleName == "plan") {
                    tvName.text = dict.getDict("idp_plan")
                } else if (titleName == "idp_goal") {
                    tvName.text = dict.getDict("idp_goal")
                }
            }
        }
    }

    /**
     * Two equal strings count as the same item, so duplicate keys in the list are
     * indistinguishable to the diff.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
