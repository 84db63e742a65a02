/*
 * Fills one about row: a title looked up in the Dictionary, then the email, phone, department and
 * position text from the model.
 */
package com.talsazo.commo.ui.chat.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhRoomAboutBinding
import com.talsazo.commo.model.ui.RoomDetailAboutModel

class RoomAboutViewHolder(
    private val binding: VhRoomAboutBinding,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind RoomDetailAboutModel to UI.
     *
     * @param item RoomDetailAboutModel
     */
    fun bind(item: RoomDetailAboutModel) = with(binding) {
        tvTitle.text = dict.getDict("chat_detail_about")
        // A null field skips its assignment, so that TextView keeps whatever text it already had,
        // from the layout or from an earlier bind of this recycled holder.
        item.email?.let { tvEmail.text = "$it" }
        item.phone?.let { tvPhone.text = "$it" }
        item.department?.let { tvDepartment.text = "$it" }
        item.position?.let { tvPosition.text = it }
    }

    companion object {
        fun from(parent: ViewGroup, dict: Dictionary): RoomAboutViewHolder {
            val binding = VhRoomAboutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            return RoomAboutViewHolder(binding, dict)

        }
    }
}
