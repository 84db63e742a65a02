/*
 * Wraps the numeric id returned for an uploaded external training file, which is null when the key
 * is absent.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingGetUploadFileIdResponse(
    @SerializedName("id")
    val id: Int? = null
)
