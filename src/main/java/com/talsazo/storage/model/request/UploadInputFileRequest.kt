package com.talsazo.storage.model.request

import com.google.gson.annotations.SerializedName

/** Registers an uploaded file as the input of an upload slot, by its storage path and name. */
data class UploadInputFileRequest(
    @SerializedName("file_path")
    val filePath: String,
    @SerializedName("file_name")
    val fileName: String
)
