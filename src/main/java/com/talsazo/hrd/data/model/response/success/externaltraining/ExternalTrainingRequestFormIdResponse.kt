/*
 * Gson model for a request form reply: an optional request_form object holding a nullable id and
 * section_id, both null by default.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingRequestFormIdResponse(
    @SerializedName("request_form")
    val requestForm: RequestForm? = null,
) {
    data class RequestForm(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("section_id")
        val sectionId: Int? = null
    )
}
