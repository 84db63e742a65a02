/*
 * Shows a dialog with a title and a description passed to the constructor, and dismisses it when
 * the close button is clicked.
 */
package com.talsazo.hrd.custom.dialog.custom

import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogInfoBinding

class DialogInfoCustom(

    val title: String,
    val description: String,

    ) : BaseBindingDialogFragment<DialogInfoBinding>() {

    override fun getViewBinding(): DialogInfoBinding {
        return DialogInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.apply {
            resultTitleTextView.text = title
            resultTextView.text = description
            // Closing only dismisses; nothing is passed back to the caller.
            closeButton.setOnClickListener { dismiss() }
        }
    }
}
