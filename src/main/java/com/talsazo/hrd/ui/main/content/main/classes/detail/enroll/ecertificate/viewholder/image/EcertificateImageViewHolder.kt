/*
 * Shows the certificate's image row: its name, download period, image, and a download button whose
 * click is passed to a ClickListener supplied by the adapter's owner. The period text depends on
 * the certificate's expiry type. The button's enabled state, alpha and colors follow from
 * approval, a loaded bitmap and the period's active flag. Like the description row, all views are
 * filled once in init from the constructor values, with the dictionary and config injected through
 * Koin.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.viewholder.image

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.databinding.VhEcertificateImageBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EcertificateImageViewHolder(
    val binding: VhEcertificateImageBinding,
    val mEcertificate: Ecertificate,
    val imageBitmap: Bitmap?,
    val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    companion object {
        fun from(
            parent: ViewGroup,
            mEcertificate: Ecertificate,
            imageBitmap: Bitmap?,
            clickListener: ClickListener
        ): EcertificateImageViewHolder {
            val binding = VhEcertificateImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EcertificateImageViewHolder(
                binding,
                mEcertificate,
                imageBitmap,
                clickListener
            )
        }
    }

    /**
     * Implemented by the code that owns the adapter, and called when the download button is
     * pressed.
     */
    interface ClickListener {
        fun onShareButtonClicked()
    }

    init {
        setView()
    }

    @SuppressLint("SetTextI18n")
    fun setView() {
        // Both ends of the period are converted up front, even for expiry types that never show
        // them, and are later passed through convertDateFormatToDate for display.
        val startDateTime = DateTimeUtils.isoDateTimeFormat(mEcertificate.content_period_download.datetime_start)
        val endDateTime = DateTimeUtils.isoDateTimeFormat(mEcertificate.content_period_download.datetime_end)

        binding.apply {
            tvName.text = mEcertificate.name
            imgDate.setImageTintListExt(pref.globalColorPrimary)

            // An expiry type other than 0, 1 or 2 leaves both date texts as the layout set them.
            when (mEcertificate.content_period_download.type_expire) {
                0 -> {
                    // no expire
                    tvDateStart.text = "${dict.getDict("download_duration")} : ${dict.getDict("no_expiry")}"
                    tvDateEnd.visibility = View.GONE
                }
                1 -> {
                    // custom date
                    tvDateStart.text =
                        "${dict.getDict("download_duration")} : ${DateTimeUtils.convertDateFormatToDate(startDateTime)}"
                    tvDateEnd.text = "${dict.getDict("until")} ${DateTimeUtils.convertDateFormatToDate(endDateTime)}"
                }
                // Before approval, the period is shown as a day count built from the
                // days_after_approval pattern and download_duration, for example 7. Once approved,
                // it shows the concrete start and end dates just like type 1.
                2 -> {
                    // after approval
                    if (!mEcertificate.is_approve) {
                        // waiting for approve
                        tvDateStart.text =
                            "${dict.getDict("download_duration")} : ${
                                MessageFormatHelper.messageChoice(
                                    dict.getDict("days_after_approval"),
                                    mEcertificate.download_duration
                                )
                            }"
                        tvDateEnd.visibility = View.GONE
                    } else {
                        tvDateStart.text =
                            "${dict.getDict("download_duration")} : ${DateTimeUtils.convertDateFormatToDate(startDateTime)}"
                        tvDateEnd.text = "${dict.getDict("until")} ${DateTimeUtils.convertDateFormatToDate(endDateTime)}"
                    }
                }
            }

            // Without a bitmap, a fixed drawable is shown instead, and the download button below
            // is disabled.
            if (imageBitmap != null) {
                imgEcertificate.setImageBitmap(imageBitmap)
            } else {
                // default certificate image
                imgEcertificate.setImageResource(2131231996)
            }

            // The button is enabled only when all three conditions hold. For example, an approved
            // certificate with an active period but no bitmap gives false, alpha 0.5 and the
            // disable tint. A null is_active also counts as inactive.
            btnDownload.isEnabled =
                mEcertificate.is_approve && imageBitmap != null && mEcertificate.content_period_download.is_active ==
                        true
            btnDownload.alpha = if (btnDownload.isEnabled) 1F else 0.5F

            if (!btnDownload.isEnabled) {
                btnDownload.setBackgroundTintListExt(pref.getButtonDisableColor)
            } else {
                btnDownload.setBackgroundTintListExt(pref.globalColorPrimary)
                // The stroke and white icon tint are set only on the enabled branch, so the
                // disabled look relies on whatever the layout defines for them.
                btnDownload.strokeColor = ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
                btnDownload.iconTint = ColorStateList.valueOf(Color.WHITE)
            }
            btnDownload.text = dict.getDict("download")

            // Presses are forwarded through onShareButtonClicked, so what a download does is
            // decided by the adapter's owner.
            btnDownload.setOnDelayClickable {
                clickListener.onShareButtonClicked()
            }
        }
    }
}
