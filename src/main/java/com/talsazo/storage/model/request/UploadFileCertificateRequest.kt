package com.talsazo.storage.model.request

import com.google.gson.annotations.SerializedName

/** Registers an uploaded certificate file by its storage path and name. */
data class UploadFileCertificateRequest(
    @SerializedName("file_path")
    val filePath: String,
    @SerializedName("file_name")
    val fileName: String
)
