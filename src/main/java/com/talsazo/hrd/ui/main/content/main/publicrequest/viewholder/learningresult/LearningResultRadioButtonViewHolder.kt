/*
 * Builds one row of a learning-result form: a pass/failed radio pair with a localized, upper-cased
 * title and a red asterisk when the field is required. All setup runs once from the constructor:
 * the row collapses to zero height unless the learning-status key is in the result's answer list.
 * Otherwise it is styled and defaulted to pass. When the result no longer shows a submit button,
 * the radios are locked and reflect the stored status, which is also written into the shared form
 * map. The caller reads the choice back as 1 or 2 through getSubmitData.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult

import dictionary.Dictionary
import app.config.ConfigStore
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.databinding.VhPublicRequestLearningResultRadioBinding
import com.talsazo.hrd.util.FontUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The formInfo map is shared with the caller, and this holder writes the learning-status booleans
 * into it. The upload listener is stored but not used in this class.
 */
class LearningResultRadioButtonViewHolder(
    private val binding: VhPublicRequestLearningResultRadioBinding,
    val mLearningResult: LearningResult,
    val formInfo: HashMap<String, Any>,
    val uploadFileListener: NewLearningResultViewHolder.UploadFileListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * These three dependencies are resolved lazily through Koin on first access, which happens
     * during the init call below.
     */
    private val dataManager by inject<DataManager>()
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * Views are filled here at construction rather than in a separate bind step. A holder
     * therefore reflects the mLearningResult it was created with.
     */
    init {
        checkViewVisible()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningResult: LearningResult,
            formInfo: HashMap<String, Any>,
            uploadFileListener: NewLearningResultViewHolder.UploadFileListener
        ): LearningResultRadioButtonViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                VhPublicRequestLearningResultRadioBinding.inflate(layoutInflater, parent, false)
            return LearningResultRadioButtonViewHolder(
                binding,
                mLearningResult,
                formInfo,
                uploadFileListener
            )
        }
    }

    /**
     * This is true when the result hides its submit button; setView treats that case as read-only.
     */
    private fun isSubmited(): Boolean {
        return !mLearningResult.is_show_submit_button
    }

    // Collapses the row when the learning status field is not part of the form
    fun checkViewVisible() {
        // Only entries equal to the key are counted, so any number of duplicates still counts as
        // present and shows the row once.
        val answerList = mLearningResult.answer_list.filter { it -> it == "learning_result_learning_status" }
        when(answerList.size) {
            0 -> {
                itemView.rootView.layoutParams.height = 0
            }
            else -> {
                setView()
            }
        }
    }

    fun setView() {
        binding.apply {
            tvLearning.text = dict.getDict("learning_result_learning_status").uppercase()
            radioPass.text = dict.getDict("pass")
            radioFailed.text = dict.getDict("failed")

            // Both buttons take the global primary color from config as their tint.
            radioPass.setButtonTintListExt(pref.getGlobalColorPrimary())
            radioFailed.setButtonTintListExt(pref.getGlobalColorPrimary())
            // Pass is the default choice; the submitted branch below may override it.
            radioPass.isChecked = true
            radioPass.typeface = FontUtils.setTypeface(itemView.context)
            radioPass.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(R.dimen.text_box_size_middle)
            )
            radioFailed.typeface = FontUtils.setTypeface(itemView.context)
            radioFailed.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(R.dimen.text_box_size_middle)
            )

            // The field is required when its key appears in require_answer_list; only that case
            // appends the star.
            val require = mLearningResult.require_answer_list.filter { it == "learning_result_learning_status" }
            when(require.size != 0) {
                true -> {
                    // The span covers the whole one-character string, so the asterisk alone takes
                    // the red color from DataManager while the title keeps its own color.
                    val defaultStar = SpannableString("*")
                    defaultStar.setSpan(
                        ForegroundColorSpan(Color.parseColor(dataManager.getRedColor())),
                        0,
                        defaultStar.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvLearning.append(defaultStar)
                }
                else -> {}
            }

            // In the submitted state, both radios are disabled and greyed so the stored status
            // cannot be changed.
            if (isSubmited()) {
                radioPass.isEnabled = false
                radioFailed.isEnabled = false
                radioPass.setTextColorExt(R.color.GreyReverse)
                radioFailed.setTextColorExt(R.color.GreyReverse)
                // 0 = none, 1 = pass, 2 = failed
                when (mLearningResult.learning_status) {
                    0 -> {
                        // For status 0, both radios are cleared, and formInfo is left without
                        // learning-status entries.
                        radioPass.isChecked = false
                        radioFailed.isChecked = false
                    }
                    1 -> {
                        radioPass.isChecked = true
                        radioFailed.isChecked = false
                        // Both flags are stored as booleans, for example pass true and fail false
                        // for status 1. Any status other than 0, 1 or 2 leaves the default pass
                        // check in place and writes nothing.
                        formInfo.put("LearningStatusSectionPass", radioPass.isChecked)
                        formInfo.put("LearningStatusSectionFail", radioFailed.isChecked)
                    }

                    2 -> {
                        radioPass.isChecked = false
                        radioFailed.isChecked = true
                        formInfo.put("LearningStatusSectionPass", radioPass.isChecked)
                        formInfo.put("LearningStatusSectionFail", radioFailed.isChecked)
                    }
                }
            }
        }
    }

    /**
     * The result comes only from the pass radio: it returns 1 when pass is checked and 2
     * otherwise, including when neither radio is checked.
     */
    fun getSubmitData(): Int {
        return when (binding.radioPass.isChecked) {
            true -> 1
            else -> 2
        }
    }
}
