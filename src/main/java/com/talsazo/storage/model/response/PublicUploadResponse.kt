package com.talsazo.storage.model.response

import com.google.gson.annotations.SerializedName

/** An upload slot created for a learning result. */
data class PublicUploadResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("code")
    val code: String?
)
