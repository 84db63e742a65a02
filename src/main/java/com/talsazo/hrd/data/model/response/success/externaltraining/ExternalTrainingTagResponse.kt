/*
 * Gson model for a training tag with only a nullable name.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingTagResponse(
    @SerializedName("name")
    val name: String? = null
)
