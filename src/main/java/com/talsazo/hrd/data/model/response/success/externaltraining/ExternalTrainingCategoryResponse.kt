/*
 * Holds the name of an external training category from a JSON response.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingCategoryResponse(
    @SerializedName("name")
    val name: String? = null
)
