/*
 * Shows a cancelable information dialog with a header, an optional icon, a body text and a close
 * button that dismisses it, then applies an opening animation through AnimationHelper.
 */
package com.talsazo.hrd.custom.dialog.custom

import animation.AnimationHelper
import android.text.SpannableStringBuilder
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogInfoPlaylistRoleBinding
import com.talsazo.hrd.extension.setImageFitCenter

class DialogInformation(
    private val headerText: String,
    private val closeText: String,
    private val infoSpannableString: SpannableStringBuilder? = null,
    private val infoString: String? = "",
    private val iconCustom: Int? = null) : BaseBindingDialogFragment<DialogInfoPlaylistRoleBinding>() {

    override fun getViewBinding(): DialogInfoPlaylistRoleBinding {
        return DialogInfoPlaylistRoleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        dialog?.window?.let {
        }
        isCancelable = true

        // Without iconCustom, the icon keeps whatever image the layout gives it.
        iconCustom?.let {
            binding.icon.setImageFitCenter(it)
        }

        binding.apply {
            tvTitleHeader.text = headerText
            // The spannable text wins when it is non-null, so styled text overrides infoString;
            // otherwise infoString is shown, which defaults to empty.
            tvDetail.text = infoSpannableString ?: infoString
            btnClose.text = closeText

            btnClose.setOnClickListener {
                dismiss()
            }
        }

        // add open dialog animation
        AnimationHelper.addAnimTo(dialog)
    }
}
