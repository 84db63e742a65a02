/*
 * Wraps the single URL returned for downloading an external training learning result.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingLearningResultDownloadUrlResponse(
    @SerializedName("url")
    val url: String? = null
)
