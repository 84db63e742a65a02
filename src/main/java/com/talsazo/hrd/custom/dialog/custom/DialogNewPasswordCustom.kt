/*
 * Shows a non-cancelable result dialog after a forgot-password or password-reset flow, picking
 * image, texts and colors by the type constant given at construction. Texts come from the injected
 * Dictionary and colors from ConfigStore and DataManager. Its one return button dismisses the
 * dialog and then calls the listener. For RESET_WITH_COUNTDOWN_TIME, a three-step DateTimeUtils
 * countdown rewrites that button's label and on completion clicks the same button, so timed and
 * manual exits share one path.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.DialogNewPasswordCustomBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.DateTimeUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogNewPasswordCustom(private val type:Int,private val email:String?, private val clickListener: ClickListener):BaseBindingDialogFragment<DialogNewPasswordCustomBinding>(){
    /**
     * Any type other than these three leaves the layout as inflated in setView, though the return
     * button still works.
     */
    companion object {
        val FORGOT = 1
        val RESET = 2
        val RESET_WITH_COUNTDOWN_TIME = 3
    }
    override fun getViewBinding(): DialogNewPasswordCustomBinding {
        return DialogNewPasswordCustomBinding.inflate(layoutInflater)
    }
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    override fun initView() {
        super.initView()
        val param = dialog?.window
        // Back presses and outside taps cannot close it; the return button or the countdown must.
        setCancelable(false)
        // The countdown starts inside setView but ends with performClick, which relies on
        // setListener having attached the handler by then.
        setView(type, email)
        setListener()
    }

    fun setListener(){
        binding.btnReturnToLogin.setOnClickListener {
            // Only the timed type ever starts the shared countdown, so only it needs stopping
            // here.
            if (type == RESET_WITH_COUNTDOWN_TIME) {
                DateTimeUtils.stopTimeCountDown()
            }
            // Dismisses before notifying, so the listener runs after the dialog is already
            // closing.
            dismiss()
            clickListener.onDialogSubmitButtonClicked()
        }
    }
    fun setView(type:Int,email:String?){
        if(type == FORGOT){
            binding.imgAlert.setImageResource(R.drawable.new_mail)
            // The mail icon takes the primary color from config; Color.parseColor throws
            // IllegalArgumentException on a malformed color string.
            binding.imgAlert.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            binding.tvStatus.text = dict.getDict("check_your_email")
            binding.tvAlert.visibility = View.GONE
            binding.tvAlertSuggest.text =
                String.format(dict.getDict("check_your_email_suggest"),email)
            binding.tvAlertSuggest.visibility = View.VISIBLE
            binding.btnReturnToLogin.apply {
                setBackgroundTintListExt(dataManager.loginButtonColor)
            }
            binding.tvSubmit.apply {
                setTextColorExt(dataManager.loginButtonTextColor)
            }
            binding.tvSubmit.text = dict.getDict("return_login")
        }else if(type == RESET){
            binding.tvAlert.visibility = View.VISIBLE
            binding.tvStatus.text = dict.getDict("complete")
            binding.tvStatus.apply {
                // Unlike the timed variant, plain RESET also colors the status and alert text with
                // loginTextColor.
                setTextColorExt(dataManager.loginTextColor)
            }
            binding.imgAlert.setImageResource(R.drawable.icon_check_hrd)
            // The success check uses a fixed tint rather than a configured color.
            binding.imgAlert.setColorFilter(Color.parseColor("#009688"))
            binding.tvAlert.text = dict.getDict("complete_changed_password")
            binding.tvAlert.apply {
                setTextColorExt(dataManager.loginTextColor)
            }
            binding.btnReturnToLogin.apply {
                setBackgroundTintListExt(dataManager.loginButtonColor)
            }
            binding.tvSubmit.apply {
                setTextColorExt(dataManager.loginButtonTextColor)
            }
            binding.tvSubmit.text = dict.getDict("return_login")
        }else if(type == RESET_WITH_COUNTDOWN_TIME){
            binding.tvAlert.visibility = View.VISIBLE
            binding.tvStatus.text = dict.getDict("complete")
            binding.imgAlert.setImageResource(R.drawable.icon_check_hrd)
            binding.imgAlert.setColorFilter(Color.parseColor("#009688"))
            binding.tvAlert.text = dict.getDict("complete_changed_password")

            binding.btnReturnToLogin.apply {
                setBackgroundTintListExt(dataManager.loginButtonColor)
            }
            binding.tvSubmit.apply {
                setTextColorExt(dataManager.loginButtonTextColor)
            }
            binding.tvSubmit.text = dict.getDict("return_login")
            // Passes the count 3, the label view and a "%s (%d)" template with the return text;
            // the trailing lambda stops the countdown and clicks the return button, reusing
            // setListener's dismiss-and-notify path.
            DateTimeUtils.startTimeCountDown(dataManager,3,binding.tvSubmit,"%s (%d)",dict.getDict("return_login")){
                DateTimeUtils.stopTimeCountDown()
                binding.btnReturnToLogin.performClick()
            }
        }
    }

    /**
     * An empty default body lets callers implement the listener without overriding anything.
     */
    interface ClickListener {
        fun onDialogSubmitButtonClicked(){}
    }
}
