/*
 * Builds a gamification dashboard for the given id by fetching rank, challenges, points and
 * achievement summary in parallel and merging them. The four repository calls run on the IO
 * scheduler and are joined with zip, so the merge waits until each has emitted, and an error from
 * any one ends the stream. The merge runs on the Android main thread and writes into one dashboard
 * instance kept by the use case, so every emission is that same object.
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

class GetTeamGamificationDetailUseCase(private val repository: EngagementRepository) : RxUseCase<Int, PointGamificationDashboardData>() {
    /**
     * Resolved lazily through Koin; its quest-criteria flag sets the challenge call's last
     * argument below.
     */
    private val pref:ConfigStore by inject(ConfigStore::class.java)

    /**
     * Reused across calls: each load overwrites these fields rather than creating a new object.
     */
    private val pointGamificationDashboardData= PointGamificationDashboardData()

    override fun createObservable(request: Int): Observable<PointGamificationDashboardData> {

        // The challenge call gets 3 when the quest-criteria flag is set and 5 otherwise. The
        // zipper nests results so first holds rank and challenges, and second holds point and
        // summary.
        val observable = Observable.zip(
            repository.callMyRank(request).subscribeOn(Schedulers.io()),
            repository.callChallengesByContent(request,1,if(pref.getIsQuestChallengeCriteria) 3 else 5 ).subscribeOn(Schedulers.io()),
            repository.callMyPoint(request).subscribeOn(Schedulers.io()),
            repository.callAchievementSummary(request).subscribeOn(Schedulers.io()),
            { rank: MyRank,
              content: ChallengeByContent,
              point: MyPoint,
              summary: AchievementSummary ->
                Pair(
                    Pair(rank, content),
                    Pair(point,  summary)
                )
            }).observeOn(AndroidSchedulers.mainThread())

        // Observable.just wraps the filled dashboard, so each zipped result yields exactly one
        // emission.
        return observable.flatMap { result ->
            val rank= result.first.first
            val point= result.second.first
            val challenge= result.first.second
            val summary=result.second.second
            pointGamificationDashboardData.myRank = rank.data
            // Podium order: second place, first place, third place; missing places are empty entries
            pointGamificationDashboardData.topRanks =
                when(rank.data.accountRankingList.size){

                    // Ranks past the third are dropped: a list [A, B, C, D] becomes [B, A, C], and
                    // [A] becomes [empty, A, empty].
                    0-> listOf<TopRanks.Data>(
                        TopRanks.Data(),
                        TopRanks.Data(),
                        TopRanks.Data(),
                    )
                    1->listOf<TopRanks.Data>(
                        TopRanks.Data(),rank.data.accountRankingList[0], TopRanks.Data())
                        2->listOf<TopRanks.Data>(
                        rank.data.accountRankingList[1],
                        rank.data.accountRankingList[0],
                        TopRanks.Data(),
                    )
                        else->listOf<TopRanks.Data>(
                        rank.data.accountRankingList[1],
                        rank.data.accountRankingList[0],
                        rank.data.accountRankingList[2],
                    )
            }
            // A null point is stored as 0.
            pointGamificationDashboardData.myPoint= point.data.point?:0
            pointGamificationDashboardData.achievementSummary=summary.data
            // Criteria and content both get the same results list from the one challenge response.
            pointGamificationDashboardData.challengeByCriteria=challenge.data.results
            pointGamificationDashboardData.challengeByContent=challenge.data.results
            return@flatMap Observable.just(pointGamificationDashboardData);
        }
    }
}
