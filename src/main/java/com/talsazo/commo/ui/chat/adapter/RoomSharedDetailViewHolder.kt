/*
 * Binds the single shared-content row. It fills the empty-state text and icon from the model and
 * picks a scroll direction by SharedType. It attaches the adapter supplied by the outer adapter to
 * the nested list. It then shows either that list or the empty-state layout, never both.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhRoomShardDetailBinding
import com.talsazo.commo.model.ui.RoomDetailShardModel
import com.talsazo.commo.model.ui.SharedType

class RoomSharedDetailViewHolder(
    private val binding: VhRoomShardDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RoomDetailShardModel, adapter: RecyclerView.Adapter<*>, isNoData: Boolean) {
        binding.tvNoData.setText(item.textNoData)
        binding.imgNoData.setImageResource(item.iconNoData)
        // A when used as an expression must cover every SharedType, so a new enum value needs a
        // branch here. Media scrolls horizontally, File and Link vertically, and a fresh layout
        // manager is set on each bind.
        binding.rvData.layoutManager = when (item.type) {
            SharedType.Media -> LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            SharedType.File -> LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            SharedType.Link -> LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        }
        binding.rvData.adapter = adapter
        binding.layoutNoData.visibility = if (isNoData) View.VISIBLE else View.GONE
        binding.rvData.visibility = if (isNoData) View.GONE else View.VISIBLE
    }

    companion object {

        fun from(
            parent: ViewGroup
        ): RoomSharedDetailViewHolder {
            return RoomSharedDetailViewHolder(
                VhRoomShardDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
