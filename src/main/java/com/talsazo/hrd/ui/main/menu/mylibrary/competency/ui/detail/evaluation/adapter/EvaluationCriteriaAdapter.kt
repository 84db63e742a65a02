/*
 * Renders the criteria rows of a competency evaluation detail: for each CriteriaModel the holder
 * sets localized titles, clears its tag container, then inflates one tag per criterion whose
 * minimum count is above zero. Each tag shows "completed/minimum unit" text and turns green with a
 * visible check icon once the minimum is reached, or uses the secondary content color otherwise.
 * Dictionary supplies every label and unit word, while ConfigStore supplies the semantic green
 * used for text, icon tint and stroke. BaseListAdapter creates holders through setView and fills
 * them through bindView.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.TagCriteriaCompetencyHistoryBinding
import com.talsazo.hrd.databinding.ViewCompetencyDetailCriterialBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class EvaluationCriteriaAdapter(private val dict: Dictionary, private val pref: ConfigStore):
    BaseListAdapter<EvaluationDetail.CriteriaModel>(DiffCallBack()) {

    /**
     * Both checks use full equality, so an item whose counts change is treated as a different
     * item, not as the same item with new contents.
     */
    class DiffCallBack : DiffUtil.ItemCallback<EvaluationDetail.CriteriaModel>() {

        override fun areItemsTheSame(
            oldItem: EvaluationDetail.CriteriaModel,
            newItem: EvaluationDetail.CriteriaModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: EvaluationDetail.CriteriaModel,
            newItem: EvaluationDetail.CriteriaModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ItemEvaluationCriteriaViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ViewCompetencyDetailCriterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemEvaluationCriteriaViewHolder(itemBinding)
    }

    inner class ItemEvaluationCriteriaViewHolder(private val bindingView: ViewCompetencyDetailCriterialBinding) :
        RecyclerView.ViewHolder(bindingView.root) {
            /**
             * The return value comes from the forEachIndexed chain: null when criteria or its
             * criteriaList is null, Unit otherwise. bindView ignores it.
             */
            fun bind(criteria: EvaluationDetail.CriteriaModel?): Unit? {
                return with(bindingView) {
                    tvResultTitle.text = dict.getDict("content_learning_result")
                    tvCriteriaTitle.text = "${dict.getDict("criteria")} : "

                    // Holders are recycled, so tags from a previously bound item must be removed
                    // before new ones are added, or they would pile up.
                    bindingView.layoutCriteriaItem.removeAllViews()

                    // Criteria with count_minimum_content of zero or less get no tag at all.
                    criteria?.criteriaList?.forEachIndexed { index, criteria ->
                        if (criteria.count_minimum_content > 0) {
                            // Inflated without a parent; it is attached to layoutCriteriaItem only
                            // at the end of this block.
                            val tagCriteriaBinding = TagCriteriaCompetencyHistoryBinding.inflate(LayoutInflater.from(itemView.context))

                            with(tagCriteriaBinding) {
                                // For "all_content_type" with 2 completed of 3, the text is "2/3 "
                                // plus the lowercased dictionary text for that name. Other names
                                // are mapped to a unit dictionary key by ContentTypeHelper,
                                // lowercased, and passed with the minimum count to
                                // MessageFormatHelper.messageChoiceNoShowNumber.
                                tvTagCriteria.text = when (criteria.name) {
                                    "all_content_type" ->  "${criteria.count_complete_content}/${criteria.count_minimum_content} ${dict.getDict(criteria.name).lowercase()}"
                                    else -> "${criteria.count_complete_content}/${criteria.count_minimum_content} ${MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict(
                                        ContentTypeHelper.getContentUnitDict(
                                            criteria.name
                                        )).lowercase(), criteria.count_minimum_content)}"
                                }

                                // The tint is applied in every case, but the icon is only shown
                                // when the criterion is met.
                                icTag.setImageTintListExt(
                                    ColorsUtils.getColorConfigHexString(
                                        pref.getSemanticColor(SemanticColor.GREEN),
                                        ColorShade.SHADE_500
                                    )
                                )

                                // Met when completed reaches or exceeds the minimum: 3/3 or 4/3 is
                                // green with the icon, while 2/3 is secondary with the icon GONE.
                                // Both branches set visibility and colors because inflated tags
                                // are fresh each bind.
                                if (criteria.count_complete_content >= criteria.count_minimum_content) {
                                    tagCriteriaBinding.icTag.visibility = View.VISIBLE
                                    tagCriteriaBinding.tvTagCriteria.setTextColorExt(
                                        ColorsUtils.getColorConfigHexString(
                                            pref.getSemanticColor(SemanticColor.GREEN),
                                            ColorShade.SHADE_500
                                        )
                                    )
                                    tagCriteriaBinding.layoutTag.setColorStrokeGradientDrawableExt(
                                        2,
                                        ColorsUtils.getColorConfigHexString(
                                            pref.getSemanticColor(SemanticColor.GREEN),
                                            ColorShade.SHADE_500
                                        )
                                    )
                                } else {
                                    tagCriteriaBinding.icTag.visibility = View.GONE
                                    tagCriteriaBinding.tvTagCriteria.setTextColorExt(
                                        R.color.content_cont_secondary
                                    )
                                    tagCriteriaBinding.layoutTag.setColorStrokeGradientDrawableExt(
                                        2,
                                        R.color.content_cont_secondary
                                    )
                                }

                                // Tags are added in criteriaList order.
                                bindingView.layoutCriteriaItem.addView(tagCriteriaBinding.root)
                            }
                        }
                    }
                }
            }
    }


}
