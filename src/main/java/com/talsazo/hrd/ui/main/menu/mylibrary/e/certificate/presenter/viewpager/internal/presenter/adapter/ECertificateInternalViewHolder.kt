/*
 * Binds one e-certificate row. Data binding gets the item, the background alternates by position,
 * and the certificate id takes a text and stroke color looked up through ConfigStore from the
 * item's content type code. The see-detail and title views forward debounced taps to the
 * callbacks. bindData resets all of this on every bind, so a recycled row shows only its latest
 * item.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ItemECertificateInternalBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem
import com.talsazo.hrd.util.ContentUtils

class ECertificateInternalViewHolder(val binding: ItemECertificateInternalBinding, val pref: ConfigStore) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun newInstance(parent: ViewGroup, pref: ConfigStore): ECertificateInternalViewHolder {
            val itemBinding = ItemECertificateInternalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ECertificateInternalViewHolder(itemBinding, pref)
        }
    }

    private fun setBackground(position: Int) {
        // Even positions get ice_blue and odd ones white, so rows 0, 2 and 4 are tinted while 1
        // and 3 stay plain.
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, if (position % 2 == 0 || position == 0) R.color.ice_blue else R.color.white))
    }

    private fun setContentTypeColor(item: ECertificateItem) {
        val contentTypeColor = ContentUtils.getContentColor(pref, item.contentType.code)
        val viewMainColor = binding.eCertificateId
        viewMainColor.setTextColorExt(contentTypeColor)
        // Draws a stroke of width 2 in the same color as the text, so the id is outlined in its
        // content type color.
        viewMainColor.setColorStrokeGradientDrawableExt(2, contentTypeColor)
    }

    fun bindData(item: ECertificateItem, position: Int, onItemClick: ((item: ECertificateItem) -> Unit)?,
                 onClickSeeDetail: ((item: ECertificateItem) -> Unit)?) {
        binding.eCertificate = item
        setBackground(position)
        setContentTypeColor(item)
        // Each lambda captures this bind's item and callbacks.
        binding.eCertificateSeeDetail.setOnClickWithDebounce { onClickSeeDetail?.invoke(item) }
        binding.eCertificateTitle.setOnClickWithDebounce { onItemClick?.invoke(item) }
        // Applies the binding now rather than on the next frame, so the row shows this item when
        // it is laid out.
        binding.executePendingBindings()
    }

}
