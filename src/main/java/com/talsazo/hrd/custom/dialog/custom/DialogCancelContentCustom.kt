/*
 * Shows a warning dialog that asks the user to confirm a cancellation and to type a reason. It
 * then passes that reason to the ClickListener. setView fills all the texts from the Dictionary
 * and adds a red required-field asterisk. It also attaches a text watcher that keeps a character
 * counter up to date and enables Confirm only while the note is not empty. setListener makes
 * Cancel and the close icon simply dismiss the dialog. Confirm dismisses and then sends the note
 * text.
 */
package com.talsazo.hrd.custom.dialog.custom

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogConfirmCancelContentBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.android.ext.android.inject

/**
 * textMassage is the name of the item being cancelled, and it is placed between curly quotes in
 * the description.
 */
class DialogCancelContentCustom(
    val textMassage: String = "",
    val clickListener: ClickListener,
) : BaseBindingDialogFragment<DialogConfirmCancelContentBinding>() {

    companion object {
        const val ENROLL = 1
        const val CANCEL = 2
        const val SUBMIT = 3
        const val UPLOAD_CLEAR_ALL = 4
        const val CANCEL_REQUEST_FORM = 5
        const val SUBMIT_REQUEST_FORM = 6
        const val ENROLL_SESSION_CANCEL = 7
    }

    val dict by inject<Dictionary>()
    val pref by inject<ConfigStore>()

    override fun getViewBinding(): DialogConfirmCancelContentBinding =
        DialogConfirmCancelContentBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // Tapping outside the dialog and pressing back do not close it, so it can only be left
        // through Cancel, the close icon or Confirm.
        isCancelable = false

        setView()
        setListener()

    }

    fun setListener() {
        binding.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }

            // Confirm can only be tapped after the watcher has enabled it, so the text passed on
            // is never empty.
            tvConfirm.setOnClickListener {
                dismiss()
                clickListener.onDialogCancelOkButtonClicked("${edtNote.text}")
            }

            imgClose.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setView() {
        binding.apply {
            tvAlert.text = dict.getDict("cancel_enroll")
            tvTitle.text = String.format("%s!", dict.getDict("warning"))
            // Html.fromHtml turns the entities into curly quote characters. Passing the result
            // through %s turns it into plain text.
            tvDesc.text =
                String.format(dict.getDict("confirm_cancel_xx"), Html.fromHtml("&ldquo; $textMassage &rdquo;"))
            tvCancel.text = dict.getDict("cancel")
            tvConfirm.text = dict.getDict("confirm")
            tvSpecify.text = dict.getDict("please_specify_reason_below")
            // A one-character span over the whole string colours the asterisk with shade 500 of
            // the configured red. The asterisk is appended after the label.
            val spannableString = SpannableString("*")
            spannableString.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
                    )
                ), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvSpecify.append(spannableString)
            tvBtmNote.text = String.format("%s", dict.getDict("please_specify_reason_below"))
            // The counter starts at 0/200 and is rewritten by the watcher below on every edit.
            tvNoteLimit.text = String.format("%d/%s %s", 0, "200", dict.getDict("character_limit"))
            // Confirm starts disabled because the note starts empty.
            tvConfirm.isEnabled = false
            val localizedReasonForCancelContent = dict.getDict("reason_for_cancel_content").lowercase()
            edtNote.setColorStrokeGradientDrawableExt(
                2,
                R.color.butterah_25,
                R.color.redHex,
                null
            )
            edtNote.hint =
                String.format(dict.getDict("input_xx"), localizedReasonForCancelContent.lowercase())

            // For example, typing "late" shows "4/200" followed by the limit label and enables
            // Confirm with the primary tint. Deleting everything disables Confirm and sets the
            // tint back to butterah_25.
            edtNote.setTextWatcherAfterTextChanged { s ->
                tvNoteLimit.text = String.format(
                    "%d/%s %s",
                    s?.length,
                    "200",
                    dict.getDict("character_limit")
                )
                if (s != null && s.isNotEmpty()) {
                    tvConfirm.isEnabled = true
                    tvConfirm.setBackgroundTintListExt(R.color.primaryColor)
                } else {
                    tvConfirm.isEnabled = false
                    tvConfirm.setBackgroundTintListExt(R.color.butterah_25)
                }

            }

        }
    }

    /**
     * The listener receives the reason text typed in the note field.
     */
    interface ClickListener {
        fun onDialogCancelOkButtonClicked(message: String)

        fun onDialogCancelButtonClicked()
    }
}
