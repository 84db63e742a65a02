/*
 * Renders proficiency-level cards for the evaluation detail screen, one inflated card per
 * ProficiencyDetail, with labels taken from the injected Dictionary. setView inflates the card
 * binding and wraps it in the inner holder. bindView fetches the item at a position and hands both
 * to bind, which uses the position to choose the heading and then sets the level, the bold name
 * and either the description or a no-result state.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import dictionary.Dictionary
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.databinding.ViewCompetencyDetailProficiencyLevelBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyDetail

class EvaluationProficiencyLevelAdapter(private val dict: Dictionary) :
    BaseListAdapter<ProficiencyDetail>(DiffCallBack()) {

    class DiffCallBack : DiffUtil.ItemCallback<ProficiencyDetail>() {
        override fun areItemsTheSame(
            oldItem: ProficiencyDetail,
            newItem: ProficiencyDetail
        ): Boolean {
            // Two entries count as the same item when both name and level match, so a changed
            // description is reported as a content change of that item rather than as a removal
            // plus an insertion.
            return ((oldItem.name == newItem.name) && (oldItem.level == newItem.level))
        }

        override fun areContentsTheSame(
            oldItem: ProficiencyDetail,
            newItem: ProficiencyDetail
        ): Boolean {
            return (oldItem == newItem)
        }
    }


    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewCompetencyDetailProficiencyLevelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemEvaluationProficiencyLevelViewHolder(binding)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemEvaluationProficiencyLevelViewHolder) {
            val item: ProficiencyDetail = getItem(position) as ProficiencyDetail
            holder.bind(item, position)
        }
    }

    inner class ItemEvaluationProficiencyLevelViewHolder(private val bindingView: ViewCompetencyDetailProficiencyLevelBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(proficiencyDetail: ProficiencyDetail, position: Int) {
            // Only position 0 is headed with the "current" label; every later position, e.g. 1 or
            // 2, gets "target", so the list order decides which card is which.
            val titleMain: String =
                if (position == 0) dict.getDict("current") else dict.getDict("target")
            bindingView.apply {
                tvTitleMain.text = "${titleMain} : "
                tvLevel.text = "${dict.getDict("level")} ${proficiencyDetail.level}"
                // The name is placed inside bold tags and the whole string is parsed as HTML; a
                // null name shows "-" in its place.
                tvName.text = Html.fromHtml(
                    String.format(
                        "%s : <b>%s</b>",
                        dict.getDict("proficiency_level"),
                        proficiencyDetail.name ?: "-"
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )

                // A non-blank description is shown and both no-result views are hidden; otherwise
                // all three views are hidden.
                if (!proficiencyDetail.desc.isNullOrBlank()) {
                    tvDetail.visibility = View.VISIBLE
                    icIconNoResult.visibility = View.GONE
                    tvNoContent.visibility = View.GONE
                    tvDetail.visibility = View.VISIBLE
                    tvDetail.text = proficiencyDetail.desc
                } else {
                    tvDetail.visibility = View.GONE
                    icIconNoResult.visibility = View.GONE
                    tvNoContent.visibility = View.GONE
                }

                // This check runs after the description branch and overrides it: a null or blank
                // name shows the no-result icon and text and hides the description, even when desc
                // has text.
                if (proficiencyDetail.name.isNullOrBlank()) {
                    tvDetail.visibility = View.GONE
                    icIconNoResult.visibility = View.VISIBLE
                    tvNoContent.visibility = View.VISIBLE
                    tvNoContent.text = dict.getDict("no_assessment_result")
                }
            }
        }
    }

}
