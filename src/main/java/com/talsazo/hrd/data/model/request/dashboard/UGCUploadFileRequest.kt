/*
 * Gson upload body pairing a file's content string with its file name.
 */
package com.talsazo.hrd.data.model.request.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Both fields are required and non-null.
 */
class UGCUploadFileRequest(
    @SerializedName("input_file")
    val inputFile: String,
    @SerializedName("input_filename")
    val inputFilename: String,
)
