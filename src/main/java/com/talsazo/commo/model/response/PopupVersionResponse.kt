package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

/** The chat popup version the server last showed. */
data class PopupVersionResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("version") var version: Int? = null
)
