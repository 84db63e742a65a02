/*
 * Gson-mapped input_file and input_filename values, both nullable and null by default.
 */
package com.talsazo.hrd.data.model.response.base

import com.google.gson.annotations.SerializedName

data class BaseAttachmentUpload(
    @SerializedName("input_file")
    val inputFile:String? = null,
    @SerializedName("input_filename")
    val fileName:String? = null
)
