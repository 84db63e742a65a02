/*
 * Binds one information-type survey question into a recycled list row: a numbered title, the
 * question name, an optional center-cropped image and a description with clickable links. bind
 * must run first, because setOptional and setView read the mQuestionForm it sets. setOptional
 * appends to the title text that bind has just written, so it has to come after bind.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.information

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeInformationBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.content.StatusBarColors
import app.content.ColorShade

class InformationViewHolder(
    val binding: VhQuestionTypeInformationBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    lateinit var mSurveySection: SurveySection
    lateinit var mQuestionForm: BaseQuestion

    /**
     * Both are resolved lazily through Koin on first use.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(mSurveySection: SurveySection, position: Int) {
        // A null list returns before mQuestionForm is set, so neither later step runs.
        if (mSurveySection.question_list == null) return
        mQuestionForm = mSurveySection.question_list!![position]

        binding.apply {
            // The position is zero-based, so position 0 of a five-item list shows the dictionary
            // word for "question" followed by 1/5.
            tvTitle.text =
                String.format("%s %d/%d", dict.getDict("question"), position + 1, mSurveySection.question_list!!.size)
            tvSubTitle.text = mQuestionForm.name
            tvSubTitle.visibility = View.VISIBLE
        }

        setOptional()

        setView()
    }

    // Marks required questions with a red asterisk after the title
    fun setOptional() {
        // Only required questions get the marker, which is a single character coloured with the
        // 500 shade of the configured red.
        if (!mQuestionForm.is_optional) {
            val redString = SpannableString("*")
            redString.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED),
                            ColorShade.SHADE_500
                        )
                    )
                ),
                0,
                redString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(redString)
        }
    }

    fun setView() {
        binding.let {
            // Both branches set the visibility, so a reused row never keeps the image state of its
            // previous question.
            if (mQuestionForm.image == null) {
                it.imgInformation.visibility = View.GONE
            } else {
                it.imgInformation.visibility = View.VISIBLE
                it.imgInformation.setImageCenterCrop(mQuestionForm.image)
            }

            // The mask applies when the text is set, so it goes first.
            it.tvContent.autoLinkMask = Linkify.ALL
            it.tvContent.text = mQuestionForm.desc
            // Without a movement method the links would be drawn but taps on them would not be
            // handled.
            it.tvContent.movementMethod = object : LinkMovementMethod() {}
        }
    }
}
