/*
 * Shows one survey or form question as a row of ten score buttons (1 to 10) in a RecyclerView row
 * and reports the chosen score. Either bind stores the question, then runs setOptional,
 * setBtnScaleReset, setView and setListener in that order. All ten buttons share one highlight
 * state: each selection first whitens every button and then colours the tapped one. setView
 * restores a saved answer from formAnswer by replaying a selection, so the listener is also called
 * while binding.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.scale

import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeScaleBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScaleViewHolder(
    val binding: VhQuestionTypeScaleBinding,
    val formAnswer: HashMap<String, String>,
    val scaleClickListener: ScaleClickListener,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Set by either bind and read by setOptional, setView and the click handlers, so a bind must
     * run before any of them or the lateinit access throws.
     */
    private lateinit var mQuestionForm: BaseQuestion

    private val pref : ConfigStore by inject()
    private val dict: Dictionary by inject() // Inject the Dictionary

    /**
     * These labels do not depend on the question, so they are set once per holder rather than on
     * every bind.
     */
    init {
        binding.tvNotLikely.text = dict.getDict("not_likely") // <-- Set initial text
        binding.tvVeryLikely.text = dict.getDict("very_likely")
    }

    fun bind(mQuestionForm: BaseQuestion) {
        this.mQuestionForm = mQuestionForm
        // The title must be written before setOptional, which appends the required marker to it;
        // reversing the order would drop the marker.
        binding.tvTitle.text = mQuestionForm.name
        setOptional()
        setBtnScaleReset()
        setView()
        setListener()
    }

    /**
     * Used for survey sections: question_list must be non-null and position within it. For
     * example, position 2 of a 7-question list gives the dictionary label followed by "3/7".
     */
    fun bind(mSurveySection: SurveySection, position: Int) {
        mQuestionForm = mSurveySection.question_list!![position]
        binding.tvTitle.text = String.format(
            SURVEY_TITLE_FORMAT, dict.getDict("question"), position + 1, mSurveySection.question_list.size
        )
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.visibility = View.VISIBLE
        setOptional()
        setBtnScaleReset()
        setView()
        setListener()
    }

    /**
     * Rows are recycled, so every bind clears the previous highlight first. Each background must
     * be a GradientDrawable, or the cast throws ClassCastException.
     */
    private fun setBtnScaleReset() {
        (binding.btnScale1.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale2.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale3.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale4.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale5.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale6.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale7.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale8.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale9.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnScale10.background as GradientDrawable).setColor(Color.WHITE)
        binding.tvScale1.setTextColorExt(R.color.colorBlack)
        binding.tvScale2.setTextColorExt(R.color.colorBlack)
        binding.tvScale3.setTextColorExt(R.color.colorBlack)
        binding.tvScale4.setTextColorExt(R.color.colorBlack)
        binding.tvScale5.setTextColorExt(R.color.colorBlack)
        binding.tvScale6.setTextColorExt(R.color.colorBlack)
        binding.tvScale7.setTextColorExt(R.color.colorBlack)
        binding.tvScale8.setTextColorExt(R.color.colorBlack)
        binding.tvScale9.setTextColorExt(R.color.colorBlack)
        binding.tvScale10.setTextColorExt(R.color.colorBlack)
    }

    /**
     * Resetting first keeps exactly one button highlighted. globalColorPrimary must be a colour
     * string that Color.parseColor accepts, or it throws IllegalArgumentException. The score is
     * sent as a string together with the question id.
     */
    private fun setBtnScaleSelect(backgroundView: View, textView: TextView, score: Int) {
        setBtnScaleReset()
        (backgroundView.background as GradientDrawable).setColor(Color.parseColor(pref.globalColorPrimary))
        textView.setTextColor(Color.WHITE)
        scaleClickListener.onScaleClicked(mQuestionForm.id.toString(), score.toString())
    }

    /**
     * Each button maps to a fixed score equal to its number. The handlers read mQuestionForm when
     * clicked, so they always report the currently bound question.
     */
    fun setListener() {
        binding.btnScale1.setOnClickListener {
            setBtnScaleSelect(binding.btnScale1, binding.tvScale1, 1)
        }
        binding.btnScale2.setOnClickListener {
            setBtnScaleSelect(binding.btnScale2, binding.tvScale2, 2)
        }
        binding.btnScale3.setOnClickListener {
            setBtnScaleSelect(binding.btnScale3, binding.tvScale3, 3)
        }
        binding.btnScale4.setOnClickListener {
            setBtnScaleSelect(binding.btnScale4, binding.tvScale4, 4)
        }
        binding.btnScale5.setOnClickListener {
            setBtnScaleSelect(binding.btnScale5, binding.tvScale5, 5)
        }
        binding.btnScale6.setOnClickListener {
            setBtnScaleSelect(binding.btnScale6, binding.tvScale6, 6)
        }
        binding.btnScale7.setOnClickListener {
            setBtnScaleSelect(binding.btnScale7, binding.tvScale7, 7)
        }
        binding.btnScale8.setOnClickListener {
            setBtnScaleSelect(binding.btnScale8, binding.tvScale8, 8)
        }
        binding.btnScale9.setOnClickListener {
            setBtnScaleSelect(binding.btnScale9, binding.tvScale9, 9)
        }
        binding.btnScale10.setOnClickListener {
            setBtnScaleSelect(binding.btnScale10, binding.tvScale10, 10)
        }
    }

    /**
     * Required questions get a trailing asterisk in the configured red at shade 500. Optional ones
     * keep the plain title.
     */
    fun setOptional() {
        if (!mQuestionForm.is_optional) {
            val sb = SpannableString("*")
            sb.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.instance.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500
                        )
                    )
                ), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(sb)
        }
    }

    fun setView() {
        // Map keys are unique, so this list ends up with at most one id: the current question's.
        val listID: MutableList<String?> = ArrayList()
        for ((key) in formAnswer) {
            if (key == mQuestionForm.id.toString()) listID.add(key)
        }
        for (id in listID) {
            val value = formAnswer[id]
            if (!value.isNullOrBlank()) {
                // Only "1" to "10" select a button. Any other text, such as "0" or "11", matches
                // no branch and leaves every button reset, and null or blank values are skipped
                // before this point.
                when (value) {
                    "1" -> setBtnScaleSelect(binding.btnScale1, binding.tvScale1, 1)
                    "2" -> setBtnScaleSelect(binding.btnScale2, binding.tvScale2, 2)
                    "3" -> setBtnScaleSelect(binding.btnScale3, binding.tvScale3, 3)
                    "4" -> setBtnScaleSelect(binding.btnScale4, binding.tvScale4, 4)
                    "5" -> setBtnScaleSelect(binding.btnScale5, binding.tvScale5, 5)
                    "6" -> setBtnScaleSelect(binding.btnScale6, binding.tvScale6, 6)
                    "7" -> setBtnScaleSelect(binding.btnScale7, binding.tvScale7, 7)
                    "8" -> setBtnScaleSelect(binding.btnScale8, binding.tvScale8, 8)
                    "9" -> setBtnScaleSelect(binding.btnScale9, binding.tvScale9, 9)
                    "10" -> setBtnScaleSelect(binding.btnScale10, binding.tvScale10, 10)
                }
            }
        }
    }

    /**
     * Receives the question id and score as strings, for example ("42", "7"). It is called both on
     * taps and when setView restores a saved answer.
     */
    interface ScaleClickListener {
        fun onScaleClicked(key: String?, value: String?)
    }

    companion object {
        /**
         * Arguments are the localized label, the 1-based question position and the total count.
         */
        private const val SURVEY_TITLE_FORMAT = "%s %d/%d"
    }
}
