/*
 * Shows a warning that lists the sessions that could not be enrolled because they are fully
 * reserved, taken from an EnrollSessionErrorResponse. initView sets up the window first, then
 * setView fills the OK label and the bulleted list, and setListener wires the OK button. That
 * button dismisses the dialog and then notifies the caller through ClickListener.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.data.model.response.error.EnrollSessionErrorResponse
import com.talsazo.hrd.databinding.DialogSessionWarningCustomBinding
import org.koin.android.ext.android.inject

class DialogSessionEnrollWarningCustom(
    private val mSessionError: EnrollSessionErrorResponse,
    private val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogSessionWarningCustomBinding>(){

    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogSessionWarningCustomBinding {
        return DialogSessionWarningCustomBinding.inflate(layoutInflater)
    }

    private fun setView(mSessionError: EnrollSessionErrorResponse) {
        binding.tvOk.text = dict.getDict("ok")
        // Each session adds one line of the form "• name\n". For sessions A and B the text is "•
        // A\n• B\n", and an empty list gives empty text.
        var session = ""
        for (i in mSessionError.session_fully_reserved_list){
            session += String.format("• %s\n", i.name)
        }
        binding.tvAlertSessionList.text = session
    }

    override fun initView() {
        super.initView()
        dialog?.window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back and outside taps do not close the dialog, so the OK button is the user's way
            // out and the callback runs.
            isCancelable = false
        }

        setView(mSessionError)
        setListener()

    }

    fun setListener(){
        // The dialog is dismissed before the listener is called, so the host reacts with the
        // warning already closing.
        binding.btnOk.setOnClickListener {
            dialog?.dismiss()
            clickListener.onDialogEnrollWarningButtonClicked()
        }
    }

    /**
     * The host implements this to continue after the user acknowledges the warning.
     */
    interface ClickListener{
        fun onDialogEnrollWarningButtonClicked()
    }

}
