/*
 * A dialog fragment that shows the QR image from a BaseQrCode and passes the bitmap on screen to a
 * listener when the user taps save. initView makes the dialog cancelable, sets the image and the
 * translated label, then wires the exit and save buttons. Exit only dismisses, and save leaves the
 * dialog open.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.databinding.DialogQrcodeBinding
import com.talsazo.hrd.extension.setImageFitCenterBitmap
import org.koin.android.ext.android.inject

class DialogQRCodeCustom(private val mQrcode: BaseQrCode, private var clickListener: ClickListener) :
    BaseBindingDialogFragment<DialogQrcodeBinding>() {

    private val dict: Dictionary by inject()

    interface ClickListener {
        fun onDialogSaveQRcodeButtonClicked(bitmap: Bitmap)
    }

    override fun getViewBinding(): DialogQrcodeBinding {
        return DialogQrcodeBinding.inflate(layoutInflater)
    }

    private fun setView() {
        binding.imgQrcode setImageFitCenterBitmap mQrcode.qr_code
        binding.tvSaveQrCode.text = dict.getDict("save_qr")
    }

    override fun initView() {
        super.initView()
        // isCancelable is only set here when a dialog with a window exists; otherwise it keeps its
        // previous value.
        if (dialog != null && dialog?.window != null) {
            isCancelable = true
        }
        setView()
        setListener()
    }

    fun setListener() {
        binding.apply {
            btnExit.setOnClickListener { dismiss() }
            // The bitmap is taken back from the ImageView's drawable, so the listener gets the
            // image exactly as it is displayed.
            btnSaveQrCode.setOnClickListener {
                (imgQrcode.drawable as BitmapDrawable).also {
                    clickListener.onDialogSaveQRcodeButtonClicked(it.bitmap)
                }
            }
        }
    }

}
