/*
 * Binds one person row by copying name, position, selection and enabled flags and a profile image
 * from a PeopleModel into the views, and reports row clicks to the callback given to from().
 */
package com.talsazo.commo.ui.create.members.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhPeopleBinding
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.utils.extension.setImageWithUrl

class MemberItemViewHolder(
        private val binding: VhPeopleBinding,
        private val onSelectionItem: (PeopleModel) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PeopleModel) {
        binding.run {
            tvName.text = item.name
            tvPosition.text = item.position
            // The checkbox only mirrors the model; no listener writes back to item, so a selection
            // change shows only after the model changes and the row is bound again.
            cbSelected.isChecked = item.isSelect
            cbSelected.isEnabled = item.isEnabled
            // The person's key serves as the image cache key, and the same thumbnail is shown
            // while loading and on error.
            imgProfile.setImageWithUrl(
                url = item.image,
                cacheKey = item.key,
                placeholderId = R.drawable.thumb_user,
                errorId = R.drawable.thumb_user
            )
            // The listener is set again on every bind, so a recycled view always reports the item
            // it currently shows.
            itemView.setOnClickListener {
                onSelectionItem.invoke(item)
            }
        }
    }


    companion object {

        fun from(parent: ViewGroup, onSelectionItem: (PeopleModel) -> Unit): MemberItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhPeopleBinding.inflate(layoutInflater, parent, false)
            return MemberItemViewHolder(binding = binding, onSelectionItem = onSelectionItem)
        }
    }
}
