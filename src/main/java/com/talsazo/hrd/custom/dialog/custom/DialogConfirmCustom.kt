/*
 * Shows a non-cancelable two-button confirmation whose alert and button texts come from the
 * injected dictionary, chosen by the integer type passed in. initView fills the texts first and
 * then wires the buttons. Each button closes the dialog before notifying the caller's
 * ClickListener, and the OK callback carries the same type back so one listener can serve several
 * dialog kinds.
 */
package com.talsazo.hrd.custom.dialog.custom

import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogConfirmCustomBinding
import org.koin.android.ext.android.inject

class DialogConfirmCustom(val type: Int,val textMassage: String = "", val clickListener: ClickListener) : BaseBindingDialogFragment<DialogConfirmCustomBinding>(){
    val dict: Dictionary by inject()
    val pref : ConfigStore by inject()
    override fun getViewBinding(): DialogConfirmCustomBinding
    = DialogConfirmCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // Only the two buttons can close the dialog, so the caller always gets exactly one of the
        // two callbacks.
        isCancelable = false
        setView()
        setListener()
    }

    fun setListener() {
        binding.btnCancel.setOnClickListener {
            dismiss()
            clickListener.onDialogCancelButtonClicked()
        }

        binding.btnOk.setOnClickListener {
            dismiss()
            // The type is passed back unchanged; for example a dialog built with SUBMIT reports 3.
            clickListener.onDialogOkButtonClicked(type)
        }
    }

    fun setView() = with(binding) {
        // Defaults set before the when; a type with no branch keeps "ok"/"cancel" and leaves
        // tvAlert as the layout defines it.
        tvOk.text = dict.getDict("ok")
        tvCancel.text = dict.getDict("cancel")
        when(type){
        ENROLL -> {
            tvOk.text = dict.getDict("confirm")
            // The dictionary entry is used as a format pattern with textMassage as its only
            // argument, so the entry needs a matching placeholder.
            tvAlert.text = String.format(dict.getDict("confirm_enroll_xx"),(textMassage))
        }
        CANCEL -> {
            tvAlert.text = String.format(dict.getDict("confirm_cancel_xx"),(textMassage))
        }
        SUBMIT -> {
            tvAlert.text = dict.getDict("you_will_not_edit_after_confirm")
            tvOk.text = dict.getDict("confirm")
        }
        UPLOAD_CLEAR_ALL ->{
            tvAlert.text = dict.getDict("confirm_clear_all")
            tvOk.text = dict.getDict("clear_all")
        }
        CANCEL_REQUEST_FORM ->{
            tvAlert.text = dict.getDict("confirm_cancel_request")
            tvOk.text = dict.getDict("confirm")
        }
        SUBMIT_REQUEST_FORM ->{
            tvAlert.text = dict.getDict("confirm_submit_request_form")
        }
        ENROLL_SESSION_CANCEL ->{
            tvAlert.text = dict.getDict("leave_form_warning")
            tvOk.text = dict.getDict("ok")
        }
        }

        // Colors are applied after the when, so every type gets the same button styling.
        tvCancel.setTextColorExt(R.color.cancel_color)
        tvOk.setTextColorExt(pref.globalColorPrimary)
    }

    /**
     * Values for the type argument; the when in setView matches on these.
     */
    companion object{
        const val ENROLL = 1
        const val CANCEL= 2
        const val SUBMIT= 3
        const val UPLOAD_CLEAR_ALL= 4
        const val CANCEL_REQUEST_FORM= 5
        const val SUBMIT_REQUEST_FORM= 6
        const val ENROLL_SESSION_CANCEL= 7


    }

    interface ClickListener{
        fun onDialogOkButtonClicked(type: Int)
        fun onDialogCancelButtonClicked()
    }
}
