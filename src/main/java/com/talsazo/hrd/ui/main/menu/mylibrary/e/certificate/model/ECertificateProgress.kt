package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The learner's progress on the certificate's content; statusLabel is a dictionary key.
 */
@Parcelize
data class ECertificateProgress(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("status_label")
    val statusLabel: String = ""
) : Parcelable
