/*
 * Shows a dialog that asks the user to confirm approving, rejecting or cancelling a learning
 * request, with a comment field. initView fills the header for the chosen Action, labels the
 * comment field and buttons, then arms the confirm button. Every text change arms the confirm
 * button again with a fresh enabled flag. A confirm either passes the trimmed comment to
 * onConfirmBtnClicked and dismisses, or shows the error text with a red border. Texts come from
 * the injected Dictionary and tint colours from ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogWarningWithInputTextBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import dictionary.Dictionary

class DialogCommentActionLearningRequest(
    private val userAction: Action,
    private val onConfirmBtnClicked: (userInputtedText: String) -> Unit,
) : BaseBindingDialogFragment<DialogWarningWithInputTextBinding>() {
    /**
     * Picks the header icon, title and warning text, and decides whether a comment is mandatory.
     */
    enum class Action { USER_CANCEL, REJECT, APPROVE }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    // A comment is mandatory when cancelling or rejecting a request
    private val isRequireInputText by lazy {
        userAction == Action.USER_CANCEL || userAction == Action.REJECT
    }

    override fun getViewBinding() = DialogWarningWithInputTextBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setCancelable(true)
        setupBody()
        setUpEditText()
        // Initial arming: only APPROVE can confirm before any typing. Cancel and reject start
        // disabled, so a click on an empty field shows the error.
        setupButton(userAction == Action.APPROVE)
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog full width and only as tall as its content; this is done in onStart,
        // where the dialog's window is available.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /******************************************** Views ***********************************************/
    @SuppressLint("SetTextI18n")
    private fun setupBody() {
        binding.apply {
            when (userAction) {
                Action.APPROVE -> {
                    imgWarningTitle.isVisible = true
                    imgWarningTitle.setBackgroundTintListExt(pref.getGetProgressCompletedColor())
                    imgWarningTitle.setImageResource(R.drawable.ic_check_white_24dp)

                    tvTitle.text = dict.getDict("approve")
                    imgWarningDecs.isVisible = false
                    // The entry is a format string; its placeholder receives the lowercased
                    // "request" entry.
                    tvWarning.text = dict.getDict("confirm_approve_xx").format(dict.getDict("request").lowercase())
                }

                Action.REJECT -> {
                    imgWarningTitle.isVisible = true
                    imgWarningTitle.setBackgroundTintListExt(pref.getGetProgressRejectColor())
                    imgWarningTitle.setImageResource(R.drawable.ic_close_white_24dp)

                    tvTitle.text = dict.getDict("reject")
                    imgWarningDecs.isVisible = false
                    tvWarning.text = dict.getDict("confirm_approval_reject_all")
                }

                Action.USER_CANCEL -> {
                    imgWarningTitle.isVisible = false

                    tvTitle.text = dict.getDict("cancel_request") + "?"
                    imgWarningDecs.isVisible = true
                    imgWarningDecs.setImageTintListExt(pref.getGetProgressRejectColor())
                    tvWarning.text = dict.getDict("confirm_cancel_request")
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpEditText() {
        binding.apply {
            tvTitleEdt.text = dict.getDict("comment")
            btnCancel.text = dict.getDict("cancel")
            btnConfirm.text = dict.getDict("confirm")
            tvEditTextError.text = dict.getDict("input_xx").format(dict.getDict("comment").lowercase())
            btnConfirm.setBackgroundTintListExt(pref.getGlobalColorPrimary())

            btnCancel.setOnClickListener { dismiss() }

            // Starts the counter at 0 against a fixed 200, followed by the character_limit text;
            // the 200 is display text only, and nothing in this class caps the input length.
            tvCharLimit.text = "%d/%s %s".format(0, "200", dict.getDict("character_limit"))
            // For mandatory comments, appends a red asterisk to the field label.
            if (isRequireInputText) {
                val string = SpannableString("*")
                string.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvTitleEdt.append(string)
            }

            edtInputText.hint = dict.getDict("input_xx").format(dict.getDict("comment").lowercase())
            // Every edit updates the counter and rebinds the confirm listener. Cancel and reject
            // need at least one non-whitespace character; approve is always allowed.
            edtInputText.setTextWatcherOnTextChanged(onTextChanged = { text, _, _, _ ->
                tvCharLimit.text = "%d/%s %s".format(text?.length ?: 0, "200", dict.getDict("character_limit"))
                setupButton(if (isRequireInputText) (text?.trim()?.length ?: 0) != 0 else true)
            })
        }
    }

    /**
     * Does not toggle the button's enabled state; it replaces the click listener, which captures
     * isEnable, so the flag from the latest text change decides the next click. Example: for
     * reject, input "  " trims to length 0, giving false, so a click shows the error instead of
     * confirming.
     */
    @SuppressLint("SetTextI18n")
    private fun setupButton(isEnable: Boolean): MaterialButton {
        binding.apply {
            return btnConfirm.apply {
                setOnClickListener {
                    if (isEnable) {
                        tvEditTextError.isVisible = false
                        edtInputText.setBackgroundResource(R.drawable.bg_white_5dp_with_gray_border)
                        // The comment is trimmed before the callback, so an approve with only
                        // spaces passes an empty string.
                        val userInputText = edtInputText.text?.trim()?.toString() ?: ""

                        // The callback runs before dismiss, while the dialog is still shown.
                        onConfirmBtnClicked(userInputText)
                        dismiss()
                    } else {
                        // The error stays visible while the user types; only a later valid confirm
                        // hides it again.
                        tvEditTextError.isVisible = true
                        edtInputText.setBackgroundResource(R.drawable.bg_white_5dp_with_red_border)
                    }
                }
            }
        }
    }
}
