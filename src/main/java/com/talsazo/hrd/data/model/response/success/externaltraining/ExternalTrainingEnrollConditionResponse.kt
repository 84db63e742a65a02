/*
 * Carries the enrollment condition parsed for external training content, including display colour,
 * button visibility and clickability, and the id of a related content request.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null
 * rather than false or zero.
 */
data class ExternalTrainingEnrollConditionResponse(
    @SerializedName("case")
    val case: Int? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("is_clickable")
    val isClickable: Boolean? = null,

    @SerializedName("is_show_button")
    val isShowButton: Boolean? = null,

    @SerializedName("content_request_id")
    val contentRequestId: Int? = null,

    @SerializedName("is_dependency")
    val isDependency: Boolean? = null
)
