/*
 * Gson model for one external training item, with scalar fields plus nested category and provider
 * objects; every field is nullable and null by default.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingResponse(
    @SerializedName("category")
    val category: ExternalTrainingCategoryResponse? = null,
    @SerializedName("content_period_date")
    val contentPeriodDate: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("provider")
    val provider: ExternalTrainingProviderResponse? = null
)
