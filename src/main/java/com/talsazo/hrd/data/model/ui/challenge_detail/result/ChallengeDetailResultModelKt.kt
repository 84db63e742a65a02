/*
 * Turns a challenge detail page response into the pager's item list: a dashboard summarising
 * progress, then one group per result with its criteria and achievements mapped to UI models. Only
 * page 1 gets the dashboard, so later pages append just their groups.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail.result

import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailPageResponse
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailResultResponse
import com.talsazo.hrd.data.model.ui.challenge_detail.asModel
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailPagerAdapter
import com.talsazo.hrd.util.ChallengeActionStatus
import kotlin.math.roundToInt

fun ChallengeDetailPageResponse.asItemViews(): List<ChallengeDetailPagerAdapter.ItemView> {
    // Float division: 2 of 3 gives 66.67, rounded to 67, and 199 of 200 rounds up to 100. A 0
    // total counts as 0 percent.
    val percentComplete = if (totalChallenge == 0.0) 0 else (currentChallenge / totalChallenge.toFloat() * 100).roundToInt()
    // Dashboard completion code: 30 done, 21 in progress, -2 expired, 0 not started
    val completion = when {
        // Order matters here: rounding can reach 100 before the totals match exactly, so 199 of
        // 200 falls to 21, and any progress outranks expiry, so only expired challenges with no
        // progress get -2.
        percentComplete == 100 && currentChallenge == totalChallenge -> 30
        percentComplete > 0 -> 21
        isExpired -> -2
        else -> 0
    }

    val dashboard = ChallengeDetailPagerAdapter.ItemView.PlayDashboard(
        isEnrolled = isEnrolled,
        gradientProgressConfigStatus = completion,
        currentChallenge = currentChallenge,
        totalChallenge = totalChallenge,
        currentAchievement = currentAchievement,
        totalAchievement = totalAchievement,
        currentPoint = currentPoint,
        totalPoint = totalPoint,
        currentBadge = currentBadge,
        totalBadge = totalBadge,
    )

    // Results keep their response order, and each one becomes exactly one group.
    val items: List<ChallengeDetailPagerAdapter.ItemView> = results.map { r ->
        ChallengeDetailPagerAdapter.ItemView.ChallengeGroup(
            challengeId = r.id,
            criterialList = r.criterias.map(ChallengeDetailResultResponse.Criteria::asModel),
            achievementGroup = r.achievements.map(ChallengeDetailResultResponse.Achievement::asModel),
            totalAchievement = r.totalAchievement,
            totalPoint = r.totalPoint,
            totalBadge = r.totalBadge,
            status = ChallengeActionStatus.values().firstOrNull { it.code == r.status }
        )
    }

    return buildList {
        if (page == 1) add(dashboard)
        addAll(items)
    }
}
