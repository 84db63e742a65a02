/*
 * Holds only the id returned for a progress request form.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingProgressRequestFormResponse(
    @SerializedName("id")
    val id: Int? = null
)
