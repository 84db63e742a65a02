/*
 * Gson body for posting a document; downloads default to allowed, and both file fields are
 * nullable.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.google.gson.annotations.SerializedName

data class MaterialDocumentPostRequest(
    @SerializedName("is_allow_download") var isAllowDownload: Boolean = true,
    @SerializedName("input_file") var inputFile: String?,
    @SerializedName("input_filename") var inputFilename: String?
)
