/*
 * Shows a cancelable dialog with a header, a body text and a close button, all read from the
 * arguments Bundle that newInstance builds. initView reads the Bundle back and uses the spannable
 * body in place of the plain string when one was given. It then attaches an animation to the
 * dialog. Without arguments, the texts and the close handler stay unset.
 */
package com.talsazo.hrd.custom.dialog.custom

import animation.AnimationHelper
import android.text.SpannableStringBuilder
import android.os.Bundle
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogNameECertificateBinding

class DialogNameECertificate(): BaseBindingDialogFragment<DialogNameECertificateBinding>() {

    override fun getViewBinding(): DialogNameECertificateBinding = DialogNameECertificateBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        dialog?.run {
            window?.run {
            }
        }
        isCancelable = true

        val bundle = arguments
        if (bundle != null) {
            val header = bundle.getString(KEY_HEADER, "")
            val btnText = bundle.getString(KEY_CLOSE_TEXT, "")
            val infoSpanned = bundle.getCharSequence(KEY_INFO_SPANNABLE)
            val infoStr = bundle.getString(KEY_INFO_STRING, "")
            binding.tvTitleHeader.text = header
            // A non-null spannable always wins and keeps its styling; for example,
            // newInstance("A", "OK", null, "text") shows "text".
            val dataString = infoSpanned ?: infoStr
            binding.tvDetail.text = dataString
            binding.btnClose.text = btnText

            // Wired only inside the arguments check, so a dialog created without newInstance has
            // no close handler.
            binding.btnClose.setOnClickListener {
                dismiss()
            }
        }

        AnimationHelper.addAnimTo(dialog)


    }

    companion object {
        private const val KEY_HEADER = "KEY_HEADER"
        private const val KEY_CLOSE_TEXT = "KEY_CLOSE_TEXT"
        private const val KEY_INFO_SPANNABLE = "KEY_INFO_SPANNABLE"
        private const val KEY_INFO_STRING = "KEY_INFO_STRING"

        /**
         * Values travel in the arguments Bundle rather than in fields, so they come back when the
         * system recreates the fragment.
         */
        fun newInstance(headerText: String, closeText: String, infoSpannableString: SpannableStringBuilder? = null, infoString: String? = ""): DialogNameECertificate = DialogNameECertificate().apply {
            arguments = Bundle().apply {
                putString(KEY_HEADER, headerText)
                putString(KEY_CLOSE_TEXT, closeText)
                putCharSequence(KEY_INFO_SPANNABLE, infoSpannableString)
                putString(KEY_INFO_STRING, infoString)
            }
        }
    }

}
