/*
 * Binds one action cell: label text looked up in the dictionary by the Type's text key, the Type's
 * icon resource, and a divider line.
 */
package com.talsazo.commo.ui.reaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import dictionary.Dictionary
import com.talsazo.commo.databinding.VhChatPopupBinding
import com.talsazo.commo.ui.dialog.PopupMessageActionDialog.Type

class ActionViewHolder(
    private val binding: VhChatPopupBinding,
    private val dict: Dictionary
) : ViewHolder(binding.root) {
    fun bind(data: Type, span: Int) {
        binding.tvAction.text = dict.getDict(data.text)
        binding.imgAction.setImageResource(data.icon)
        // The line hides when position mod 4 equals span - 1; with span 4, positions 3, 7 and 11
        // hide it, the last cell of each group of four.
        binding.line.isVisible = layoutPosition % 4 != span - 1
    }

    companion object {
        fun from(parent: ViewGroup, dict: Dictionary) = ActionViewHolder(
            VhChatPopupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), dict
        )
    }
}
