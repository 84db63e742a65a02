/*
 * Shows a non-cancelable alert with an optional icon, a header, a description and a single button.
 * The button tint comes from the primary color in the injected ConfigStore. Pressing the button
 * dismisses the dialog and then calls the ClickListener given to the constructor.
 */
package com.talsazo.hrd.custom.dialog.custom

import app.config.ConfigStore
import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogAlertCustomBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import org.koin.android.ext.android.inject

class DialogNewAlertCustom(private val header: String, private val description: String, private val btnText: String, private val isShowIcon: Boolean = true, private val clickListener: ClickListener): BaseBindingDialogFragment<DialogAlertCustomBinding>() {
    override fun getViewBinding(): DialogAlertCustomBinding = DialogAlertCustomBinding.inflate(layoutInflater)
    private val pref: ConfigStore by inject()

    override fun initView() {
        super.initView()

        dialog?.run {
            window?.apply {
            }
        }
        isCancelable = false

        setView()
    }

    fun setView() {
        binding.run {
            // Only visibility changes here; the drawable below is set even when the icon is
            // hidden.
            if (!isShowIcon) {
                icon.visibility = View.GONE
            }
            icon.setImageDrawableExt(R.drawable.ic_alert_with_circle_yellow)
            tvHeader.text = header
            tvDescription.text = description
            // Shows the plain text button and hides the progress variant, so the alert opens in
            // its idle state.
            btnNormalText.visibility = View.VISIBLE
            btnConfirmProgress.visibility = View.GONE
            btnNormalText.text = btnText
            btnNormalText.setBackgroundTintListExt(pref.globalColorPrimary)
            btnNormalText.setOnClickListener {
                // Dismissal is requested before the listener runs.
                dismiss()
                clickListener.onDialogNewAlertBtnClicked()
            }
        }
    }

    /**
     * Implemented by the caller to react to the one button press.
     */
    interface ClickListener {
        fun onDialogNewAlertBtnClicked()
    }
}
