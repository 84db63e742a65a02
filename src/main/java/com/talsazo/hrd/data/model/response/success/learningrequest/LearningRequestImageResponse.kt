/*
 * Image record that Gson reads from JSON, with id, image_path and url all optional.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import com.google.gson.annotations.SerializedName

data class LearningRequestImageResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image_path")
    val imagePath: String? = null,
    @SerializedName("url")
    val url: String? = null
)
