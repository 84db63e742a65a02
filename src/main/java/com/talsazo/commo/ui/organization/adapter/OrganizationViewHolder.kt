/*
 * Draws one organization entry in one of two layouts, chosen by isShowDetail. One is a detail card
 * with contact fields and a send button; the other is a compact summary row that is tappable as a
 * whole. In both, a selection goes to the onItemSelected callback given by the adapter, and the
 * child count block appears only when the count is above zero. Each bind sets visibility and click
 * handling in both directions because a recycled holder may still carry the other layout's state.
 */
package com.talsazo.commo.ui.organization.adapter

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhOrganizationChartBinding
import com.talsazo.core.model.ui.OrganizationModel
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.showFormatPhone

class OrganizationViewHolder(
    private val binding: VhOrganizationChartBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemSelected: ((data: OrganizationModel) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(userId: Int, data: OrganizationModel) {
        with(binding) {


            if (data.isShowDetail) {
                // The send button row appears only when chat is enabled in ConfigStore.
                layoutBtn.visibility =
                    if (pref.isEnabledCommoChat)
                        View.VISIBLE
                    else View.GONE
                layoutManager.visibility = View.GONE
                layoutUser.visibility = View.VISIBLE
                // Clearing the row listener stops a holder last used as a summary row from still
                // selecting on tap. Here only btnSend selects the entry.
                itemView.setOnClickListener(null)
                itemView.isClickable = false

                imgProfileUser.setImageWithUrl(
                    data.image,
                    data.key,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user,
                )

                // A missing department, position or phone number shows "-", while name and email
                // are set as they are.
                tvDepartmentName.text =
                    data.departmentName ?: "-"
                tvPositionUser.text = data.positionName ?: "-"
                tvNameUser.text = data.name
                tvEmail.text = data.email
                tvPhoneNumber.text = data.phoneNumber?.showFormatPhone() ?: "-"

                btnSend.setBackgroundColorExt(pref.globalColorPrimary)
                btnSend.setOnDelayClickable {
                    onItemSelected.invoke(data)
                }

                // When userId equals data.id the self label key is used; otherwise the other label
                // key is used.
                btnSend.text =
                    dict.getDict(if (userId == data.id) "organization_button_self" else "organization_button_other")

                // A null child count and a count of 0 both hide the count block.
                if (data.childCount == null || data.childCount == 0) {
                    layoutManagerCountUser.visibility = View.GONE
                } else {
                    layoutManagerCountUser.visibility = View.VISIBLE

                    tvManagerCountUser.text = data.childCount.toString()
                }

            } else {
                // In summary mode the whole row selects the entry, replacing any cleared listener
                // from a previous detail bind.
                itemView.setOnDelayClickable {
                    onItemSelected.invoke(data)
                }

                layoutManager.visibility = View.VISIBLE
                layoutUser.visibility = View.GONE

                binding.tvName.text = data.name

                binding.imgProfile.setImageWithUrl(
                    data.image,
                    data.key,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )

                binding.tvPosition.text = data.positionName ?: "-"


                if (data.childCount == null || data.childCount == 0) {
                    layoutManagerCount.visibility = View.GONE
                } else {
                    layoutManagerCount.visibility = View.VISIBLE

                    binding.tvManagerCount.text = data.childCount.toString()
                }
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            onItemSelected: ((data: OrganizationModel) -> Unit)
        ): OrganizationViewHolder {
            val binding = VhOrganizationChartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OrganizationViewHolder(binding, pref, dict, onItemSelected)
        }
    }
}
