/*
 * Holds one survey entry of a learning result, with its nested content and submit flag.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null.
 */
data class ExternalTrainingLearningResultSurveyResponse(
    @SerializedName("content")
    val content: ExternalTrainingLearningResultSurveyContentResponse? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("is_submit")
    val isSubmit: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,
)
