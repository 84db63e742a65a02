/*
 * Draws one member row from an inflated VhMemberBinding, and the companion from builds it with
 * fixed contact settings and callbacks. Each bind writes the name, position and image. It then
 * decides which of the two buttons to show and wires both buttons to the member just bound. The
 * contact button depends on both the holder's showContact flag and the signed-in userId.
 */
package com.talsazo.commo.ui.team.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhMemberBinding
import com.talsazo.core.model.ui.MemberModel
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable

class MemberViewHolder(
    private val binding: VhMemberBinding,
    private val showContact: Boolean,
    private val onContact: ((MemberModel) -> Unit)?,
    private val onMore: ((MemberModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

     fun bind(
         userId: Int,
         showAction: Boolean,
         data: MemberModel
     ) {
         binding.tvName.text = data.name
         binding.tvPosition.text = data.positionName
         binding.imgProfile.setImageWithUrl(
             data.image,
             data.key,
             R.drawable.thumb_user,
             R.drawable.thumb_user
         )
         // The message button hides for the user's own row. For example, with userId 7 and
         // accountId 7 it stays hidden even when showContact is true.
         binding.btnMessage.isVisible = showContact && data.accountId != userId
         binding.btnMore.isVisible = showAction

         // Listeners are set again on each bind so a recycled holder sends the current row's data,
         // not an earlier one's. A null callback makes the click do nothing.
         binding.btnMessage.setOnDelayClickable {onContact?.invoke(data)}
         binding.btnMore.setOnDelayClickable {onMore?.invoke(data)}
    }

    companion object {
        fun from(
            parent: ViewGroup,
            showContact: Boolean,
            onContact: ((MemberModel) -> Unit)?,
            onMore: ((MemberModel) -> Unit)?
        ): MemberViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = VhMemberBinding.inflate(layoutInflater, parent, false)
            return MemberViewHolder(binding, showContact, onContact, onMore)
        }
    }
}
