/*
 * Holds three learning totals, where the SerializedName annotations map snake_case JSON keys onto
 * the camelCase properties.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.google.gson.annotations.SerializedName

data class LearningSummary(
    @SerializedName("learning_hours")
    val learningHours: Int = 0,
    @SerializedName("complete_learning")
    val completeLearning: Int = 0,
    val certificates: Int = 0
)
