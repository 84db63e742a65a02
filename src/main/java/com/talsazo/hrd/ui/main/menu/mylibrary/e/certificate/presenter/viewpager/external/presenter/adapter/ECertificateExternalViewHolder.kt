/*
 * Builds and binds one row of the external e-certificate list. newInstance inflates the row
 * binding, and bindData is then called for each position: it picks an alternating background, sets
 * the item on the binding and wires debounced click handlers that pass the bound item to the
 * caller's callbacks.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ItemECertificateExternalBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem

class ECertificateExternalViewHolder(val binding: ItemECertificateExternalBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun setBackground(position: Int) {
        with( itemView ) {
            // Odd positions get colorPrimary and even ones, including 0, get colorPrimaryLight;
            // e.g. position 3 gives colorPrimary and position 4 gives colorPrimaryLight.
            val colorId = if(position % 2 != 0 && position != 0) R.color.colorPrimary else R.color.colorPrimaryLight
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, colorId))
        }
    }

    fun bindData(item: ECertificateItem, position: Int,
                 onItemClick: ((ECertificateItem) -> Unit)?,
                 onClickSeeDetail: ((ECertificateItem) -> Unit)?) {
        setBackground(position)
        binding.eCertificate = item
        // Both callbacks are nullable; when one is null, a click on its view does nothing.
        binding.eCertificateSeeDetail.setOnClickWithDebounce {
            onClickSeeDetail?.invoke(item)
        }
        binding.eCertificateTitle.setOnClickWithDebounce {
            onItemClick?.invoke(item)
        }
        // Applies the new item to the views right away, so a recycled row never shows the previous
        // item's data when it is drawn.
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance(parent: ViewGroup): ECertificateExternalViewHolder {
            // attachToRoot is false because the RecyclerView adds the row view to the parent
            // itself.
            val binding = ItemECertificateExternalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ECertificateExternalViewHolder(binding)
        }
    }
}
