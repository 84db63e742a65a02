/*
 * Open Gson model for a stored file, made of a name, key and url. MediaGifResponse inherits these
 * fields by extending it.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

open class FileResponse(
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("url")
    val url: String? = null
)
