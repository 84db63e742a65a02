/*
 * Shows a non-cancelable, full-screen alert whose icon, title color and button tint come from a
 * CustomAlertDialogStyle. initView turns the style's theme into a theme string through the
 * injected config store, then hands it to body and button setup, which combine it with the style's
 * shades to get hex colors.
 */
package com.talsazo.hrd.custom.dialog

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogAlertUploadBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.ColorsUtils
import org.koin.android.ext.android.inject

class CustomAlertWarningDialog(
    private val style: CustomAlertDialogStyle,
    private val title: String,
    private val detail: String? = null,
    private val btn: String? = null,
    private val onClickListener: (() -> Unit)? = null
) : BaseBindingDialogFragment<DialogAlertUploadBinding>() {
    override fun getViewBinding(): DialogAlertUploadBinding {
        return DialogAlertUploadBinding.inflate(layoutInflater)
    }

    /**
     * Koin's inject is lazy, so pref and dict are resolved on first use inside initView.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    private fun setupBody(configRandomTheme: String): TextViewCustom {
        binding.tvTitle.text = title
        binding.tvTitle.setTextColorExt(ColorsUtils.getColorConfigHexString(configRandomTheme, style.titleColor))

        val tvDetail = binding.tvDetail
        tvDetail.text = detail
        // A null or empty detail hides the view entirely instead of leaving blank space.
        tvDetail.visibility = if (detail.isNullOrEmpty()) View.GONE else View.VISIBLE

        tvDetail.setTextColorExt(R.color.grey13)

        return tvDetail

    }

    private fun setupButton(configRandomTheme: String): TextViewCustom {
        val btnConfirm = binding.btnConfirm
        // Only a null btn falls back to the dictionary's "ok" entry; an empty string is shown as
        // given.
        btnConfirm.text = btn ?: dict.getDict("ok")

        btnConfirm.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(configRandomTheme, style.btnColor))

        btnConfirm.setOnClickListener {
            // The dialog is dismissed first, then the optional callback runs.
            dismiss()
            onClickListener?.invoke()
        }

        return btnConfirm
    }

    private fun setupHeader() {
        binding.icon.setImageResource(style.icon)
    }

    override fun initView() {
        super.initView()

        // Back press and outside taps no longer close it, so only the button dismisses the dialog.
        this.isCancelable = false

        val configRandomTheme = pref.getSemanticColor(style.theme)

        setupHeader()

        setupBody(configRandomTheme)
        setupButton(configRandomTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
