/*
 * Shows a non-cancelable warning dialog whose icon tint and submit-button styling depend on an
 * integer type. Its title, button label and body text come from the injected Dictionary. initView
 * clears the window background, then calls setView to style the views and setListener to wire the
 * two submit views. Colors arrive as strings from DataManager or ConfigStore and go through
 * Color.parseColor or the color extensions.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.config.ConfigStore
import com.talsazo.core.R as CoreR
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.DialogWarningCustomBinding
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import org.koin.android.ext.android.inject
import dictionary.Dictionary

/**
 * type picks the styling branch in setView. message is not shown as given but used as a Dictionary
 * key, so it must be a key the dictionary knows.
 */
class DialogWarningCustom(
    private val type: Int,
    private val message: String,
    private val onClickListener: ((Unit) -> Unit)? = null
) : BaseBindingDialogFragment<DialogWarningCustomBinding>() {

    private val dataManager by inject<DataManager>()
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    override fun getViewBinding(): DialogWarningCustomBinding =
        DialogWarningCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With cancel disabled, back presses and outside taps leave the dialog open, so it
            // closes through btnSubmit or tvSubmit.
            isCancelable = false
        }

        setView(type, message)
        setListener()
    }

    fun setListener() {
        binding.btnSubmit.setOnClickListener {
            // The callback runs before the dismiss, while the dialog is still showing; with a null
            // listener the click only dismisses.
            onClickListener?.invoke(Unit)
            dialog?.dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            onClickListener?.invoke(Unit)
            dialog?.dismiss()
        }
    }

    fun setView(type: Int, message: String) {
        with(binding) {
            when (type) {
                // These color values are strings, and Color.parseColor throws
                // IllegalArgumentException if the configured value cannot be parsed.
                WARNING_REGISTER -> {
                    imgAlert.setImageResource(R.drawable.ic_information_variant)
                    imgAlert.setColorFilter(
                        Color.parseColor(dataManager.loginButtonColor)
                    )
                    tvAlert.setText(dict.getDict("warning"))
                    tvSubmit.setText(dict.getDict("ok"))
                    tvSubmit.setBackgroundColorExt(dataManager.loginButtonColor)
                    tvAlertDes.setText(dict.getDict(message))
                }

                // Unlike the other branches, this one tints the button with the red resource and
                // forces white text instead of setting a background color from a string.
                WARNING_IMAGE_SIZE -> {
                    imgAlert.setImageResource(R.drawable.ic_information_variant)
                    imgAlert.setColorFilter(
                        Color.parseColor(dataManager.getRedColor())
                    )
                    tvAlert.setText(dict.getDict("warning"))
                    tvSubmit.setText(dict.getDict("ok"))
                    tvSubmit.setTextColorExt(CoreR.color.white)
                    tvSubmit.setBackgroundTintListExt(R.color.red)
                    tvAlertDes.setText(dict.getDict(message))
                }

                // Any other type (e.g. WARNING_IMAGE_UPLOAD) uses the primary color
                else -> {
                    imgAlert.setImageResource(R.drawable.ic_information_variant)
                    imgAlert.setColorFilter(
                        Color.parseColor(pref.globalColorPrimary)
                    )
                    tvAlert.setText(dict.getDict("warning"))
                    tvSubmit.setText(dict.getDict("ok"))
                    tvSubmit.setBackgroundColorExt(pref.globalColorPrimary)
                    tvAlertDes.setText(dict.getDict(message))
                }

            }
        }
    }

    companion object {
        /**
         * Only 0 and 1 have their own branches; WARNING_IMAGE_UPLOAD (2), WARNING_OTHER (3) and
         * any other value fall to the primary-color branch.
         */
        const val WARNING_REGISTER = 0
        const val WARNING_OTHER = 3
        const val WARNING_IMAGE_SIZE = 1
        const val WARNING_IMAGE_UPLOAD = 2
    }
}
