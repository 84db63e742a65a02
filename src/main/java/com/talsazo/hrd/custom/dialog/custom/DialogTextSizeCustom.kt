/*
 * Shows a text-size dialog with two controls. Add sends +2 and reduce sends -2 to the host through
 * ClickListener.onTextSizeChange. The dialog stays open after each tap so the user can step the
 * size several times, and dialogDismiss lets the caller close it.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogTextSizeBinding

class DialogTextSizeCustom(
    private val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogTextSizeBinding>(){

    override fun getViewBinding(): DialogTextSizeBinding {
        return DialogTextSizeBinding.inflate(layoutInflater)
    }

    /**
     * Dismisses only when the dialog exists and is showing; otherwise it does nothing.
     */
    fun dialogDismiss() {
        if (dialog != null && dialog!!.isShowing) {
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
    }

    override fun initView() {
        super.initView()
        dialog?.window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = true
        }

        setListener()

    }

    fun setListener(){
        // The values are signed steps; the host decides how to apply them to the text size.
        binding.layoutAdd.setOnClickListener {
            clickListener.onTextSizeChange(2)
        }
        binding.layoutReduce.setOnClickListener {
            clickListener.onTextSizeChange(-2)
        }
    }

    /**
     * type carries the step, which this dialog sends as either 2 or -2.
     */
    interface ClickListener{
        fun onTextSizeChange(type: Int)
    }

}
