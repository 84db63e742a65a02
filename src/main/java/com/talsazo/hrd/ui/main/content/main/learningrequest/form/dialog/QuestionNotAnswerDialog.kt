/*
 * A dialog fragment telling the user that the listed questions cannot be skipped. All its texts
 * come from the injected dictionary, and the icon and OK button take the configured primary
 * colour. Its binding is created by getViewBinding and filled in initView, and OK only dismisses
 * the dialog.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog

import dictionary.Dictionary
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.DialogQuestionNotAnswerBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import org.koin.android.ext.android.inject

class QuestionNotAnswerDialog(private val questionNumber: List<Int>): BaseBindingDialogFragment<DialogQuestionNotAnswerBinding>() {
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    override fun getViewBinding() = DialogQuestionNotAnswerBinding.inflate(layoutInflater)

    override fun initView() {
        // For example, the numbers [2, 5] give the question_no text followed by " : 2,5"; an empty
        // list leaves only " : " after the label.
        binding.tvQuestionNumber.text = dict.getDict("question_no") + " : " + questionNumber.joinToString(",")
        binding.tvTitle.text = dict.getDict("cannot_skip")
        // Two dictionary entries are joined so that each appears on its own line.
        binding.tvWarning.text = dict.getDict("warning_skip_next_section") + "\n" + dict.getDict("answer_question_below")
        binding.ivWarning.setImageTintListExt(pref.getGlobalColorPrimary())
        binding.btnOk.text = dict.getDict("ok")
        binding.btnOk.setBackgroundTintListExt(pref.getGlobalColorPrimary())
        binding.btnOk.setOnClickWithDebounce {
            dismiss()
        }
    }
}
