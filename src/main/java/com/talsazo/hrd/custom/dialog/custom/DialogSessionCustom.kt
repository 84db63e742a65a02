/*
 * Shows a dialog with a session-count title and a date. The title comes from
 * MessageFormatHelper.messageChoice, which gets the dictionary's "session_unit" pattern and the
 * session number. The date string is shown as given, and the exit button dismisses the dialog.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogSessionBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.android.ext.android.inject

class DialogSessionCustom(
    val session: Int,
    val date: String
) : BaseBindingDialogFragment<DialogSessionBinding>(){

    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogSessionBinding {
        return DialogSessionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // isCancelable is set only when the dialog has a window.
        dialog?.window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = true
        }

        // textSession holds the dictionary's session_unit pattern, which messageChoice combines
        // with session to build the title.
        var textSession: String = ""
        dict.let {
            textSession = it.getDict("session_unit")
        }

        binding.tvTitle.text = MessageFormatHelper.messageChoice(
            textSession,
            session
        )

        binding.tvDate.text = date

        binding.btnExit.setOnClickListener {
            dialog?.dismiss()
        }

    }

}
