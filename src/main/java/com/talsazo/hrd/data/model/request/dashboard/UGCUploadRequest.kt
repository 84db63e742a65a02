/*
 * Gson upload body that adds an id and a type to the same file fields as UGCUploadFileRequest.
 */
package com.talsazo.hrd.data.model.request.dashboard

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so it has no generated equals or copy.
 */
class UGCUploadRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("input_file")
    val inputFile: String,
    @SerializedName("input_filename")
    val inputFilename: String,
)
