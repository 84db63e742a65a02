package com.talsazo.storage.model.request

import com.google.gson.annotations.SerializedName

/** Asks for signed download URLs of stored files, by path or by key. */
data class GetStorageRequest(
    @SerializedName("urls")
    val urls: List<String>? = null,
    @SerializedName("type_for")
    val typeFor: String? = null,
    @SerializedName("key")
    val key: List<String>? = null
)
