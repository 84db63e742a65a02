/*
 * Holds an id, name and index parsed from JSON; index is a var, so callers can reassign it after
 * parsing.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import com.google.gson.annotations.SerializedName

data class LearningRequestDuplicateFormResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("index")
    var index: Int? = null,
    @SerializedName("name")
    val name: String? = null,
)
