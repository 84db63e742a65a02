/*
 * Holds page-level totals as Double values alongside the list of result models for the challenge
 * detail page.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail

import com.talsazo.hrd.data.model.ui.challenge_detail.result.ChallengeDetailResultModel

data class ChallengeDetailPageModel(
    val totalAchievement: Double,
    val totalBadge: Double,
    val result: List<ChallengeDetailResultModel>,
    val totalChallenge: Double,
    val totalPoint: Double,
)
