/*
 * One certificate as the server returns it. Any field the JSON lacks stays null.
 */
package com.talsazo.storage.model.response

import com.google.gson.annotations.SerializedName

data class CertificateResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("certificate_url")
    val certificateUrl: String?
)
