/*
 * Binds one certificate to a file-list row by showing its file name and passing download or remove
 * taps to a callback supplied by the owner, tagged with the matching ActionFileType. The companion
 * create inflates the row layout and wraps it, so an adapter gets holders from create rather than
 * building the binding itself.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.success.publiclearning.CertificateDetail
import com.talsazo.hrd.databinding.VhFileListBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType
import org.koin.core.component.KoinComponent

class CertificateListViewHolder(
    private val binding : VhFileListBinding,
    private val onHandleCertificate: (data : CertificateDetail, type : ActionFileType) -> Unit
) : BaseItemViewHolder<CertificateDetail>(binding.root), KoinComponent {
    override fun fillDataNonNull(data: CertificateDetail, position: Int) {
        binding.apply {
            tvFileName.text = data.fileName
            // Whether remove is offered is decided per item, from that certificate's own isDelete
            // flag.
            if (data.isDelete) {
                btnRemove.visible()
            } else {
                btnRemove.gone()
            }
            // Listeners are set again on every bind, so a recycled row reports the certificate it
            // now shows and not an earlier one.
            btnDownload.setOnDelayClickable { onHandleCertificate.invoke(data, ActionFileType.DOWNLOAD) }
            btnRemove.setOnDelayClickable { onHandleCertificate.invoke(data, ActionFileType.REMOVE) }
        }
    }

    companion object {
        fun create(parent : ViewGroup, onHandleCertificate: (data : CertificateDetail, type : ActionFileType) -> Unit) : BaseItemViewHolder<CertificateDetail>{
            // attachToRoot is false, so the parent only supplies layout parameters and the view is
            // not added to it here.
            val binding = VhFileListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return CertificateListViewHolder(binding,onHandleCertificate)
        }
    }
}
