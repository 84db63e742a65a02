/*
 * Gson model for a submitted learning result, holding certificate name, instructor, note and an
 * integer learning status, each nullable and null by default.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingSubmitLearningResultResponse(
    @SerializedName("certificate_name")
    val certificateName: String? = null,
    @SerializedName("instructor")
    val instructor: String? = null,
    @SerializedName("learning_status")
    val learningStatus: Int? = null,
    @SerializedName("note")
    val note: String? = null
)
