/*
 * Renders one rating question as eleven score buttons, 0 to 10, and reports the picked score
 * through RatingClickListener. Either bind overload stores the question in mQuestionForm, fills
 * the title, then runs the same helper chain: required marker, visible score range, colour reset,
 * restore of a saved answer from formAnswer, and click wiring. Every helper and click lambda reads
 * mQuestionForm, so bind must run before any of them. Every selection, whether tapped or restored,
 * goes through setBtnRatingSelect, which clears all highlights, highlights one button and notifies
 * the listener.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.rating

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeRatingBinding
import com.talsazo.hrd.extension.visible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * formAnswer is only read here, by setView, with question ids as keys and score strings as values;
 * ratingClickListener receives every selection.
 */
class RatingViewHolder(
    val binding: VhQuestionTypeRatingBinding,
    val formAnswer: HashMap<String, String>,
    val ratingClickListener: RatingClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    companion object {
        /**
         * Fills the survey title as dictionary word, one-based question number, then list size;
         * for example, position 2 in a five-question list gives the word followed by "3/5".
         */
        private const val SURVEY_TITLE_FORMAT = "%s %d/%d"
    }

    /**
     * Both arguments are passed as strings: the question id via toString and the score from 0 to
     * 10 as decimal text.
     */
    interface RatingClickListener {
        fun onRatingClicked(key: String?, value: String?)
    }

    /**
     * Set by either bind before any helper runs; calling setOptional, setView or setListener
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mQuestionForm: BaseQuestion
    /**
     * Both dependencies are resolved lazily through Koin on first use, so pref is first read when
     * a colour is needed and dict only in the survey bind.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    fun bind(mQuestionForm: BaseQuestion) {
        this.mQuestionForm = mQuestionForm
        // The title must be assigned before setOptional, because that method appends to the
        // current text; assigning afterwards would drop the asterisk.
        binding.tvTitle.text = mQuestionForm.name
        // Visibility is set before the reset and restore so a restored selection is applied to the
        // range already in place.
        setOptional()
        setEnableBtnRatingScore()
        setBtnRatingReset()
        setView()
        setListener()
    }

    /**
     * position is the zero-based index into the section's question_list; it must be below the list
     * size or the lookup throws.
     */
    fun bind(mSurveySection: SurveySection, position: Int) {
        // A null question_list throws here through the non-null assertion.
        val questionList = mSurveySection.question_list!!
        mQuestionForm = questionList[position]
        // String.format uses the default locale, so the digits follow the device's number
        // formatting.
        binding.tvTitle.text = String.format(
            SURVEY_TITLE_FORMAT,
            dict.getDict("question"),
            position + 1,
            mSurveySection.question_list!!.size
        )
        // The question name moves to the subtitle in this variant, while the title holds the
        // numbered heading.
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.visible()
        // Same helper order as the single-question bind, so both variants end in the same visual
        // state.
        setOptional()
        setEnableBtnRatingScore()
        setBtnRatingReset()
        setView()
        setListener()
    }

    /**
     * Each background is cast to GradientDrawable, so every button in the layout must use such a
     * drawable or this throws ClassCastException.
     */
    private fun setBtnRatingReset() {
        (binding.btnRating0.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating1.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating2.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating3.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating4.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating5.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating6.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating7.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating8.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating9.background as GradientDrawable).setColor(Color.WHITE)
        (binding.btnRating10.background as GradientDrawable).setColor(Color.WHITE)

        // Text colours go back to the black resource, undoing the white text that
        // setBtnRatingSelect gives the selected score.
        binding.tvRating0.setTextColorExt(R.color.sdBlack)
        binding.tvRating1.setTextColorExt(R.color.sdBlack)
        binding.tvRating2.setTextColorExt(R.color.sdBlack)
        binding.tvRating3.setTextColorExt(R.color.sdBlack)
        binding.tvRating4.setTextColorExt(R.color.sdBlack)
        binding.tvRating5.setTextColorExt(R.color.sdBlack)
        binding.tvRating6.setTextColorExt(R.color.sdBlack)
        binding.tvRating7.setTextColorExt(R.color.sdBlack)
        binding.tvRating8.setTextColorExt(R.color.sdBlack)
        binding.tvRating9.setTextColorExt(R.color.sdBlack)
        binding.tvRating10.setTextColorExt(R.color.sdBlack)
    }

    /**
     * Resetting first keeps at most one button highlighted: picking 7 after 3 whitens 3 before 7
     * is coloured.
     */
    private fun setBtnRatingSelect(backgroundView: View, textView: TextView, score: Int) {
        setBtnRatingReset()
        (backgroundView.background as GradientDrawable).setColor(Color.parseColor(pref.globalColorPrimary))
        // White text contrasts with the primary-colour fill set on the background just above.
        textView.setTextColor(Color.WHITE)
        // The listener fires on every call, including restores from setView during bind, so it
        // also hears the saved value again each time the row is bound.
        ratingClickListener.onRatingClicked(mQuestionForm.id.toString(), score.toString())
    }

    // Hides the buttons above value_max and below value_min
    private fun setEnableBtnRatingScore() {
        // Every button is made visible first, so the visible range depends only on this
        // question. A value_max of 10, or any
        // value outside 0..9, hides nothing at the top. For example, value_min 1 with value_max 5
        // leaves buttons 1 to 5 visible.
        listOf(
            binding.btnRating0, binding.btnRating1, binding.btnRating2, binding.btnRating3,
            binding.btnRating4, binding.btnRating5, binding.btnRating6, binding.btnRating7,
            binding.btnRating8, binding.btnRating9, binding.btnRating10
        ).forEach { it.visibility = View.VISIBLE }
        // Values from 0 to 9 hide every button above that number, and 0 hides them all; with
        // value_max 3 only buttons 0 to 3 stay visible.
        when (mQuestionForm.value_max) {
            0 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            1 -> {
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            2 -> {
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            3 -> {
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            4 -> {
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            5 -> {
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            6 -> {
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            7 -> {
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            8 -> {
                binding.btnRating9.visibility = View.GONE
                binding.btnRating10.visibility = View.GONE
            }
            9 -> {
                binding.btnRating10.visibility = View.GONE
            }
        }
        // Values from 1 to 10 hide every button below that number; 0, negatives and anything above
        // 10 leave the lower end visible. If value_min exceeds value_max, both blocks together
        // hide everything, for example min 5 and max 3.
        when (mQuestionForm.value_min) {
            1 -> {
                binding.btnRating0.visibility = View.GONE
            }
            2 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
            }
            3 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
            }
            4 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
            }
            5 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
            }
            6 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
            }
            7 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
            }
            8 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
            }
            9 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
            }
            // With value_min 10 only button 10 can stay visible, and only when value_max is 10 or
            // outside 0 to 9.
            10 -> {
                binding.btnRating0.visibility = View.GONE
                binding.btnRating1.visibility = View.GONE
                binding.btnRating2.visibility = View.GONE
                binding.btnRating3.visibility = View.GONE
                binding.btnRating4.visibility = View.GONE
                binding.btnRating5.visibility = View.GONE
                binding.btnRating6.visibility = View.GONE
                binding.btnRating7.visibility = View.GONE
                binding.btnRating8.visibility = View.GONE
                binding.btnRating9.visibility = View.GONE
            }
        }
    }

    /**
     * Called on every bind; setOnClickListener replaces the previous handler, so handlers do not
     * pile up on recycled rows. Hidden buttons keep their handler but cannot be tapped while GONE.
     */
    fun setListener() {
        // Each lambda passes its own background, label and score, and reads mQuestionForm only at
        // click time, so the id reported is that of the question bound last.
        binding.btnRating0.setOnClickListener {
            setBtnRatingSelect(binding.btnRating0, binding.tvRating0, 0)
        }
        binding.btnRating1.setOnClickListener {
            setBtnRatingSelect(binding.btnRating1, binding.tvRating1, 1)
        }
        binding.btnRating2.setOnClickListener {
            setBtnRatingSelect(binding.btnRating2, binding.tvRating2, 2)
        }
        binding.btnRating3.setOnClickListener {
            setBtnRatingSelect(binding.btnRating3, binding.tvRating3, 3)
        }
        binding.btnRating4.setOnClickListener {
            setBtnRatingSelect(binding.btnRating4, binding.tvRating4, 4)
        }
        binding.btnRating5.setOnClickListener {
            setBtnRatingSelect(binding.btnRating5, binding.tvRating5, 5)
        }
        binding.btnRating6.setOnClickListener {
            setBtnRatingSelect(binding.btnRating6, binding.tvRating6, 6)
        }
        binding.btnRating7.setOnClickListener {
            setBtnRatingSelect(binding.btnRating7, binding.tvRating7, 7)
        }
        binding.btnRating8.setOnClickListener {
            setBtnRatingSelect(binding.btnRating8, binding.tvRating8, 8)
        }
        binding.btnRating9.setOnClickListener {
            setBtnRatingSelect(binding.btnRating9, binding.tvRating9, 9)
        }
        binding.btnRating10.setOnClickListener {
            setBtnRatingSelect(binding.btnRating10, binding.tvRating10, 10)
        }
    }

    /**
     * The asterisk is appended only for non-optional questions; since each bind sets the title
     * text again first, rebinding does not stack asterisks.
     */
    fun setOptional() {
        if (!mQuestionForm.is_optional) {
            val optionalText = SpannableString("*")
            // The colour is the red semantic colour at shade 500 turned into a hex string;
            // Color.parseColor throws if that string is not a valid colour.
            optionalText.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED),
                            ColorShade.SHADE_500
                        )
                    )
                ), 0, optionalText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // append keeps the existing title text and adds the coloured asterisk after it, so the
            // span covers only that one character.
            binding.tvTitle.append(optionalText)
        }
    }

    fun setView() {
        // Null labels become empty strings so a recycled row does not keep a previous question's
        // labels.
        binding.tvLabelMin.text = mQuestionForm.label_min ?: ""
        binding.tvLabelMax.text = mQuestionForm.label_max ?: ""
        // Map keys are unique, so this filter yields at most one key, the one equal to the
        // question id as a string.
        val answerKeys = formAnswer.keys.toList()
            .filter { s -> s == mQuestionForm.id.toString() }
        answerKeys.forEach {
            // Blank or missing answers select nothing, leaving every button in the reset state.
            if (!formAnswer[it].isNullOrBlank()) {
                // Only the exact strings "0" to "10" select a button; any other value, such as
                // "11" or " 5", matches no branch and leaves nothing selected. A saved score
                // outside the visible range still selects its hidden button and is reported to the
                // listener.
                formAnswer[it]?.let { ans ->
                    when (ans) {
                        "0" -> setBtnRatingSelect(binding.btnRating0, binding.tvRating0, 0)
                        "1" -> setBtnRatingSelect(binding.btnRating1, binding.tvRating1, 1)
                        "2" -> setBtnRatingSelect(binding.btnRating2, binding.tvRating2, 2)
                        "3" -> setBtnRatingSelect(binding.btnRating3, binding.tvRating3, 3)
                        "4" -> setBtnRatingSelect(binding.btnRating4, binding.tvRating4, 4)
                        "5" -> setBtnRatingSelect(binding.btnRating5, binding.tvRating5, 5)
                        "6" -> setBtnRatingSelect(binding.btnRating6, binding.tvRating6, 6)
                        "7" -> setBtnRatingSelect(binding.btnRating7, binding.tvRating7, 7)
                        "8" -> setBtnRatingSelect(binding.btnRating8, binding.tvRating8, 8)
                        "9" -> setBtnRatingSelect(binding.btnRating9, binding.tvRating9, 9)
                        "10" -> setBtnRatingSelect(binding.btnRating10, binding.tvRating10, 10)
                    }
                }
            }
        }
    }
}
