/*
 * Holds one survey's content, parsed from JSON.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

/**
 * With no defaults for type and name, Gson bypasses the constructor, so a missing name arrives
 * null despite its type.
 */
data class ExternalTrainingLearningResultSurveyContentResponse(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("type")
    val type: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("survey_type_display")
    val surveyTypeDisplay: String? = null
)
