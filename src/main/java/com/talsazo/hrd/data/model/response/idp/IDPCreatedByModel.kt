/*
 * Gson-mapped record of an entry's creator, with every field nullable.
 */
package com.talsazo.hrd.data.model.response.idp

import com.google.gson.annotations.SerializedName

/**
 * The default of 0 for id applies to direct construction; Gson may skip Kotlin defaults and leave
 * it null.
 */
class IDPCreatedByModel(
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("code") val code: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("image_url") val imageUrl: String?
)
