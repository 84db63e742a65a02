/*
 * Shows a non-cancelable confirmation dialog for a delete action, with wording picked by the type
 * passed in and looked up in the injected dictionary. initView makes the window background
 * transparent, fills the text for that type, then wires the buttons. Confirm dismisses and then
 * notifies the listener, while cancel only dismisses.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogDeleteCustomBinding
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogDeleteCustom(
    private val type: Int,
    private val listener: ClickListener
) : BaseBindingDialogFragment<DialogDeleteCustomBinding>() {
    companion object {
        /**
         * These constants are the accepted values for type; setView matches on them.
         */
        const val COMMENT_LIVE = 0
        const val REQUEST_FORM_LEARNER = 1
    }
    private val dict by inject<Dictionary>()
    override fun getViewBinding() = DialogDeleteCustomBinding.inflate(layoutInflater)
    override fun initView() {
        super.initView()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.isCancelable = false
        setView(type)
        setListener()
    }

    fun setListener() {
        binding.btnOk.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener's work happens
            // after the dialog is gone.
            dialog?.dismiss()
            listener.onDialogDeleteConfirmButtonClicked()
        }
        binding.btnCancel.setOnClickListener {
            dialog?.dismiss();
        }
    }

    fun setView(type: Int) {
        with(binding) {
            // A type matching neither constant leaves the title and detail text as the layout
            // defines them, but the button labels below are still set.
            when(type) {
                COMMENT_LIVE -> {
                    tvTitle.text = dict.getDict("delete_comment")
                    tvDetail.text = dict.getDict("are_you_sure_to_delete_this_comment")
                }
                REQUEST_FORM_LEARNER -> {
                    // The "learner" entry is lowercased and passed as the format argument into the
                    // "confirm_remove_xx" text, and the detail line is hidden because the title
                    // carries the whole message.
                    tvTitle.text = String.format(dict.getDict("confirm_remove_xx"), dict.getDict("learner").lowercase())
                    tvDetail.visibility = View.GONE
                }
            }

            tvOk.text = dict.getDict("confirm")
            tvCancel.text = dict.getDict("cancel")
        }
    }


    interface ClickListener {
        fun onDialogDeleteConfirmButtonClicked()
    }

}
