/*
 * Asks the user to confirm leaving the exam page, in a dialog that cannot be cancelled. The
 * warning texts come from the Dictionary, and the title and submit label use the configured
 * primary color. Cancel only closes the dialog. Submit closes it and then notifies the
 * ClickListener given to the constructor. initView sets the texts before attaching the button
 * handlers.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogExamLeaveBinding
import org.koin.android.ext.android.inject

class DialogExamLeaveCustom(
    val clickListener: ClickListener
): BaseBindingDialogFragment<DialogExamLeaveBinding>() {

    override fun getViewBinding(): DialogExamLeaveBinding = DialogExamLeaveBinding.inflate(layoutInflater)


    val dict: Dictionary by inject()
    val pref by inject<ConfigStore>()
    override fun initView() {
        super.initView()

        isCancelable = false
        setView()
        setListener()
    }

    fun setListener(){
        binding.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }
            // dismiss() is called before the callback, so the listener runs with the dialog
            // already closing.
            btnSubmit.setOnClickListener {
                dismiss()
                clickListener.onDialogExamLeaveOkButtonClicked()
            }
        }
    }

    fun setView(){
        binding.apply {
            tvTitle.text = dict.getDict("warning")
            // Only the title and confirm label follow pref.globalColorPrimary; the cancel label
            // uses a fixed resource color.
            tvTitle.setTextColorExt(pref.globalColorPrimary)
            tvMessage.text = dict.getDict("leave_page_warning")
            tvCancel.text = dict.getDict("cancel")
            tvSubmit.text = dict.getDict("ok")
            tvCancel.setTextColorExt(R.color.ic_audio)
            tvSubmit.setTextColorExt(pref.globalColorPrimary)
        }
    }

    /**
     * The host receives the confirm action through this interface.
     */
    interface ClickListener{
        fun onDialogExamLeaveOkButtonClicked()
    }
}
