/*
 * Shows a full-screen, non-cancelable alert with a header background and logo, a title, an
 * optional detail, a confirm button and an optional cancel button. initView fills the header from
 * the style, then the body, then the buttons. Confirm dismisses and then runs the optional
 * callback; cancel only dismisses.
 */
package com.talsazo.hrd.custom.dialog

import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogCustomAlertBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class CustomAlertDialog(
    private val style: CustomAlertDialogStyle,
    private val title: String,
    private val detail: String? = null,
    private val btn: String? = null,
    private val btnCancelText: String? = null,
    private  val onClickListener: (() -> Unit)? = null
): BaseBindingDialogFragment<DialogCustomAlertBinding>() {

    override fun getViewBinding(): DialogCustomAlertBinding {
        return DialogCustomAlertBinding.inflate(layoutInflater)
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    private fun setupBody(colorPrimary: String) {
        binding.tvTitle.apply {
            text = title
            // The title color comes from the RED semantic color at the style's title shade,
            // whatever the style's theme.
            setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), style.titleColor))
        }

        binding.tvDetail.apply {
            text = detail
            // Detail is hidden when null or empty.
            visibility = if(!detail.isNullOrEmpty()) View.VISIBLE else View.GONE
            setTextColorExt(R.color.text_secondary)
        }
    }

    private fun setupButton(semanticColorPrimary: String) {
        binding.btnConfirm.apply {
            text = this@CustomAlertDialog.btn?: dict.getDict("ok")
            // The button tint is based on the global primary color rather than the semantic color
            // passed in.
            setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, style.btnColor))
            setOnClickListener {
                dismiss()
                onClickListener?.invoke()
            }
        }
        binding.btnCancel.apply {
            text = btnCancelText
            // The cancel button only appears when a label is given, so by default confirm is the
            // sole button.
            visibility = if(!btnCancelText.isNullOrEmpty()) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
            }
        }

    }

    private fun setupHeader() {
        // Both images come from the style, so each style supplies its own background and icon
        // resources.
        binding.imgBackground.setImageResource(style.background)
        binding.imgLogo.setImageResource(style.icon)
    }

    override fun initView() {
        super.initView()
        isCancelable = false

        val semanticColor = pref.getSemanticColor(style.theme)

        setupHeader()
        setupBody(semanticColor)
        setupButton(semanticColor)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
