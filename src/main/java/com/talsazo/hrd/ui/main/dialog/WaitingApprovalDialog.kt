/*
 * Shows a dialog with the status and step-by-step approval progress of a PublicRequest, plus a
 * cancel-request button and a confirm button. initView runs setupBody first, then setupButton.
 * Colors come from ConfigStore and all visible text comes from Dictionary keys. The button layout
 * is decided only after the cancel button's visibility is known: setupButton chooses the style and
 * then calls setButtonLayoutStyle.
 */
package com.talsazo.hrd.ui.main.dialog

import app.config.ConfigStore
import dictionary.Dictionary
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.DialogWaitingBinding
import com.talsazo.hrd.ui.main.dialog.adapter.WaitingApprovalAdapter
import com.talsazo.hrd.util.ProgressUtils
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject

/**
 * Each click callback is invoked with Unit just before the dialog dismisses itself. The callbacks
 * are optional, so a null callback only dismisses.
 */
class WaitingApprovalDialog(
    private val publicRequest: PublicRequest,
    private val isCancel: Boolean = false,
    private var buttonLayoutStyle: ButtonLayoutStyle = ButtonLayoutStyle.WRAP,
    private val leftButtonStyle: ButtonStyle = ButtonStyle.DISABLE,
    private val rightButtonStyle: ButtonStyle = ButtonStyle.NORMAL,
    private val leftButtonClicked: ((Unit) -> Unit)? = null,
    private val rightButtonClicked: ((Unit) -> Unit)? = null
) : BaseBindingDialogFragment<DialogWaitingBinding>() {
    /**
     * The lazy adapter is kept for the fragment's lifetime and is refilled on each setupBody call.
     */
    private val adapter: WaitingApprovalAdapter by lazy { WaitingApprovalAdapter() }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogWaitingBinding {
        return DialogWaitingBinding.inflate(layoutInflater)
    }

    /**
     * Only WRAP changes the layout. It clones the current constraints of layoutButton, gives both
     * buttons half_space horizontal padding, and applies the change. FULL keeps the constraints
     * from the inflated XML.
     */
    private fun setButtonLayoutStyle() {
        val binding = binding
        if (buttonLayoutStyle == ButtonLayoutStyle.WRAP) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.layoutButton)

            binding.btnCancel.setPadding(
                resources.getDimensionPixelSize(R.dimen.half_space),
                binding.btnCancel.paddingTop,
                resources.getDimensionPixelSize(R.dimen.half_space),
                binding.btnCancel.paddingBottom
            )
            binding.btnConfirm.setPadding(
                resources.getDimensionPixelSize(R.dimen.half_space),
                binding.btnConfirm.paddingTop,
                resources.getDimensionPixelSize(R.dimen.half_space),
                binding.btnConfirm.paddingBottom
            )
            // Each button loses its start constraint and gets a wrap-content width. applyTo then
            // writes the edited set back onto layoutButton.
            constraintSet.clear(binding.btnCancel.id, ConstraintSet.START)
            constraintSet.clear(binding.btnConfirm.id, ConstraintSet.START)
            constraintSet.constrainWidth(binding.btnCancel.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainWidth(binding.btnConfirm.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.applyTo(binding.layoutButton)
        }
    }

    /**
     * The extension setters accept either a color resource id or the configured primary color
     * value. Color.parseColor throws IllegalArgumentException if that value cannot be parsed, so
     * OUTLINE depends on a parseable primary color.
     */
    private fun setButtonStyle(button: MaterialButton, style: ButtonStyle) {
        when (style) {
            ButtonStyle.NORMAL -> {
                button.strokeColor = null
                button.strokeWidth = 0
                button.setBackgroundTintListExt(pref.getGlobalColorPrimary())
                button.setTextColorExt(R.color.white)
            }

            ButtonStyle.OUTLINE -> {
                button.strokeColor =
                    ColorStateList.valueOf(Color.parseColor(pref.getGlobalColorPrimary()))
                button.strokeWidth =
                    button.context.resources.getDimensionPixelSize(R.dimen.stroke_width)
                button.setBackgroundTintListExt(R.color.white)
                button.setTextColorExt(pref.getGlobalColorPrimary())
            }

            ButtonStyle.DISABLE -> {
                button.strokeColor = null
                button.strokeWidth = 0
                button.setBackgroundTintListExt(R.color.white)
                button.setTextColorExt(R.color.gray)
            }
        }
    }

    private fun setupBody() {
        val binding = binding

        binding.tvTitle.setText(dict.getDict("waiting"))

        binding.tvWarning.setText(dict.getDict("dialog_waiting_approve"))
        binding.imgWarningTitle.setImageTintListExt(pref.getGlobalColorPrimary())

        binding.tvStatusTitle.setText(String.format("%s : ", dict.getDict("overall_statuses")))
        // Maps the request status to the status code used for the color and the dictionary key of its label
        val (status, statusLabel) =
            if (publicRequest.status == 0 || publicRequest.status == 21) {
                // Example: status 0 or 21 gives code 1 with key "waiting_approve", and status 30
                // gives code 30 with "approved". Any other status, such as 40, passes through and
                // uses status_label as the dictionary key. A null status becomes 0 with an empty
                // key.
                1 to "waiting_approve"
            } else if (publicRequest.status == 30) {
                30 to "approved"
            } else {
                (publicRequest.status ?: 0) to (publicRequest.status_label ?: "")
            }
        val colorValue = ProgressUtils.getColor(pref, status)
        binding.tvStatus.setText(dict.getDict(statusLabel))
        binding.tvStatus.setTextColorExt(colorValue)

        binding.rvProgress.adapter = adapter
        // Clearing first prevents duplicate rows if setup runs again. A null progress or step list
        // shows an empty list.
        adapter.clear()

        adapter.addAll(publicRequest.progress?.progress_step_list ?: arrayListOf())
    }

    private fun setupButton() {
        val binding = binding
        binding.btnCancel.setText(dict.getDict("cancel_request"))
        binding.btnConfirm.setText(dict.getDict("ok"))

        // The button is hidden only when the request belongs to another account and is_cancelable
        // is not true. A null is_cancelable counts as not cancelable.
        binding.btnCancel.visibility = if (publicRequest.account?.id != pref.getUserId() &&
            publicRequest.is_cancelable != true
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.btnCancel.let { cancel ->
            setButtonStyle(cancel, leftButtonStyle)
            cancel.setOnClickListener {
                leftButtonClicked?.invoke(Unit)
                dismiss()
            }
        }

        binding.btnConfirm.let { confirm ->
            setButtonStyle(confirm, rightButtonStyle)
            // This runs after setButtonStyle, so the confirm background is always the primary
            // color whatever rightButtonStyle sets.
            confirm.setBackgroundTintListExt(pref.getGlobalColorPrimary())
            confirm.setOnClickListener {
                rightButtonClicked?.invoke(Unit)
                dismiss()
            }
        }

        // A visible cancel button gives WRAP, so both buttons size to their content. When cancel
        // is gone, FULL leaves the confirm button with its XML constraints.
        buttonLayoutStyle =
            if (binding.btnCancel.visibility == View.VISIBLE) ButtonLayoutStyle.WRAP else ButtonLayoutStyle.FULL
        setButtonLayoutStyle()
    }

    override fun initView() {
        super.initView()

        // The isCancel constructor flag is copied into DialogFragment.isCancelable, which controls
        // whether back press or an outside tap can dismiss the dialog.
        isCancelable = isCancel

        setupBody()
        setupButton()
    }

    enum class ButtonLayoutStyle {
        FULL,
        WRAP
    }

    enum class ButtonStyle {
        NORMAL,
        OUTLINE,
        DISABLE
    }
}
