/*
 * Describes a learning request form that Gson reads from JSON; currency is non-nullable and
 * defaults to "THB" when no value is supplied.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import com.google.gson.annotations.SerializedName

data class LearningRequestFormResponse(
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_display")
    val isDisplay: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("currency")
    val currency: String = "THB"
)
