/*
 * Shows a cancelable dialog with two ways to add an e-certificate: uploading a file or entering a
 * URL link. Every label comes from the injected dictionary. Each option runs its optional callback
 * and then dismisses the dialog, while the close button only dismisses.
 */
package com.talsazo.hrd.custom.dialog.custom

import animation.addAnimTo
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.DialogAddECertificateBinding
import org.koin.android.ext.android.inject

class DialogAddECertificate(
    private val onClickUploadFile: (() -> Unit)? = null,
    private val onClickUrlLink: (() -> Unit)? = null
) : BaseBindingDialogFragment<DialogAddECertificateBinding>() {

    private val dict by inject<Dictionary>()

    override fun getViewBinding(): DialogAddECertificateBinding {
        return DialogAddECertificateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        isCancelable = true
        getBinding().apply {
            // The add_xx entry is used as a format pattern, and the e_certification text fills its
            // placeholder; String.format throws if the pattern needs more than one argument.
            titleTextView.text = String.format(dict.getDict("add_xx"), dict.getDict("e_certification"))
            orTextView.text = dict.getDict("or")
            urlLinkTextView.text = "${dict.getDict("url")} ${dict.getDict("link")}"
            uploadFileTextView.text = dict.getDict("upload_file")

            closeButton.setOnClickWithDebounce {
                dialog?.dismiss()
            }

            uploadFile.setOnClickWithDebounce {
                // The callback runs before dismissal, while the dialog is still showing; a null
                // callback only closes the dialog.
                onClickUploadFile?.invoke()
                dialog?.dismiss()
            }

            urlLink.setOnClickWithDebounce {
                onClickUrlLink?.invoke()
                dialog?.dismiss()
            }
        }
        // Applied after the views are bound and the click handlers are set.
        dialog.addAnimTo()
    }
}
