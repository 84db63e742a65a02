/*
 * Gson maps the JSON keys id and display onto a domain's fields.
 */
package com.talsazo.hrd.data.model.response.idp

import com.google.gson.annotations.SerializedName

data class DomainModel(
    @SerializedName("id") val id: Int,
    @SerializedName("display") val display: String
)
