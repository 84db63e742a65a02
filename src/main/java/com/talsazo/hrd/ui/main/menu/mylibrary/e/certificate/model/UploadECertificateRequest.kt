/*
 * Carries the fields of a certificate upload as a Parcelable body that Gson writes under the
 * snake_case keys below.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * externalUploadType defaults to 1, unlike the default of 0 in ECertificateResult, so a request
 * built without it still sends 1.
 */
@Parcelize
data class UploadECertificateRequest(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("content_name")
    val contentName: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("external_upload_type")
    val externalUploadType: Int = 1,
    @SerializedName("input_file")
    val inputFile: String = ""

):Parcelable
