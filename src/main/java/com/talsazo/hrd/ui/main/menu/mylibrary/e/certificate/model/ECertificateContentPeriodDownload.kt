package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When the certificate can be downloaded; a missing end means no limit.
 */
@Parcelize
data class ECertificateContentPeriodDownload(
    @SerializedName("datetime_start")
    val datetimeStart: String? = null,
    @SerializedName("datetime_end")
    val datetimeEnd: String? = null
) : Parcelable
