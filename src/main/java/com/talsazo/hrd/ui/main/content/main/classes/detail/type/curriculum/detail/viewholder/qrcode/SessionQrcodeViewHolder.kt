/*
 * A RecyclerView row showing a session's QR code image, decided once at construction. The init
 * block calls checkViewVisible, which zeroes the row height or calls setView to draw the code.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.qrcode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhQrCodeBinding
import com.talsazo.hrd.extension.setImageFitCenterBitmap
import com.talsazo.hrd.util.EnrollUtils

class SessionQrcodeViewHolder(
    val binding: VhQrCodeBinding,
    val mClasses: Classes,
    val mSession: Session
) : RecyclerView.ViewHolder(binding.root) {

    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        // Hide once an enrolled user has checked in (or the code is not displayed), or when there is no QR code
        if (EnrollUtils.isEnrolled(mClasses.transaction) && (mSession.is_check_in ?: (mSession.is_display_qr_code == false)) ||
            mSession.session_qr_code?.qr_code.isNullOrEmpty()
        ) {
            itemView.rootView.layoutParams.height = 0
        } else {
            setView()
        }
    }

    fun setView() {
        val qrCode = mSession.session_qr_code?.qr_code
        // checkViewVisible only calls this with a non-empty code, but setView is public, so the
        // null case is still handled.
        if (qrCode != null) {
            binding.imgQrcode.visibility = View.VISIBLE
            binding.imgQrcode.setImageFitCenterBitmap(qrCode)
        } else {
            binding.imgQrcode.visibility = View.GONE
        }
    }

    companion object {
        fun from(parent: ViewGroup, mClasses: Classes, mSession: Session): SessionQrcodeViewHolder {
            // Inflated without attaching, so the layout params checkViewVisible changes come from
            // this parent.
            val binding = VhQrCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SessionQrcodeViewHolder(binding, mClasses, mSession)
        }
    }
}
