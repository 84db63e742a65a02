/*
 * Holds a training provider's name, null when the JSON omits it.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingProviderResponse(
    @SerializedName("name")
    val name: String? = null
)
