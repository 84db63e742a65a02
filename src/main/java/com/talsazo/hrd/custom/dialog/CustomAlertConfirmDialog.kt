/*
 * Shows a full-screen, non-cancelable confirmation dialog with an optional title, an optional
 * detail, a cancel button and a confirm button. initView resolves one semantic color from the
 * style's theme and passes it to the body and button setup, which tint the title and the confirm
 * button with that color at the style's shades. Cancel only dismisses; confirm dismisses and then
 * runs the optional callback.
 */
package com.talsazo.hrd.custom.dialog

import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogCustomAlertConfirmBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class CustomAlertConfirmDialog(
    private val style: CustomAlertConfirmStyle,
    private val title: String? = null,
    private val detail: String? = null,
    private val btn: String? = null,
    private  val onClickListener: (() -> Unit)? = null,
): BaseBindingDialogFragment<DialogCustomAlertConfirmBinding>() {

    override fun getViewBinding(): DialogCustomAlertConfirmBinding {
        return DialogCustomAlertConfirmBinding.inflate(layoutInflater)
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    private fun setupBody(colorPrimary: String) {
        binding.tvTitle.apply {
            text = title
            // A null or empty title is hidden rather than shown blank.
            visibility = if(!title.isNullOrEmpty()) View.VISIBLE else View.GONE
            setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    colorPrimary,
                    style.titleColor
                )
            )
        }

        binding.tvDetail.apply {
            text = detail
            visibility = if(!detail.isNullOrEmpty()) View.VISIBLE else View.GONE
            setTextColorExt(R.color.text_secondary)
        }
    }

    private fun setupButton(semanticColorPrimary: String) {
        binding.btnCancel.apply {
            text = dict.getDict("cancel")
            setOnClickListener {
                dismiss()
            }
        }
        binding.btnConfirm.apply {
            // Falls back to the dictionary's "ok" text when no label was passed.
            text = this@CustomAlertConfirmDialog.btn?: dict.getDict("ok")
            setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(
                semanticColorPrimary, style.btnColor))
            setOnClickListener {
                dismiss()
                onClickListener?.invoke()
            }
        }
    }


    override fun initView() {
        super.initView()
        // Back presses and outside taps do not close it, so it is closed from its buttons.
        isCancelable = false

        val semanticColor = pref.getSemanticColor(style.theme)
        setupBody(semanticColor)
        setupButton(semanticColor)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start to stretch the dialog window to fill the screen; the ?. calls skip
        // this when there is no dialog or window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
