/*
 * Builds the points dashboard from four engagement calls: rank, challenges, points and achievement
 * summary. Each call is subscribed on the io scheduler so they run in parallel, and zip takes one
 * result from each. The zipped result is moved to the main thread and copied into a single
 * PointGamificationDashboardData kept by the instance, which is then emitted. An error from any
 * call fails the stream before anything is copied.
 */
package com.talsazo.hrd.data.domain

import app.config.ConfigStore

import com.talsazo.hrd.core.RxUseCase
import com.talsazo.hrd.data.model.response.success.pointGamification.AchievementSummary
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByContent
import com.talsazo.hrd.data.model.response.success.pointGamification.MyPoint
import com.talsazo.hrd.data.model.response.success.pointGamification.MyRank
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import com.talsazo.hrd.data.repository.EngagementRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.java.KoinJavaComponent.inject

class GetAllGamificationDetailUseCase(private val repository: EngagementRepository) :
    RxUseCase<Unit, PointGamificationDashboardData>() {

    /**
     * Resolved lazily through Koin. It is first read when createObservable builds the challenges
     * call.
     */
    private val pref: ConfigStore by inject(ConfigStore::class.java)
    /**
     * There is one object per instance: every run overwrites and re-emits it, so references
     * emitted earlier change too.
     */
    private val pointGamificationDashboardData = PointGamificationDashboardData()

    override fun createObservable(request: Unit): Observable<PointGamificationDashboardData> {
        // Challenges are requested with arguments 1 and 3 when getIsQuestChallengeCriteria is
        // true, otherwise with 1 and 5. The lambda nests the four results into Pairs.
        return Observable.zip(
            repository.callMyRank().subscribeOn(Schedulers.io()),
            repository.callChallengesByContent(
                1, if (pref.getIsQuestChallengeCriteria) 3 else 5
            ).subscribeOn
                (Schedulers.io()),
            repository.callMyPoint().subscribeOn(Schedulers.io()),
            repository.callAchievementSummary().subscribeOn
                (Schedulers.io()),
            { rank: MyRank,
              contents: ChallengeByContent,
              myPoint: MyPoint,
              achievement: AchievementSummary ->
                Pair(Pair(rank, contents), Pair(myPoint, achievement))
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // first holds rank and challenges, and second holds points and achievements.
                val rank = it.first.first
                val point = it.second.first
                val contentChallenge = it.first.second
                val achievement = it.second.second

                pointGamificationDashboardData.myRank = rank.data
                // Podium order: second, first, third; missing places get empty entries
                pointGamificationDashboardData.topRanks = when (rank.data.accountRankingList.size) {
                    // Entries A, B give [B, A, empty].
                    2 -> {
                        listOf(
                            rank.data.accountRankingList[1],
                            rank.data.accountRankingList[0],
                            TopRanks.Data()
                        )
                    }
                    // A single entry A gives [empty, A, empty].
                    1 -> {
                        listOf(
                            TopRanks.Data(),
                            rank.data.accountRankingList[0],
                            TopRanks.Data()
                        )
                    }
                    // Every branch yields exactly three entries, so readers can index 0 to 2.
                    0 -> {
                        listOf(
                            TopRanks.Data(),
                            TopRanks.Data(),
                            TopRanks.Data()
                        )
                    }
                    else -> {
                        // With three or more entries, A, B, C, D gives [B, A, C]; entries past
                        // index 2 are dropped.
                        listOf(
                            rank.data.accountRankingList[1],
                            rank.data.accountRankingList[0],
                            rank.data.accountRankingList[2]
                        )
                    }
                }
                // A null point is stored as 0.
                pointGamificationDashboardData.myPoint = point.data.point ?: 0

                pointGamificationDashboardData.achievementSummary = achievement.data
                // Both challenge fields get the same results list from the single challenges call.
                pointGamificationDashboardData.challengeByCriteria =
                    contentChallenge.data.results
                pointGamificationDashboardData.challengeByContent =
                    contentChallenge.data.results

                Observable.just(pointGamificationDashboardData)
            }
    }
}
