/*
 * Record of a user's id, name, code and image fields, read by Gson from snake_case keys and made
 * Parcelable for passing in a Bundle or Intent.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Unlike Provider, there are no defaults here, so Kotlin callers must pass all five arguments,
 * even if they pass null.
 */
@Parcelize
data class User(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image_key")
        val imageKey: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("code")
        val code: String?
) : Parcelable
