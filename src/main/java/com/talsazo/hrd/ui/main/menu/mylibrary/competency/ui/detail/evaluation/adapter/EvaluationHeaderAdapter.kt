/*
 * Binds the single header block of a competency evaluation detail. It shows name, code,
 * description, group, competency types, picking status and the evaluation result, with texts taken
 * from the Dictionary. The two constructor flags choose the mode: history mode shows the
 * evaluation date and drops the "current" suffix, and only the team dashboard outside history mode
 * shows the edit icon. Group, type and picking lines render a bold dictionary label followed by a
 * value through Html.fromHtml. Tapping the edit icon invokes the constructor callback, which
 * receives no item data.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dictionary.Dictionary
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewCompetencyDetailHeaderBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail
import com.talsazo.hrd.util.DateTimeUtils

/**
 * isHistoryDetail and isTeamDashboard are fixed for the adapter's lifetime and apply the same way
 * to every bound item.
 */
class EvaluationHeaderAdapter(
    private val dict: Dictionary,
    private val isTeamDashboard: Boolean,
    private val isHistoryDetail: Boolean,
    private val onEvaluateResultEditClicked: () -> Unit
) :
    BaseListAdapter<EvaluationDetail.HeaderDetail>(DiffCallBack()) {

    class DiffCallBack : DiffUtil.ItemCallback<EvaluationDetail.HeaderDetail>() {

        override fun areItemsTheSame(
            oldItem: EvaluationDetail.HeaderDetail,
            newItem: EvaluationDetail.HeaderDetail,
        ): Boolean {
            // Items are matched by competency id, so a header for the same competency with changed
            // fields is reported as a content change.
            return oldItem.competency.id == newItem.competency.id
        }

        override fun areContentsTheSame(
            oldItem: EvaluationDetail.HeaderDetail,
            newItem: EvaluationDetail.HeaderDetail,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemEvaluationHeaderViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ViewCompetencyDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemEvaluationHeaderViewHolder(itemBinding)
    }

    inner class ItemEvaluationHeaderViewHolder(private val bindingView: ViewCompetencyDetailHeaderBinding) :
        RecyclerView.ViewHolder(bindingView.root) {
        @SuppressLint("SetTextI18n")
        fun bind(detail: EvaluationDetail.HeaderDetail?) {
            bindingView.apply {

                with(bindingView.tvEvaluationDateTime) {
                    // Three cases: outside history mode the date is hidden; in history mode it is
                    // hidden when snapDateTime is null or blank; otherwise the ISO value is parsed
                    // by isoDateTimeFormat and reformatted by convertDateFormateToDateTimeFormat.
                    if (this@EvaluationHeaderAdapter.isHistoryDetail) {
                        if (!detail?.snapDateTime.isNullOrBlank()) {
                            bindingView.tvEvaluationDateTime.text =
                                "${dict.getDict("evaluation_date")} : ${
                                    DateTimeUtils.convertDateFormateToDateTimeFormat(
                                        DateTimeUtils.isoDateTimeFormat(detail?.snapDateTime)
                                    )
                                }"
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    } else {
                        visibility = View.GONE
                    }
                }

                tvName.text = detail?.competency?.name
                tvCode.text = detail?.competency?.code
                tvCode.setColorStrokeGradientDrawableExt(
                    2,
                    R.color.content_cont_tertiary,
                    R.color.interactive_ob_default,
                )

                // A null, empty or whitespace-only description hides the row.
                if (!detail?.competency?.desc.isNullOrBlank()) {
                    bindingView.tvDescription.text = detail?.competency?.desc
                    bindingView.tvDescription.visibility = View.VISIBLE
                } else {
                    bindingView.tvDescription.visibility = View.GONE
                }

                // The group row is shown whenever the group is non-null, including an empty
                // string; only null hides it.
                detail?.competency?.competencyGroup?.let {
                    val htmlAsString =
                        String.format(
                            "<b>%s :</b> %s",
                            dict.getDict("competency_group"),
                            detail.competency.competencyGroup
                        )
                    bindingView.tvGroup.text =
                        (Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_LEGACY))
                    bindingView.tvGroup.visibility = View.VISIBLE
                } ?: kotlin.run {
                    bindingView.tvGroup.visibility = View.GONE
                }

                // Shown only for a non-empty type list. Each type is used as a dictionary key and
                // joined with ", ", so ["a","b"] becomes "dict(a), dict(b)".
                detail?.competency?.competencyType?.takeIf { it.isNotEmpty() }?.let {
                    val targetStr = detail.competency?.competencyType?.joinToString { type ->
                        dict.getDict(type)
                    }
                    bindingView.tvTarget.visibility = View.VISIBLE
                    bindingView.tvTarget.text =
                        (Html.fromHtml(
                            String.format(
                                "<b>%s :</b> %s",
                                dict.getDict("competency_type"),
                                targetStr
                            ),
                            Html.FROM_HTML_MODE_LEGACY
                        ))
                } ?: kotlin.run {
                    bindingView.tvTarget.visibility = View.GONE
                }

                tvProficiencyLevelTitle.text = dict.getDict("proficiency_level")

                // Both the status displayName and the "-" fallback for a null status are looked up
                // as dictionary keys.
                tvPicking.text = Html.fromHtml(
                    String.format(
                        "<b>%s :</b> %s",
                        dict.getDict("pickings"),
                        (detail?.pickingsStatus?.displayName ?: "-").let {
                            dict.getDict(it)
                        }
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )

                tvEvaResultTitle.text = "${dict.getDict("evaluation_result")}: "
                // Falls back to the "no_assessment_result" text when no title exists. Outside
                // history mode the append must run after this assignment, giving e.g. "Proficient
                // (current)".
                tvEvaResult.text = "${detail?.evaluatedProficiencyTitle ?: dict.getDict("no_assessment_result")}"
                if (!this@EvaluationHeaderAdapter.isHistoryDetail)
                    tvEvaResult.append(" (${dict.getDict("current")})")

                // Visible only when isTeamDashboard is true and isHistoryDetail is false. Any
                // history view or non-team view hides it.
                icEdit.visibility =
                    if (this@EvaluationHeaderAdapter.isHistoryDetail || !this@EvaluationHeaderAdapter.isTeamDashboard)
                        View.GONE
                    else View.VISIBLE

                // The debounced listener is attached even when the icon is hidden. The callback
                // gets no arguments, so the caller must already know which evaluation is being
                // edited.
                icEdit.setOnClickWithDebounce {
                    onEvaluateResultEditClicked()
                }
            }

        }
    }
}
