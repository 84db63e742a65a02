/*
 * Shows a cancelable dialog with one LearningHistory entry's ID, content name and provider, using
 * a Dictionary label for the ID, and dismisses it on the exit button.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistory
import com.talsazo.hrd.databinding.DialogLearningHistoryDetailBinding
import org.koin.android.ext.android.inject

class DialogLearningHistoryDescriptionCustom(
    private val mLearningHistory: LearningHistory
) : BaseBindingDialogFragment<DialogLearningHistoryDetailBinding>() {
    /**
     * Injected lazily through Koin.
     */
    private val dict by inject<Dictionary>()

    override fun getViewBinding(): DialogLearningHistoryDetailBinding {
        return DialogLearningHistoryDetailBinding.inflate(layoutInflater)
    }

    private fun setView() {
        // A null code still shows the label, as "<label> : " with nothing after it, while the two
        // fields below fall back to empty text.
        binding.tvId.text = String.format("%s : %s", dict.getDict("id"), mLearningHistory.code ?: "")
        binding.tvTitle.text = mLearningHistory.content_name ?: ""
        binding.tvName.text = mLearningHistory.provider ?: ""
    }

    override fun initView() {
        super.initView()

        dialog?.setCancelable(true)
        setView()
        setListener()
    }

    fun setListener() {
        binding.btnExit.setOnClickListener {
            dismiss()
        }
    }
}
