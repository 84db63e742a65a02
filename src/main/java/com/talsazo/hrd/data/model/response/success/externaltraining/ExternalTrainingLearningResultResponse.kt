/*
 * Holds the learning result of an external training as Gson maps it from JSON, with the
 * certificate, surveys and uploads nested in their own response types.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves that field
 * null and the lists must be null-checked before use.
 */
data class ExternalTrainingLearningResultResponse(
    @SerializedName("answer_list")
    val answerList: List<String>? = null,

    @SerializedName("certificate")
    val certificate: ExternalTrainingLearningResultCertificateResponse? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("instructor")
    val instructor: String? = null,

    @SerializedName("is_show_submit_button")
    val isShowSubmitButton: Boolean? = null,

    @SerializedName("learning_status")
    val learningStatus: Int? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("require_answer_list")
    val requireAnswerList: List<String>? = null,

    @SerializedName("survey_list")
    val surveyList: List<ExternalTrainingLearningResultSurveyResponse>? = null,

    @SerializedName("upload_list")
    val uploadList: List<ExternalTrainingLearningResultUploadResponse>? = null
)
