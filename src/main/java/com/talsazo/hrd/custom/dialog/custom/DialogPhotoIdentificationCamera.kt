/*
 * Explains why camera access is needed before the app asks for it. The user can't dismiss it
 * without a button. countAllowClick picks the content. On early attempts it shows an allow button.
 * After that it shows a settings button with different wording. Each button dismisses the dialog
 * and then calls the matching ClickListener method, so the caller decides what happens next.
 */
package com.talsazo.hrd.custom.dialog.custom

import app.config.ConfigStore
import dictionary.Dictionary
import androidx.core.view.isVisible
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.DialogPhotoIdentificationCamera1Binding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import org.koin.android.ext.android.inject

class DialogPhotoIdentificationCamera(
    private val countAllowClick: Int,
    private val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogPhotoIdentificationCamera1Binding>() {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    override fun getViewBinding(): DialogPhotoIdentificationCamera1Binding =
        DialogPhotoIdentificationCamera1Binding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        dialog?.window
        this.isCancelable = false

        setView()
    }

    fun setView() {
        binding.apply {
            tvTitle.setText(dict.getDict("camera_allow_popup1"))
            tvDesc.setText(dict.getDict("camera_allow_popup2_1"))
            // setText followed by append gives a two-line description: the first dictionary entry,
            // a newline, then the second.
            tvDesc.append("\n" + dict.getDict("camera_allow_popup2_2"))
            tvConfirmBtn.setText(dict.getDict("allow"))
            tvSetting.setText(dict.getDict("mobile_setting_button"))

            tvConfirmBtn.setTextColorExt(2131100485)
            tvConfirmBtn.setBackgroundResource(2131230849)
            tvConfirmBtn.setBackgroundTintListExt(pref.globalColorPrimary)

            tvSetting.setTextColorExt(2131100485)
            tvSetting.setBackgroundResource(2131230849)
            tvSetting.setBackgroundTintListExt(pref.globalColorPrimary)

            // After the first refusal, point the user to the system settings instead
            if (countAllowClick > 1) {
                // With countAllowClick of 2 or more, the title and description texts set above are
                // replaced and only btnSetting is shown.
                btnConfirmProgress.isVisible = false
                btnSetting.isVisible = true
                tvTitle.setText(dict.getDict("mobile_setting_popup1"))
                tvDesc.setText(dict.getDict("mobile_setting_popup2_1"))
                tvDesc.append("\n" + dict.getDict("mobile_setting_popup2_2"))
            } else {
                // A count of 1, 0 or below keeps the allow wording and shows only
                // btnConfirmProgress.
                btnConfirmProgress.isVisible = true
                btnSetting.isVisible = false
            }
        }
        // Both listeners are always attached, but isVisible = false makes a button GONE, so only
        // the shown button can be tapped.
        binding.btnConfirmProgress.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the caller is told, so the caller's follow-up runs
            // with this dialog already closing.
            clickListener.onAllowClicked()
        }
        binding.btnSetting.setOnClickListener {
            dismiss()
            clickListener.onSettingClicked()
        }
    }

    interface ClickListener {
        fun onAllowClicked()
        fun onSettingClicked()
    }

}
