/*
 * Shows a passcode prompt whose labels come from Dictionary and whose submit button takes the
 * configured primary colour. When the caller passes notSuccess as true, the description shows the
 * incorrect-passcode message. Submit passes non-empty input to ClickListener and closes the
 * dialog. Empty input keeps the dialog open. Close and cancel only dismiss.
 */
package com.talsazo.hrd.custom.dialog.custom

import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogPasscodeBinding
import com.talsazo.core.utils.extension.setBackgroundColorExt
import org.koin.android.ext.android.inject

class DialogPasscodeCustom(private val notSuccess: Boolean, private val clickListener:
ClickListener) :
        BaseBindingDialogFragment<DialogPasscodeBinding>() {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    override fun getViewBinding(): DialogPasscodeBinding = DialogPasscodeBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setView(notSuccess)
    }

    fun setView(notSuccess: Boolean) {
        binding.apply {
            // When notSuccess is false, descTextView keeps whatever text the layout gives it.
            if (notSuccess) {
                descTextView.setText(dict.getDict("the_passcode_you_entered_is_incorrect"))
            }

            cancelButton.setText(dict.getDict("cancel"))
            submitButton.setText(dict.getDict("submit"))
            submitButton.setBackgroundColorExt(pref.globalColorPrimary)
            passcodeTitleTextView.setText(dict.getDict("enter_passcode_to_access_the_test"))
            passcodeTextView.setText(dict.getDict("passcode"))

            submitButton.setOnClickListener {
                // isNotEmpty lets whitespace through, so input of "  " is still submitted.
                if (passcodeEditText.text.toString().isNotEmpty()) {
                    // The listener gets the raw text before dismiss runs.
                    clickListener.onClickSubmitPasscode(passcodeEditText.text.toString())
                    dismiss()
                } else {
                    // This overwrites the incorrect-passcode message with the prompt, and the
                    // dialog stays open.
                    descTextView.setText(dict.getDict("enter_passcode_to_access_the_test"))
                }
            }

            closeButton.setOnClickListener {
                dismiss()
            }

            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    interface ClickListener {
        fun onClickSubmitPasscode(passcode: String)
    }
}
