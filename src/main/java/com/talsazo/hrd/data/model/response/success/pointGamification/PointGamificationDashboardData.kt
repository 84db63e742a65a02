/*
 * Gathers point, rank, top-rank, challenge and achievement data into one mutable holder whose
 * defaults are zero, empty lists or empty objects.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

/**
 * topRanks starts as three default entries, not an empty list.
 */
data class PointGamificationDashboardData(
    var myPoint: Int = 0,
    var myRank: MyRank.Data? = MyRank.Data(),
    var topRanks: List<TopRanks.Data> = listOf(TopRanks.Data(), TopRanks.Data(), TopRanks.Data()),
    var challengeByContent: List<ChallengeByContent.ContentChallenge> = listOf(),
    var challengeByCriteria: List<ChallengeByContent.ContentChallenge> = listOf(),
    var achievementSummary: AchievementSummary.Data? = AchievementSummary.Data()
)
