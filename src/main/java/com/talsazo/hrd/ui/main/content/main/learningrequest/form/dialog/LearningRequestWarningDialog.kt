/*
 * A two-button warning dialog at 90% of the screen width, whose title, description, icon, tints,
 * button titles and actions all come in through the constructor. The values are applied in
 * initView, which the base class runs on show. Each button runs its action and then dismisses the
 * dialog, and a button with a null title is hidden.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.DialogLearningRequestWarningBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt

class LearningRequestWarningDialog(
    private val binding: DialogLearningRequestWarningBinding,
    private val description: String,
    private val iconColor: ColorStateList? = null,
    private val leftButtonAction: () -> Unit = {},
    private val leftButtonTitle: String? = null,
    private val rightButtonAction: () -> Unit = {},
    private val rightButtonColor: ColorStateList? = null,
    private val rightButtonTitle: String? = null,
    private val title: String,
    private val icon: Int? = null
) : LearningRequestBaseDialog(binding, widthRatio = 0.9) {

    override fun initView() {
        // The icon and iconColor are applied only when given; otherwise the layout's own image and
        // tint stay.
        if (icon != null) {
            binding.ivWarning.setImageResource(icon)
        }
        if (iconColor != null) {
            binding.ivWarning.imageTintList = iconColor
        }
        binding.tvTitle.text = title
        binding.tvDescription.text = description
        // The description is always centred, whatever the layout sets.
        binding.tvDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.tvLeftButton.text = leftButtonTitle
        binding.tvLeftButton.isVisible = leftButtonTitle != null
        // The action runs before dismiss, so if the action throws, dismiss is not reached.
        binding.tvLeftButton.setOnClickWithDebounce {
            leftButtonAction()
            dismiss()
        }
        binding.tvRightButton.text = rightButtonTitle
        binding.tvRightButton.isVisible = rightButtonTitle != null
        // Without rightButtonColor, the right button falls back to a red tint.
        binding.tvRightButton.setBackgroundTintListExt(rightButtonColor ?: Color.RED)
        binding.tvRightButton.setOnClickWithDebounce {
            rightButtonAction()
            dismiss()
        }
    }
}
