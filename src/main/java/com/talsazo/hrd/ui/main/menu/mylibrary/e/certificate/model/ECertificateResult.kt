/*
 * Holds one certificate record parsed from JSON, with @SerializedName mapping each snake_case key
 * to a camelCase property and @Parcelize generating the Parcelable code so the object can be
 * passed in an Intent or Bundle. Since every parameter has a default, Kotlin emits a no-argument
 * constructor, which lets Gson keep these defaults for keys missing from the JSON.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson sets fields by reflection, so an explicit JSON null can still end up in a property declared
 * non-null; desc is the only property declared nullable. Both contentType and content are typed as
 * ECertificateContentType.
 */
@Parcelize
data class ECertificateResult(
    @SerializedName("certificate_type")
    val certificateType: Int = 0,
    @SerializedName("certificate_code")
    val certificateCode: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("desc")
    val desc: String? = "",
    @SerializedName("content_period_download")
    val contentPeriodDownload: ECertificateContentPeriodDownload = ECertificateContentPeriodDownload(),
    @SerializedName("content_type")
    val contentType: ECertificateContentType = ECertificateContentType(),
    @SerializedName("content")
    val content: ECertificateContentType = ECertificateContentType(),
    @SerializedName("datetime_create")
    val datetimeCreate: String = "",
    @SerializedName("datetime_update")
    val datetimeUpdate: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("is_external_upload")
    val isExternalUpload: Boolean = false,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("content_name")
    val contentName: String = "",
    @SerializedName("progress")
    val progress: ECertificateProgress = ECertificateProgress(),
    @SerializedName("certificate_url")
    val certificateUrl: String = "",
    @SerializedName("external_upload_type")
    val externalUploadType: Int = 0,
    @SerializedName("is_pdf")
    val isPdf: Boolean = false,

    @SerializedName("expiry_date")
    val expiryDate: String = ""
):Parcelable
