/*
 * Holds one group row: bind shows the model's title, and a click on the button passes the model's
 * type to onSeeGroupMember.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhRoomGroupBinding
import com.talsazo.commo.model.ui.RoomDetailGroupModel
import com.talsazo.core.utils.extension.setOnDelayClickable

class RoomGroupViewHolder(
    private val binding: VhRoomGroupBinding,
    private val onSeeGroupMember: (id: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RoomDetailGroupModel) {
        binding.tvGroupMember.text = item.title
        // The listener is set again on each bind, so a recycled holder reports the type of the
        // item it shows now, not the one it showed before.
        binding.btnGroupMember.setOnDelayClickable {
            onSeeGroupMember.invoke(item.type)
        }
    }


    companion object {
        fun from(
            parent: ViewGroup,
            onSeeGroupMember: (id: Int) -> Unit,
        ): RoomGroupViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhRoomGroupBinding.inflate(layoutInflater, parent, false)
            return RoomGroupViewHolder(binding, onSeeGroupMember)
        }
    }
}
