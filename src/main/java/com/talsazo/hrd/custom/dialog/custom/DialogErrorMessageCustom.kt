/*
 * Shows an alert that cannot be cancelled. Its text is looked up in the injected Dictionary using
 * the given key, and it has a green info icon and an OK button that closes it.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogWaitingCustomBinding
import org.koin.android.ext.android.inject

class DialogErrorMessageCustom (val type: Int,
           val message: String) : BaseBindingDialogFragment<DialogWaitingCustomBinding>(){

    companion object {
        const val ERROR_SKILLANE = 1
    }

    val dict: Dictionary by inject()
    override fun getViewBinding(): DialogWaitingCustomBinding = DialogWaitingCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        // Back presses and taps outside cannot close the dialog, so the OK button is the only way
        // to close it.
        isCancelable = false
        setView()
        setListener()
    }

    fun setListener(){
        binding.btnOk.setOnClickListener {
            dismiss()
        }
    }

    fun setView(){
        binding.run {
            // The message is a dictionary key and is shown only for the Skillane error type
            when (type) {
                // For any type other than ERROR_SKILLANE, tvAlert keeps the text from the layout.
                ERROR_SKILLANE -> {
                    tvAlert.text = dict.getDict(message)
                }
            }
            // The icon and OK label are set for every type.
            imgAlert.setImageResource(R.drawable.ic_info_green)
            tvOk.text = dict.getDict("ok")
        }
    }

}
