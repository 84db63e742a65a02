/*
 * Shows a paged list of organization entries. Each row is drawn by OrganizationViewHolder with the
 * user id, settings, dictionary and selection callback given to this adapter. Paging updates use
 * DiffCallBack.
 */
package com.talsazo.commo.ui.organization.adapter

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.model.ui.OrganizationModel

class ChildrenAdapter(
    private val userId: Int,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemSelected: ((data: OrganizationModel) -> Unit)
) :
    BasePagingAdapter<OrganizationModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrganizationViewHolder) {
            val data = getItem(position)
            // A paged slot can be null before its item has loaded, and such a row is left unbound.
            data?.let { holder.bind(userId, it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OrganizationViewHolder.from(
            parent,
            pref,
            dict,
            onItemSelected
        )

    class DiffCallBack : DiffUtil.ItemCallback<OrganizationModel>() {
        override fun areItemsTheSame(
            oldItem: OrganizationModel,
            newItem: OrganizationModel
        ): Boolean {
            // Matching on id alone lets an updated entry keep its row. areContentsTheSame then
            // decides whether that row is rebound with the new model.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OrganizationModel,
            newItem: OrganizationModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
