/*
 * Header row holder: binds the title, the see-all label looked up in the Dictionary, and whether
 * that button is visible.
 */
package com.talsazo.commo.ui.chat.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhRoomTitleBinding

class RoomTitleViewHolder(
    private val binding: VhRoomTitleBinding,
    private val dict: Dictionary,
    private val onClickSeeAll: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, isShowSeeAll: Boolean) {
        binding.tvTitle.setText(title)
        // The label is looked up by key on every bind, so it follows whatever the Dictionary
        // returns at that time.
        binding.btnSeeAll.setText(dict.getDict("chat_detail_shared_see_all"))
        binding.btnSeeAll.visibility = if (isShowSeeAll) View.VISIBLE else View.GONE
        // The listener is replaced on every bind but always calls the same lambda passed to from,
        // so rebinding never stacks handlers.
        binding.btnSeeAll.setOnClickListener {
            onClickSeeAll.invoke()
        }
    }

    companion object {

        fun from(
            parent: ViewGroup,
            dict: Dictionary,
            onClickSeeAll: () -> Unit
        ): RoomTitleViewHolder {
            return RoomTitleViewHolder(
                VhRoomTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                dict,
                onClickSeeAll
            )
        }
    }
}
