/*
 * Shows a result dialog whose title and message are looked up by key from the injected Dictionary,
 * with a close button that only dismisses it.
 */
package com.talsazo.hrd.custom.dialog.custom

import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogResultBinding
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogResultCustom : BaseBindingDialogFragment<DialogResultBinding>() {
    /**
     * Koin resolves the Dictionary lazily on first access, which happens in initView.
     */
    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogResultBinding = DialogResultBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        binding.resultTitleTextView.text = dict.getDict("result")
        binding.resultTextView.text = dict.getDict("show_details_of_the_best_round_test_results")

        binding.closeButton.setOnClickListener { dismiss() }
    }
}
