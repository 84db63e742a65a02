/*
 * Holds one link row: bind writes the title and url into text views, loads the image through
 * setImageWithUrl with the model's image and key, and forwards clicks on the whole row to
 * onClickLink with the bound item.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhRoomLinkItemBinding
import com.talsazo.commo.model.ui.RoomDetailLinkModel
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable

class RoomLinkViewItemViewHolder(
    private val binding: VhRoomLinkItemBinding,
    private val onClickLink: (item: RoomDetailLinkModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RoomDetailLinkModel) {
        item.title?.let { binding.tvTitle.text = it }
        binding.tvUrl.text = item.url
        binding.imgLink.setImageWithUrl(item.image, item.key)
        // Registered again on every bind, so a recycled holder passes the item it currently shows.
        itemView.setOnDelayClickable {
            onClickLink.invoke(item)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onClickLink: (item: RoomDetailLinkModel) -> Unit,
        ): RoomLinkViewItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhRoomLinkItemBinding.inflate(layoutInflater, parent, false)
            return RoomLinkViewItemViewHolder(binding, onClickLink)
        }
    }
}
