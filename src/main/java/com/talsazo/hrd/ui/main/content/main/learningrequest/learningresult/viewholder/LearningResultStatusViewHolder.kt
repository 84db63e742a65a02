/*
 * Binds one learning-result row holding a title and a pass/failed radio pair, with text from the
 * injected dictionary and tint colors from the data manager. Each bind first detaches the group
 * listener, then resets labels and the default pass selection. It adds a red asterisk when the
 * item is required and locks the pair to the stored status once the result counts as submitted.
 * Only after all of that does it reattach the listener, so only user taps reach the event
 * callback.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.databinding.VhLearningResultStatusBinding
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces.LearningResultEvent
import com.talsazo.hrd.util.FontUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class LearningResultStatusViewHolder constructor(
    private val binding: VhLearningResultStatusBinding,
    private val onLearningEvent: LearningResultEvent
) : BaseItemViewHolder<LearningResultModel>(binding.root),
    KoinComponent {

    private val dict by inject<Dictionary>()
    private val dataManager by inject<DataManager>()

    override fun fillDataNonNull(data: LearningResultModel, position: Int) {
        with(binding) {
            // Removing the listener first keeps the programmatic isChecked changes below from
            // reporting a status change on every rebind of a recycled holder.
            radioGroupLearning.setOnCheckedChangeListener(null)
            with(tvLearning) {
                // Locale.ROOT keeps the upper-casing independent of the device language.
                text = dict.getDict("learning_result_learning_status").uppercase(Locale.ROOT)
            }
            with(radioPass) {
                text = dict.getDict("pass")
                setButtonTintListExt(dataManager.getPrimaryColor())
                // Pass is selected by default on every bind, so an unsubmitted item, or one with
                // an unknown stored status, starts as pass.
                isChecked = true

                typeface = FontUtils.setTypeface(context)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.textSizeM)
                )
            }
            with(radioFailed) {
                text = dict.getDict("failed")
                setButtonTintListExt(dataManager.getPrimaryColor())

                typeface = FontUtils.setTypeface(context)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.textSizeM)
                )
            }

            // The asterisk is appended after the uppercased title has been set, so only the star
            // gets the red span and the title keeps its own color.
            if (data.isRequire) {
                val spannable = SpannableString("*")
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(dataManager.getRedColor())),
                    0,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvLearning.append(spannable)
            }

            // A submitted result is shown read-only: both buttons are disabled and the selection
            // mirrors the stored status rather than any earlier user choice.
            if (isSubmit(data.learningResult)) {
                with(radioPass) {
                    setTextColorExt(R.color.white)
                    isEnabled = false
                }
                with(radioFailed) {
                    setTextColorExt(R.color.white)
                    isEnabled = false
                }
                // Status 0 or 1 shows pass and 2 shows failed. Any other value leaves the default
                // pass selection set above.
                when (data.learningResult.learning_status) {
                    0 -> {
                        radioPass.isChecked = true
                    }
                    1 -> {
                        radioPass.isChecked = true
                    }
                    2 -> {
                        radioFailed.isChecked = true
                    }
                }
            } else {
                radioPass.isEnabled = true
                radioFailed.isEnabled = true
            }

            // Pass reports 1 and any other checked id reports 2, including -1 when the group is
            // cleared. So a stored status of 0 is never sent back through this listener.
            radioGroupLearning.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    radioPass.id -> onLearningEvent.onStatusChanged(1)
                    else -> onLearningEvent.onStatusChanged(2)
                }
            }
        }
    }

    // Already submitted when the submit button is no longer offered
    private fun isSubmit(learning: LearningResult): Boolean = !learning.is_show_submit_button

    companion object {
        /**
         * The parent is passed with attachToRoot false, so it only supplies layout params and the
         * caller attaches the inflated view.
         */
        fun create(parent: ViewGroup, onLearningEvent: LearningResultEvent): BaseItemViewHolder<LearningResultModel> =
            LearningResultStatusViewHolder(
                VhLearningResultStatusBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onLearningEvent
            )
    }

}
