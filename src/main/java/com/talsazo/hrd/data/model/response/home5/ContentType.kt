/*
 * Holds one content type from a home5 response, read from JSON with Gson.
 */
package com.talsazo.hrd.data.model.response.home5

import com.google.gson.annotations.SerializedName

/**
 * codeSub reads JSON key code_sub; other properties match keys by their own names.
 */
data class ContentType(
    val code: String = "",
    val external_code: String = "",
    val group: String = "",
    val id: Int,
    val type: String?,
    val app_label: String = "",
    @SerializedName("code_sub")
    val codeSub: String? = null
)
