/*
 * Gson-mapped key and value strings, both defaulting to null.
 */
package com.talsazo.hrd.data.model.response.idp

import com.google.gson.annotations.SerializedName

class IDPDetailModel(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
)
