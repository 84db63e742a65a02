/*
 * Describes one selectable choice parsed from JSON, with id, name and currency all nullable and
 * defaulting to null.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import com.google.gson.annotations.SerializedName

data class LearningRequestChoiceResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("currency")
    val currency: String? = null
)
