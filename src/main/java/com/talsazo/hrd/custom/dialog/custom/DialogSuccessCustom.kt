/*
 * Shows a non-cancelable result dialog whose content is chosen by type. SURVEY uses dictionary
 * texts and a success icon. ERROR_CONFIG hides the icon, resets the title margins and uses Android
 * string resources. Both modes share one submit button, which dismisses the dialog and then calls
 * the listener.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogSuccessCustomBinding
import com.talsazo.hrd.util.MarginUtils
import org.koin.android.ext.android.inject

class DialogSuccessCustom(
    private val type: Int,
    private val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogSuccessCustomBinding>(){

    /**
     * These are the type values that setView handles; any other value leaves the layout's default
     * content unchanged.
     */
    companion object {
        const val SURVEY = 0
        const val ERROR_CONFIG = 1
    }

    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogSuccessCustomBinding {
        return DialogSuccessCustomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        dialog?.window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false
        }

        setView(type)
        setListener()

    }

    fun setListener(){
        // The dialog is dismissed first, then the listener is told that submit was pressed.
        binding.btnSubmit.setOnClickListener {
            dialog?.dismiss()
            clickListener.onDialogSuccessSubmitButtonClicked()
        }
    }

    fun setView(type: Int){
        when(type){
            SURVEY -> {
                binding.imgAlert.setImageResource(R.drawable.ic_dialog_success)
                binding.tvTitle.text = dict.getDict("survey_completed")
                binding.tvDetail.text = dict.getDict("survey_complete_detail")
                binding.tvSubmit.text = dict.getDict("ok")
            }
            ERROR_CONFIG -> {
                // With the image gone, tvTitle gets new margins from MarginUtils using the values
                // 0, 16, 0, 8 and the root view's context.
                binding.imgAlert.visibility = View.GONE
                MarginUtils.setViewMargins(
                    binding.root.context,
                    binding.tvTitle.layoutParams,
                    0, 16, 0, 8, binding.tvTitle
                )
                // context?.getString yields null while the fragment has no context, which sets
                // null text on these views.
                binding.tvTitle.text =  context?.getString(R.string.send_to_support_success)
                binding.tvDetail.text =  context?.getString(R.string.send_to_support_detail)
                binding.tvSubmit.text =  context?.getString(R.string.submit)
            }
        }
    }

    interface ClickListener{
        fun onDialogSuccessSubmitButtonClicked()
    }
}
