/*
 * Asks the user to confirm sending a file, showing an optional title, file name and size. Any of
 * these left null keeps the text the layout already has. The send button runs actionAccept and the
 * cancel button runs actionCancel, and each then dismisses the dialog. Both callbacks are
 * optional, so a null one just closes the dialog.
 */
package com.talsazo.commo.ui.dialog

import com.talsazo.commo.databinding.DialogFileConfirmBinding
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setOnDelayClickable
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class FileConfirmDialog(
    private val title : String? = null,
    private val fileName : String? = null,
    private val fileSize : String? = null,
    private val actionAccept : (() -> Unit) ? = null,
    private val actionCancel : (() -> Unit) ? = null,
) : BaseBindingDialogFragment<DialogFileConfirmBinding>() {

    private val dict: Dictionary by inject()

    override fun initView() {
        super.initView()
        title?.let {
            binding.tvTitle.text = it
        }
        fileName?.let {
            binding.tvTotalFile.text = it
        }
        fileSize?.let {
            binding.tvFileSize.text = it
        }

        binding.btnAccept.apply {
            text = dict.getDict("chat_send")
            setOnDelayClickable {
                actionAccept?.invoke()
                dismiss()
            }
        }
        binding.btnCancel.apply {
            text = dict.getDict("chat_cancel")
            setOnDelayClickable {
                actionCancel?.invoke()
                dismiss()
            }
        }
    }

    override fun getViewBinding() = DialogFileConfirmBinding.inflate(layoutInflater)


}
