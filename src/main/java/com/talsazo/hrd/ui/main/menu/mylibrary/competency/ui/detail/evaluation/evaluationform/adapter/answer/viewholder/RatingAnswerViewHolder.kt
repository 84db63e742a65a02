/*
 * Shows one choice of a rating question in the evaluation form's answer list and reports taps on
 * it. The companion factory inflates the row layout, and the adapter then calls bind for each
 * RatingAnswer. The holder keeps no state beyond what it was built with. Colours, outline and
 * elevation come from one of three states: selected, unselected while only viewing results, and
 * unselected while answering. A tap hands the answer's rate to AssessAnswerListener, which decides
 * what becomes selected.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder

import app.config.ConfigStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhAssessFormRatingAnswerBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.RatingAnswer

class RatingAnswerViewHolder(
    private val binding: VhAssessFormRatingAnswerBinding,
    private val isViewResult: Boolean,
    private val listener: AssessAnswerListener,
    private val pref: ConfigStore
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every bind sets each styled property in all branches, so a recycled row never keeps the look
     * of the answer it showed before.
     */
    fun bind(item: RatingAnswer) = binding.run {
        tvName.text = item.name
        tvRating.text = item.rate.toString()

        // A selected rating shows white text on the primary-colour tint set below. Otherwise the
        // number is grey in view-result mode and black when answering.
        tvRating.apply {
            setTextColorExt(
                if (item.isSelected) R.color.white
                else if (isViewResult) R.color.darkGrey
                else R.color.black
            )
        }

        if (item.isSelected) {
            tvName.setTextColorExt(R.color.black)
            tvRating.setBackgroundTintListExt(pref.globalColorPrimary)
            root.setColorStrokeGradientDrawableExt(
                3,
                pref.globalColorPrimary,
                R.color.white
            )
        } else {
            // Unselected rows drop the tint. The outline colour alone tells view-result rows
            // (grey) from editable ones (lightGrey), with the same stroke width and white fill in
            // every state.
            tvRating.setBackgroundTintListExt(android.R.color.transparent)
            if (isViewResult) {
                tvName.setTextColorExt(R.color.darkGrey)
                root.setColorStrokeGradientDrawableExt(
                    3,
                    R.color.grey,
                    R.color.white
                )
            } else {
                tvName.setTextColorExt(R.color.black)
                root.setColorStrokeGradientDrawableExt(
                    3,
                    R.color.lightGrey,
                    R.color.white
                )
            }
        }

        // In view-result mode the root is disabled, so it does not respond to taps and only
        // editable forms reach the listener. The handler is still set on every bind so that it
        // carries the current item's rate.
        root.isEnabled = !isViewResult
        root.setOnClickWithDebounce {
            listener.onRatingAnswerClicked(item.rate)
        }

        // 3dp elevation for the selected rating, none otherwise
        ViewCompat.setElevation(
            root,
            if (item.isSelected)
                3 * itemView.context.resources.displayMetrics.density + 0.5f
            else 0f
        )
    }

    companion object {
        /**
         * Inflates without attaching to parent, since RecyclerView attaches rows itself.
         * isViewResult and pref stay fixed for the holder's life.
         */
        fun from(
            isViewResult: Boolean,
            listener: AssessAnswerListener,
            parent: ViewGroup,
            pref: ConfigStore
        ) = RatingAnswerViewHolder(
            binding = VhAssessFormRatingAnswerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            isViewResult = isViewResult,
            listener = listener,
            pref = pref
        )
    }
}
