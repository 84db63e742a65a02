/*
 * Shows a dialog with a title, a detail message and a button label taken from the three
 * constructor strings; clicking the button dismisses it.
 */
package com.talsazo.hrd.custom.dialog.custom

import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogPointHistoryDetailBinding

class DialogGamificationDetail(

    val message: String,
    val title: String,
    val cancelText: String
): BaseBindingDialogFragment<DialogPointHistoryDetailBinding>() {

    override fun getViewBinding(): DialogPointHistoryDetailBinding {
        return DialogPointHistoryDetailBinding.inflate(layoutInflater)
    }


    override fun initView() {
        super.initView()
        setView()
        setListener()
        // With isCancelable false, the back key and taps outside do not close the dialog, so the
        // button is the only way out.
        this.isCancelable = false
    }

    fun setListener() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setView() {
        binding.tvTitleHeader.text = title
        binding.tvDetail.text = message
        binding.btnCancel.text = cancelText
    }

}
