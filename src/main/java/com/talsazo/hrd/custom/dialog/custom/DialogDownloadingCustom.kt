/*
 * Shows a download progress dialog that can't be dismissed by the user except through its cancel
 * icon. The caller pushes values into its progress bar through setProgress, and a cancel tap both
 * closes the dialog and tells the supplied listener.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogDownloadingCustomBinding
import org.koin.android.ext.android.inject

class DialogDownloadingCustom(val clickListener: ClickListener) : BaseBindingDialogFragment<DialogDownloadingCustomBinding>() {

    val dict: Dictionary by inject()

    override fun getViewBinding() = DialogDownloadingCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // Back press and outside taps cannot close this dialog, so it only closes through the
        // cancel icon below, which reports the cancel.
        isCancelable = false
        setView()
        setListener()
    }

    /**
     * Writes the value straight into the progress bar, so the caller decides its scale; nothing
     * here clamps or converts it.
     */
    fun setProgress (progress: Int) {
        binding.progressBarDownload.progress = progress
    }

    fun setView () {
        binding.tvStatus.text = dict.getDict("downloading")
    }

    fun setListener () {
        binding.imgCancel.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closing.
            dismiss()
            clickListener.onDialogCancelDownloadButtonClicked ()
        }
    }

    interface ClickListener {
        fun onDialogCancelDownloadButtonClicked ()
    }
}
