package com.talsazo.hrd.custom.dialog.custom

import android.view.View
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogConfirmCustomWithIconBinding
import org.koin.android.ext.android.inject

class DialogConfirmIconCustom(val type: Int,val textMassage: String = "", val clickListener: ClickListener) : BaseBindingDialogFragment<DialogConfirmCustomWithIconBinding>(){
    val dict: Dictionary by inject()
    val pref : ConfigStore by inject()
    override fun getViewBinding(): DialogConfirmCustomWithIconBinding
    = DialogConfirmCustomWithIconBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        // Back and outside taps are ignored, leaving the buttons as the only way out.
        isCancelable = false
        setView()
        setListener()
    }

    fun setListener() {
            binding.btnCancel.setOnClickListener {
                dismiss()
                clickListener.onDialogCancelButtonClicked()
            }

        // Only OK is debounced, so a quick double tap should not deliver onDialogOkButtonClicked
        // twice; Cancel has no such guard.
        binding.btnOk.setOnClickWithDebounce {
            dismiss()
            clickListener.onDialogOkButtonClicked(type)
        }
    }

    fun setView() = with(binding) {
        // A type outside the branches keeps these defaults, and tvAlert and tvAlertDetail stay as
        // the layout sets them.
        tvOk.text = dict.getDict("ok")
        tvCancel.text = dict.getDict("cancel")
        when(type){
            ENROLL -> {
                tvOk.text = dict.getDict("confirm")
                // textMassage fills the dictionary entry's format placeholder; the default empty
                // string gives an empty insert.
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
            // Types 8 to 10 share one pattern: a generic warning title in tvAlert, the specific
            // message in tvAlertDetail, and a "confirm" OK label.
            CANCEL_REQUEST ->{
                tvAlert.text = dict.getDict("warning")
                // Types 1 to 7 never touch tvAlertDetail, so it is made visible only here and in
                // the next two branches.
                tvAlertDetail.visibility = View.VISIBLE
                tvAlertDetail.text = dict.getDict("confirm_cancel_request")
                tvOk.text = dict.getDict("confirm")
            }
            SUBMIT_TO_APPROVE ->{
                tvAlert.text = dict.getDict("warning")
                tvAlertDetail.visibility = View.VISIBLE
                tvAlertDetail.text = dict.getDict("confirm_submit_material")
                tvOk.text = dict.getDict("confirm")
            }
            RE_UPLOAD ->{
                tvAlert.text = dict.getDict("warning")
                tvOk.text = dict.getDict("confirm")
                tvAlertDetail.visibility = View.VISIBLE
                tvAlertDetail.text = dict.getDict("warning_confirm_reupload")
            }
        }

        // Cancel uses a fixed color resource, while OK follows the primary color from the config
        // store.
        tvCancel.setTextColorExt(R.color.cancel_color)
        tvOk.setTextColorExt(pref.globalColorPrimary)
    }

    /**
     * Values 1 to 7 match those in DialogConfirmCustom, so a listener handling those types sees
     * the same numbers from either dialog; 8 to 10 exist only here.
     */
    companion object{
        const val ENROLL = 1
        const val CANCEL= 2
        const val SUBMIT= 3
        const val UPLOAD_CLEAR_ALL= 4
        const val CANCEL_REQUEST_FORM= 5
        const val SUBMIT_REQUEST_FORM= 6
        const val ENROLL_SESSION_CANCEL= 7
        const val CANCEL_REQUEST= 8
        const val SUBMIT_TO_APPROVE= 9
        const val RE_UPLOAD= 10


    }

    /**
     * onDialogOkButtonClicked receives the type the dialog was built with, letting one listener
     * tell apart several confirmations.
     */
    interface ClickListener{
        fun onDialogOkButtonClicked(type: Int)
        fun onDialogCancelButtonClicked()
    }
}
