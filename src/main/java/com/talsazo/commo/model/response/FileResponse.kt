/*
 * Describes a file by its name, key and url, each optional and defaulting to null.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

/**
 * Declared open so that MediaGifResponse can extend it and inherit these three fields.
 */
open class FileResponse(
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
