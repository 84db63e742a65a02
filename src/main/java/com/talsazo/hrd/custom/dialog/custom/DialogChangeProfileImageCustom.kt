/*
 * Shows a cancelable two-button dialog whose labels come from the injected dictionary and forwards
 * each tap to the caller's ClickListener. initView sets up the labels and then attaches the
 * listeners. Only the camera button closes the dialog itself; after a select tap, the dialog stays
 * open unless the caller dismisses it.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogChangeProfileImageCustomBinding
import org.koin.android.ext.android.inject

class DialogChangeProfileImageCustom(
    val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogChangeProfileImageCustomBinding>() {
    val dict: Dictionary by inject()
    override fun getViewBinding(): DialogChangeProfileImageCustomBinding = DialogChangeProfileImageCustomBinding.inflate(layoutInflater)

    private fun setView() {
        binding.apply {
            btnCamera.text = dict.getDict("take_photo")
            btnSelect.text = dict.getDict("select_photo_and")
        }
    }

    override fun initView() {
        super.initView()
        isCancelable = true
        setView()
        setListener()
    }

    fun setListener() {
        binding.apply {
            btnCamera.setOnClickListener {
                // Dismisses before notifying, so the callback runs after the dialog has been asked
                // to close.
                dismiss()
                clickListener.onDialogCameraButtonClicked()
            }
            // No dismiss here, so this dialog stays on screen after the callback.
            btnSelect.setOnClickListener {
                clickListener.onDialogSelectButtonClicked()
            }
        }
    }

    interface ClickListener {
        fun onDialogCameraButtonClicked()
        fun onDialogSelectButtonClicked()

    }
}
