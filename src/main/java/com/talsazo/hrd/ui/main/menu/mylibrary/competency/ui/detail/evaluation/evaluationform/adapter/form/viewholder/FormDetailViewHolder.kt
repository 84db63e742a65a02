/*
 * Shows the form header row: the form name, the target proficiency level under a dictionary label,
 * and an info icon that opens DialogAssessFormDetail for the same item. Holders are made through
 * from, which inflates the layout against the parent.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.viewholder

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.VhItemFormDetailBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessmentFormDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogAssessFormDetail

class FormDetailViewHolder(
    private val binding: VhItemFormDetailBinding,
    private val dict: Dictionary,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AssessmentFormDetail) {
        with(binding) {
            tvTitle.text = item.assessmentForm
            // A null targetProficiency passes null to setText, which leaves the field empty.
            tvTarget.text = item.targetProficiency?.name
            tvTargetTitle.text = "${dict.getDict("target_proficiency_level")} : "

            root.setColorStrokeGradientDrawableExt(
                3,
                2131099893,
                2131100485,
            )

            // The dialog is built from the item passed to this bind, so a rebind replaces the
            // listener with one for the new item.
            ivInfo.setOnClickWithDebounce {
                DialogAssessFormDetail(dict, item).showDialog()
            }
        }
    }

    companion object {
        /**
         * The binding is inflated with attachToParent false, because RecyclerView attaches holder
         * views itself.
         */
        fun from(dict: Dictionary, parent: ViewGroup): FormDetailViewHolder {
            val binding = VhItemFormDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return FormDetailViewHolder(binding, dict)
        }
    }
}
