/*
 * Renders one person row in a selectable people list. bind fills the name, a role-or-position
 * subtitle, the checkbox state and the avatar from a PeopleModel, and passes taps back to the
 * caller through onSelectionItem. from inflates the row layout and wraps it with the same
 * callback.
 */
package com.talsazo.commo.ui.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhPeopleBinding
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.model.ui.Roles
import com.talsazo.core.utils.extension.setImageWithUrl

class PeopleItemViewHolder(
    private val binding: VhPeopleBinding,
    private val pref: ConfigStore,
    private val onSelectionItem: (PeopleModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PeopleModel) {
        binding.run {
            tvName.text = item.name.orEmpty()
            // Admin role names if any, else the position; empty when there are no roles
            tvPosition.text = item.roles?.filter { with(Roles.Admin) { it.isAdmin() } }
                ?.joinToString { it.name }
                ?.ifEmpty { item.position }
                .orEmpty()
            // Both checkbox flags are set on every bind, so a recycled row never keeps the
            // previous person's state.
            cbSelected.run {
                isChecked = item.isSelect
                isEnabled = item.isEnabled
            }
            imgProfile.setImageWithUrl(item.image, item.key, R.drawable.thumb_user, R.drawable.thumb_user)
            // A tap anywhere on the row hands the bound item to the callback; this holder never
            // changes isSelect itself.
            itemView.setOnClickListener { onSelectionItem.invoke(item) }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            onSelectionItem: (PeopleModel) -> Unit,
        ): PeopleItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding =
                VhPeopleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PeopleItemViewHolder(binding, pref, onSelectionItem)
        }
    }
}
