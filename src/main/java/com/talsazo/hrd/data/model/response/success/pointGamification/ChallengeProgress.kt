/*
 * Holds a current count against a total, both defaulting to zero.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

data class ChallengeProgress(
    val current: Int = 0,
    val total: Int = 0
)
