/*
 * Holds one learning-progress entry per status; every field defaults to zero or empty.
 */
package com.talsazo.hrd.data.model.response.success.account

data class LearningProgress(
    val count: Int = 0,
    val percent: Double = 0.0,
    val sort: Int = 0,
    val status: String = ""
)
