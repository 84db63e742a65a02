/*
 * Shows a result dialog for the forgot-password and reset-password flows, and type picks the icon
 * and texts. The user can't cancel it, so the return-to-login button is the only way out. That
 * button dismisses the dialog and then tells ClickListener.
 */
package com.talsazo.hrd.custom.dialog.custom

import app.config.ConfigStore
import dictionary.Dictionary
import android.graphics.Color
import androidx.core.view.isVisible
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogPasswordCustomBinding
import org.koin.android.ext.android.inject

class DialogPasswordCustom(private val type: Int, private val email: String?, private var clickListener: ClickListener)
    : BaseBindingDialogFragment<DialogPasswordCustomBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    companion object {
        val FORGOT = 1
        val RESET = 2
    }

    override fun getViewBinding(): DialogPasswordCustomBinding =
            DialogPasswordCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        dialog?.window
        // Back presses and outside taps can't close the dialog, so btnReturnToLogin is the only
        // exit.
        this.isCancelable = false
        setView(type, email)
        setListener()
    }

    fun setListener() {
        binding.btnReturnToLogin.setOnClickListener {
            this.dismiss()
            // dismiss runs before the callback, so the listener acts after the dialog has been
            // asked to close.
            clickListener.onDialogSubmitButtonClicked()
        }
    }

    fun setView(type: Int, email: String?) {
        // A type other than FORGOT (1) or RESET (2) leaves the icon and texts as the layout sets
        // them, but the button still works.
        if (type == FORGOT) {
            binding.imgAlert.setImageResource(R.drawable.ic_send)
            // Color.parseColor throws IllegalArgumentException if globalColorPrimary is not a
            // parsable colour string.
            binding.imgAlert.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            binding.tvAlert.text = dict.getDict("check_your_email")
            // The dictionary template is filled with email. With a %s specifier, a null email
            // prints as "null".
            binding.tvAlertSuggest.text = String.format(dict.getDict("check_your_email_suggest"),
                email)
            binding.tvAlertSuggest.isVisible = true
            binding.tvReturnToLogin.text = dict.getDict("return_login")
        } else if (type == RESET) {
            // This branch leaves tvAlertSuggest's visibility and the icon's colour filter as the
            // layout sets them.
            binding.imgAlert.setImageResource(R.drawable.ic_complete_chang_password)
            binding.tvAlert.text = dict.getDict("complete_changed_password")
            binding.tvReturnToLogin.text = dict.getDict("return_login")
        }
    }

    interface ClickListener {
        fun onDialogSubmitButtonClicked()
    }

}
