/*
 * Shows a learning-progress card for each EvaluationDetail.ProgressDetail, with a percentage
 * label, a progress bar and the current and target titles. setView inflates the card, and bindView
 * passes the possibly null item at a position to the holder's bind. bind picks one colour from the
 * progress value. Each branch applies that colour to the percentage text and also returns it to
 * tint the bar's progress layer. Green and yellow come from the ConfigStore's semantic colours at
 * shade 500, and red comes from an app colour resource.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import dictionary.Dictionary
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewCompetencyDetailProgressBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class EvaluationProgressAdapter(private val dict: Dictionary, private val pref: ConfigStore) :
    BaseListAdapter<EvaluationDetail.ProgressDetail>(DiffCallBack()) {

    class DiffCallBack : DiffUtil.ItemCallback<EvaluationDetail.ProgressDetail>() {
        override fun areItemsTheSame(
            oldItem: EvaluationDetail.ProgressDetail,
            newItem: EvaluationDetail.ProgressDetail
        ): Boolean {
            // Identity here is full equality, so any field change makes DiffUtil treat the entry
            // as a new item rather than an updated one.
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(
            oldItem: EvaluationDetail.ProgressDetail,
            newItem: EvaluationDetail.ProgressDetail
        ): Boolean {
            return (oldItem == newItem)
        }
    }


    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewCompetencyDetailProgressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemEvaluationProficiencyLevelViewHolder(binding)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemEvaluationProficiencyLevelViewHolder) {
            val item: EvaluationDetail.ProgressDetail? =
                getItem(position) as EvaluationDetail.ProgressDetail?
            holder.bind(item)
        }
    }

    inner class ItemEvaluationProficiencyLevelViewHolder(private val bindingView: ViewCompetencyDetailProgressBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(progress: EvaluationDetail.ProgressDetail?) {
            bindingView.apply {
                tvProgressTitle.text = dict.getDict("learning_progress")
                tvPercent.text =
                    "${progress?.progress}%"
                // A null item or a null progress leaves the bar at 0.
                progressBar.progress = progress?.progress ?: 0


                // The when yields the bar colour as an Int, and each branch also colours the
                // percentage text as a side effect. Exactly 100 is green, exactly 0 is red, and
                // everything else is yellow. That includes a null progress: the bar reads 0, but
                // the colour is yellow because null does not match the 0 branch.
                val progressBarColor = when (progress?.progress) {
                    100 -> {
                        tvPercent.setTextColorExt(
                            ColorsUtils.getColorConfigHexString(
                                pref.getSemanticColor(SemanticColor.GREEN),
                                ColorShade.SHADE_500
                            )
                        )
                        ColorsUtils.getColorConfigIntColor(
                            pref.getSemanticColor(SemanticColor.GREEN),
                            ColorShade.SHADE_500
                        )
                    }

                    // Red comes from a resource rather than the ConfigStore. The text colour is
                    // set by resource id, while the bar colour is resolved through the view's
                    // context.
                    0 -> {
                        tvPercent.setTextColorExt(R.color.red)
                        ContextCompat.getColor(root.context, R.color.red)
                    }

                    else -> {
                        tvPercent.setTextColorExt(
                            ColorsUtils.getColorConfigHexString(
                                pref.getSemanticColor(SemanticColor.YELLOW),
                                ColorShade.SHADE_500
                            )
                        )
                        ColorsUtils.getColorConfigIntColor(
                            pref.getSemanticColor(SemanticColor.YELLOW),
                            ColorShade.SHADE_500
                        )
                    }
                }
                // Assumes the bar's progress drawable is a LayerDrawable with at least two layers,
                // and any other drawable type throws ClassCastException. Layer 1 is tinted with
                // SRC_IN so it takes the chosen colour while keeping its own shape.
                val progressDrawable: Drawable = progressBar.progressDrawable
                (progressDrawable as LayerDrawable).getDrawable(1)
                    .setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN)

                // Titles are taken as they are from the item; a null item sets both texts to null.
                tvTitleCurrent.text = progress?.currentTitle
                tvTitleTarget.text = progress?.targetTitle
            }
        }
    }

}
