/*
 * Holds an external training instructor's name, which is null when the JSON omits it.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingInstructorResponse(
    @SerializedName("name")
    val name: String? = null
)
