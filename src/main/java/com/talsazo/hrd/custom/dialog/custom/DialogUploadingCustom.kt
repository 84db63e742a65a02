/*
 * Shows a progress dialog for an upload, reusing the downloading layout: initView styles the
 * window, then fills the status text and wires the cancel icon, and the owner pushes progress
 * through setProgress. The back-press cancel and the cancel icon both end in the same
 * ClickListener callback, so the caller has one place to stop the upload.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogDownloadingCustomBinding
import org.koin.android.ext.android.inject
import dictionary.Dictionary

class DialogUploadingCustom(
    private val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogDownloadingCustomBinding>() {

    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogDownloadingCustomBinding {
        return DialogDownloadingCustomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        dialog?.apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Back press cancels and runs the listener below, but outside touches are ignored, so
            // a stray tap cannot stop the upload.
            this@DialogUploadingCustom.setCancelable(true)
            setCanceledOnTouchOutside(false)
            setOnCancelListener {
                clickListener.onDialogCancelDownloadButtonClicked()
                dialog?.dismiss()
            }
        }

        setView()
        setListener()
    }

    fun setListener() {
        binding.apply {
            imgCancel.setOnClickListener {
                dialog?.dismiss()
                clickListener.onDialogCancelDownloadButtonClicked()
            }
        }
    }

    /**
     * Needs the binding, so call it only after the view is created; ProgressBar clamps values
     * outside 0..max.
     */
    fun setProgress(progress: Int) {
        binding.apply {
            this.progressBarDownload.progress = progress
        }
    }

    fun setView() {
        binding.apply {
            tvStatus.text = dict.getDict("uploading")
        }
    }



    interface ClickListener {
        fun onDialogCancelDownloadButtonClicked()
    }
}
