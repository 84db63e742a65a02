/*
 * Declares the points, ranking, challenge and quest queries in three return styles. RxJava
 * Observables emit the model directly. The two criteria calls return Singles wrapping Retrofit
 * Responses, which expose the HTTP status. The coroutine Flow functions emit Data objects. Several
 * queries come as a pair: one without and one with an accountId.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.criteria.ChallengeDetail
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.pointGamification.AchievementSummary
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByContent
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByCriteria
import com.talsazo.hrd.data.model.response.success.pointGamification.LeaderBoardRanks
import com.talsazo.hrd.data.model.response.success.pointGamification.MyPoint
import com.talsazo.hrd.data.model.response.success.pointGamification.MyRank
import com.talsazo.hrd.data.model.response.success.pointGamification.QuestStatus
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeSummary
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeCompleted
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistories
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface EngagementRepository {

    /**
     * Paging uses page and pageSize. datePeriod, dateStart and dateEnd are all nullable, so any of
     * them may be left out.
     */
    fun callPointHistories(
        page: Int,
        pageSize: Int,
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?
    ): Observable<PointHistories>

    fun callChallengePoint(
        contentType: String,
        contentId: Int
    ): Single<Response<Criteria>>

    /**
     * Unlike the accountId overloads below, accountId here is nullable, so a call may omit it.
     */
    fun callChallengeDetail(
        accountId: Int?,
        contentType: String,
        contentId: Int,
        page: Int,
        page_size: Int
    ): Single<Response<ChallengeDetail>>

    fun callMyPoint(): Observable<MyPoint>
    fun callAchievementSummary(): Observable<AchievementSummary>
    fun callTopRank(): Observable<TopRanks>
    fun callMyRank(): Observable<MyRank>
    fun callChallengesByCriteria(
        page: Int,
        pageSize: Int
    ): Observable<ChallengeByCriteria>

    fun callChallengesByContent(
        page: Int,
        pageSize: Int
    ): Observable<ChallengeByContent>

    /**
     * The user and team leaderboard calls take identical filters and return the same
     * LeaderBoardRanks type. departmentId is nullable, like the date filters.
     */
    fun callUserLeaderBoardRankList(
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?,
        departmentId: Int?
    ): Observable<LeaderBoardRanks>

    fun callTeamLeaderBoardRankList(
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?,
        departmentId: Int?
    ): Observable<LeaderBoardRanks>


    /**
     * These six overloads repeat the parameterless and paged queries above with a leading
     * accountId, which here is a non-null Int.
     */
    fun callMyPoint(accountId: Int): Observable<MyPoint>
    fun callAchievementSummary(accountId: Int): Observable<AchievementSummary>
    fun callTopRank(accountId: Int): Observable<TopRanks>
    fun callMyRank(accountId: Int): Observable<MyRank>
    fun callChallengesByCriteria(
        accountId: Int,
        page: Int,
        pageSize: Int
    ): Observable<ChallengeByCriteria>

    fun callChallengesByContent(
        accountId: Int,
        page: Int,
        pageSize: Int
    ): Observable<ChallengeByContent>

    // ============== FLOW VERSION ===========================
    fun fetchQuestStatus(): Flow<QuestStatus?>
    /**
     * These functions emit the nested Data types of ChallengeSummary, MyRank and
     * ChallengeCompleted instead of the outer objects. Only fetchQuestStatus declares a nullable
     * element.
     */
    fun fetchChallengeSummary(
        contentType: String,
        contentId: Int
    ): Flow<ChallengeSummary.Data>

    /**
     * Mirrors callMyRank as a Flow of MyRank.Data, so the same rank is offered in both the Rx and
     * the Flow style.
     */
    fun fetchMyRank(): Flow<MyRank.Data>
    fun fetchChallengeCompleted(
        contentType: String,
        contentId: Int,
    ): Flow<ChallengeCompleted.Data>
}
