/*
 * Binds one member row. It shows the member's name and profile image, and a tap on the close
 * button passes the bound member to the callback supplied by the adapter.
 */
package com.talsazo.commo.ui.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhPeopleShortBinding
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.utils.extension.setImageWithUrl

class MemberViewHolder(private val binding : VhPeopleShortBinding, private val onRemove: (PeopleModel) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PeopleModel) {
        // The listener is set again on every bind and replaces the previous one, so a recycled row
        // reports the member it now shows.
        binding.btnClose.setOnClickListener {
            onRemove.invoke(item)
        }
        // A null name clears the previous text, so a recycled row never shows an earlier
        // member's name.
        binding.tvName.text = item.name ?: ""
        binding.imgProfile.setImageWithUrl(item.image,item.key, R.drawable.thumb_user,R.drawable.thumb_user)
    }

    companion object {
        fun from(parent: ViewGroup,onRemove: (PeopleModel) -> Unit): MemberViewHolder {
            // attachToRoot is false because RecyclerView attaches the row to its parent itself.
            val binding = VhPeopleShortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MemberViewHolder(binding,onRemove)
        }
    }
}
