/*
 * Shows a paged list of team members' development plans, one row per IDPTeamMemberPlan. The base
 * paging adapter calls setView to inflate a row and bindView to fill it. Each row shows the
 * member's photo and name, the plan name or a dictionary-built placeholder, and two status badges
 * styled by IDPProgressColorUtils. A row tap passes the member's account, which may be null, to
 * onSeeMoreClicked. DiffCallBack matches rows by id and redraws a row only when its item is no
 * longer equal.
 */
package com.talsazo.hrd.ui.main.idp.ui.teammemberlist

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhIdpTeamMemberBinding
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.ui.main.idp.IDPProgressColorUtils
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlan

class IDPTeamMemberPlanAdapter(private val pref: ConfigStore,
                               private val dict: Dictionary,
                               private val onSeeMoreClicked: (OmProfile?) -> Unit
) : BasePagingAdapter<IDPTeamMemberPlan>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemIdpTeamMemberViewHolder rows get bound; any other holder type is left as it is.
        when (holder) {
            is ItemIdpTeamMemberViewHolder -> {
                val item = getItem(position)
                // A null item from getItem skips binding, so the row keeps whatever it showed
                // before.
                item?.let {  holder.bind(item)  }
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhIdpTeamMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemIdpTeamMemberViewHolder(binding)
    }

    inner class ItemIdpTeamMemberViewHolder(private val bindingView: VhIdpTeamMemberBinding) : RecyclerView.ViewHolder(bindingView.root) {
        fun bind( memberPlan: IDPTeamMemberPlan) {
            bindingView.apply {
                imgUser.setImageProfile(memberPlan.account?.imageUrl)

                tvName.text = memberPlan.account?.name

                // The colour is set in both branches because a recycled row would otherwise keep
                // the colour from its previous item.
                tvPlanName.text = if (!memberPlan.name.isNullOrBlank()) {
                    tvPlanName.setTextColorExt(R.color.s900)
                    memberPlan.name
                } else {
                    tvPlanName.setTextColorExt(R.color.s500)
                    // The no_xx dictionary string is used as the format pattern, with the
                    // lowercased development_plan entry as its argument.
                    String.format(dict.getDict("no_xx"), dict.getDict("development_plan").lowercase())
                }

                IDPProgressColorUtils.setStatusPlanDisplayLayout(
                    dict = dict,
                    pref = pref,
                    view = layoutPlanStatus.root,
                    progressStatus = memberPlan.IDPStatusPlan?.statusId,
                    titleStatus = IDPProgressColorUtils.IDPStatus.PLAN
                )

                IDPProgressColorUtils.setStatusProgressDisplayLayout(
                    dict = dict,
                    pref = pref,
                    view = layoutProgressStatus.root,
                    progressStatus = memberPlan.progressStatus?.statusId,
                    true,
                    titleStatus = IDPProgressColorUtils.IDPStatus.PLAN
                )
                // The listener is set again on every bind so it captures this memberPlan rather
                // than one from an earlier use of the recycled row.
                root.setOnClickWithDebounce {

                    onSeeMoreClicked.invoke(memberPlan.account)

                }
            }
        }
    }

    private class DiffCallBack : DiffUtil.ItemCallback<IDPTeamMemberPlan>() {
        override fun areItemsTheSame(oldItem: IDPTeamMemberPlan, newItem: IDPTeamMemberPlan): Boolean {
            // Items with the same id count as the same row, so a changed plan updates its row in
            // place.
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(oldItem: IDPTeamMemberPlan, newItem: IDPTeamMemberPlan): Boolean {
            // Relies on IDPTeamMemberPlan's equals to decide whether the row must be redrawn.
            return oldItem == newItem
        }
    }

}
