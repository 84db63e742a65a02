/*
 * Shows a dialog that collects an optional or required note before approving or rejecting one
 * request, then hands the note back to the caller. initView fills the dialog's texts from the
 * dictionary through setView, starts a live character counter on the note field and wires the
 * buttons in setListener. Confirm reports the type, request id and note text to the ClickListener
 * and closes the dialog, while cancel closes it without any callback.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import app.content.ContentConfig
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogNoteCustomBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * type selects the wording and validation (APPROVE or REJECT), and requestId is passed back
 * unchanged in the callback.
 */
class DialogNoteCustom(private val type: Int, private val requestId: Int, private val contentCode: String,
                       private val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogNoteCustomBinding>(), KoinComponent {
    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogNoteCustomBinding = DialogNoteCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        dialog?.window
        // Back press or a tap outside also closes the dialog, and in that case the listener is not
        // called.
        isCancelable = true
        setView(type, contentCode)

        setTextWatcherNote()
        setListener(type, requestId)
    }

    private fun setTextWatcherNote(){
        binding.edtTextField.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit and replaces the initial "0/200" set by setView, so typing "ok"
            // shows "2/200" followed by the localized limit word.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the typed length against the note limit of 200 characters
                binding.textLimitCharacter.text = String.format("%d/%d %s", charSequence.length, 200,
                    dict.getDict("character_limit"))
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    /**
     * For REJECT with empty text the dialog stays open and only shakes, while APPROVE accepts an
     * empty note. The check does not trim, so a note of only spaces counts as filled.
     */
    fun setListener(type: Int, requestId: Int){
        binding.btnSubmit.setOnClickListener {
            // A rejection needs a note; shake the comment field when it is empty
            if ((binding.edtTextField.text.toString().isEmpty()) && type == REJECT){
                val shake: Animation = AnimationUtils.loadAnimation(context,
                    com.talsazo.hrd.R.anim.shake
                )
                binding.layoutComment.startAnimation(shake)
            } else {
                clickListener.onDialogNoteConfirmButtonClicked(type, requestId, binding.edtTextField.text.toString())
                dismiss()
            }
        }
        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Values other than APPROVE and REJECT match no branch, so the title and detail keep their
     * layout defaults. The optional icon is shown only for rejections, and a rejection outside the
     * learning-material group hides the detail text entirely.
     */
    fun setView(type: Int, contentCode: String){
        binding.tvNoteTitle.text = dict.getDict("note")
        when(type){
            APPROVE -> {
                binding.tvTitle.text = dict.getDict("approve")
                if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(contentCode)) {
                    binding.tvDetail.text = String.format(dict.getDict("confirm_approve_xx"), dict.getDict("learning_request"))
                } else {
                    binding.tvDetail.text = String.format(dict.getDict("confirm_approve_xx"), dict.getDict("registrant"))
                }
            }
            REJECT -> {
                binding.tvTitle.text = dict.getDict("reject")
                binding.iconOptional.isVisible = true
                if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(contentCode)) {
                    binding.tvDetail.text = String.format(dict.getDict("confirm_reject_xx"), dict.getDict("learning_request"))
                }else {
                    binding.tvDetail.isVisible = false
                }
            }
        }
        binding.tvCancel.text = dict.getDict("cancel")
        binding.tvSubmit.text = dict.getDict("confirm")
        binding.textLimitCharacter.text = String.format("%d/%d %s", 0, 200,
            dict.getDict("character_limit"))
    }

    /**
     * These codes are echoed back as the callback's type argument.
     */
    companion object {
        const val APPROVE = 0
        const val REJECT = 1
    }

    /**
     * Called only after the rejection check passes, just before the dialog dismisses itself.
     */
    interface ClickListener {
        fun onDialogNoteConfirmButtonClicked(type: Int, requestId: Int, message: String)
    }
}
