/*
 * Shows a single-message dialog with one confirm button. The caller supplies the message, the
 * button label, whether the dialog can be cancelled, and a click callback. initView applies
 * cancelability and then fills the views. The button is tinted with the configured primary color;
 * a click runs the callback and then dismisses the dialog.
 */
package com.talsazo.hrd.ui.main.dialog

import android.view.ViewGroup
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.hrd.databinding.DialogCompleteBinding
import app.config.ConfigStore
import org.koin.android.ext.android.inject

class CompleteDialog(
    private val textDesc: String,
    private val textButton: String,
    private val isCancel: Boolean = false,
    private val onclick: () -> Unit,
) :
    BaseBindingDialogFragment<DialogCompleteBinding>() {

    private val pref by inject<ConfigStore>()

    override fun getViewBinding(): DialogCompleteBinding {
        return DialogCompleteBinding.inflate(layoutInflater)
    }

    private fun setupBody() {
        binding.run {
            btnConfirm.run {
                text = textButton
                setBackgroundTintListExt(pref.globalColorPrimary)
                // The callback runs before dismiss(), so any work it starts begins while the
                // dialog is still showing.
                setOnClickListener {
                    onclick()
                    dismiss()
                }
            }
            desc.setText(textDesc)
        }
    }

    override fun initView() {
        super.initView()
        isCancelable = isCancel
        setupBody()
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart(), which shows the dialog, so the full-screen size is
        // applied to the live window in both directions.
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
