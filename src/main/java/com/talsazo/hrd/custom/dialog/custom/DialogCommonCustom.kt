/*
 * Shows a generic non-cancelable alert with a message, a description and up to two buttons whose
 * labels and callbacks the caller supplies. setupView writes the texts, colours the OK label with
 * the given colour string and the cancel label with a fixed resource, and hides any button that
 * has no label. Each button dismisses the dialog before running its optional callback.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogCommonCustomBinding

class DialogCommonCustom(
    val message: String,
    val description: String,
    val color: String,
    val positiveText:String = "",
    val negativeText:String = "",
    val onPositive:(()-> Unit)? = null,
    val onNegative:(()-> Unit)? = null,
) : BaseBindingDialogFragment<DialogCommonCustomBinding>() {

    override fun getViewBinding(): DialogCommonCustomBinding
    = DialogCommonCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        isCancelable = false
        setupView()
    }

    fun setupView() = with(binding){
        tvAlert.text = message
        tvDescription.text = description
        tvOk.text = positiveText
        tvCancel.text = negativeText

        tvCancel.setTextColorExt(R.color.pink_700)
        tvOk.setTextColorExt(color)

        // Buttons without a label are hidden
        if(positiveText.isEmpty()) binding.btnOk.visibility = View.GONE
        if(negativeText.isEmpty()) binding.btnCancel.visibility = View.GONE

        binding.btnCancel.setOnClickListener {
            dismiss()
            onNegative?.invoke()
        }
        binding.btnOk.setOnClickListener {
            // A null onPositive leaves this click as a plain dismiss.
            dismiss()
            onPositive?.invoke()
        }
    }
}
