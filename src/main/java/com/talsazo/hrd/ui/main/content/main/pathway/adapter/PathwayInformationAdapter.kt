/*
 * Lists InformationModel entries using a single kind of holder. setView always builds a
 * PathwayInformationViewHolder, and bindView hands it the item at that position. DiffCallBack
 * treats two entries as the same item when their type strings match. Because of that, two entries
 * with equal type in one list would be diffed as one item.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.ui.InformationModel

class PathwayInformationAdapter : BaseListAdapter<InformationModel>(DiffCallBack()) {
    class DiffCallBack : DiffUtil.ItemCallback<InformationModel>() {
        override fun areItemsTheSame(
            oldItem: InformationModel,
            newItem: InformationModel
        ): Boolean = oldItem.type == newItem.type

        override fun areContentsTheSame(
            oldItem: InformationModel,
            newItem: InformationModel
        ): Boolean = oldItem == newItem
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PathwayInformationViewHolder.from(parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other kind of holder is left unbound, though setView creates only this kind.
        if(holder is PathwayInformationViewHolder)
        {
            holder.bind(getItem(position))
        }
    }
}
