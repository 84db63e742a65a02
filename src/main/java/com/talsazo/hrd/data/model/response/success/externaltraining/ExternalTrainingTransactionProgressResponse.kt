/*
 * Maps a training progress JSON object to nullable counts of materials and completed materials, a
 * percent and a numeric status with its label.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin adds a no-argument constructor and absent keys stay
 * null.
 */
data class ExternalTrainingTransactionProgressResponse(
    @SerializedName("count_material")
    val countMaterial: Int? = null,
    @SerializedName("count_material_complete")
    val countMaterialComplete: Int? = null,
    @SerializedName("percent")
    val percent: Int? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("status_label")
    val statusLabel: String? = null
)
