/*
 * Record of a provider's id, name and image fields, read by Gson and made Parcelable for passing
 * in a Bundle or Intent.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so Provider() builds an empty instance and missing JSON keys
 * stay null.
 */
@Parcelize
data class Provider(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("image_key")
        val imageKey: String? = null,
        @SerializedName("name")
        val name: String? = null
) : Parcelable
