/*
 * Shows the certificate's description row with a title and a download button, filling every view
 * once when the holder is built rather than in a bind call. The text comes from the injected
 * dictionary and the button tint from the injected config, both resolved through Koin.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.viewholder.description

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.databinding.VhEcertificateDescriptionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EcertificateDescriptionViewHolder(
    val binding: VhEcertificateDescriptionBinding,
    val mEcertificate: Ecertificate
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    companion object {
        fun from(parent: ViewGroup, mEcertificate: Ecertificate): EcertificateDescriptionViewHolder {
            val binding = VhEcertificateDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EcertificateDescriptionViewHolder(binding, mEcertificate)
        }
    }

    /**
     * This runs at construction, so a recycled holder keeps showing the certificate it was created
     * with.
     */
    init {
        checkViewVisible()
        setView()
    }

    fun checkViewVisible() {
        // A null or empty description hides the whole description block, not only the text view.
        if (mEcertificate.desc.isNullOrEmpty()) {
            binding.layoutDescription.visibility = View.GONE
        }
    }

    fun setView() {
        binding.apply {
            tvTitle.text = dict.getDict("description")
            btnDownload.text = dict.getDict("download")

            tvDesc.text = mEcertificate.desc

            btnDownload.setBackgroundTintListExt(pref.globalColorPrimary)
            if (!mEcertificate.is_approve) {
                btnDownload.visibility = View.GONE
            }
            // is_active is compared to true, so a null flag counts as inactive, and the button
            // stays visible but dimmed and unclickable.
            if (mEcertificate.content_period_download.is_active != true) {
                btnDownload.alpha = 0.5F
                btnDownload.isEnabled = false
            }
        }
    }
}
