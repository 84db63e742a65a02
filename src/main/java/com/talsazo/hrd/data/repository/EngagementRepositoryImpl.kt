/*
 * Forwards engagement queries (points, ranks, challenges, leaderboards, quest status) to
 * EngagementService in three styles. Most methods return the service's RxJava Observable
 * unchanged, and the overloads that take an accountId call the per-account endpoints. The
 * challenge detail and challenge point calls return a Single of the Retrofit Response, run through
 * mapSingleResponse with a Gson type token. The fetch methods wrap a suspend service call in an
 * anonymous ApiCallTask whose mapResponse unwraps the data field, and execute() turns that into a
 * Flow.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeDetail
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.pointGamification.AchievementSummary
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByContent
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByCriteria
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeCompleted
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeSummary
import com.talsazo.hrd.data.model.response.success.pointGamification.LeaderBoardRanks
import com.talsazo.hrd.data.model.response.success.pointGamification.MyPoint
import com.talsazo.hrd.data.model.response.success.pointGamification.MyRank
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistories
import com.talsazo.hrd.data.model.response.success.pointGamification.QuestStatus
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import com.talsazo.hrd.data.remote.service.EngagementService
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Holds no state besides the injected service, so each call builds its own request.
 */
class EngagementRepositoryImpl(private val service: EngagementService) :
    EngagementRepository {
    /**
     * The variants without an account id call the plain endpoints, and the accountId overloads
     * further down pass the id through.
     */
    override fun callAchievementSummary(): Observable<AchievementSummary> =
        service.callAchievementSummary()

    override fun callChallengesByContent(
        accountId: Int,
        page: Int,
        pageSize: Int
    ): Observable<ChallengeByContent> = service.callChallengesByContent(
        accountId,
        page_size = pageSize
    )

    override fun callChallengesByCriteria(
        page: Int,
        pageSize: Int
    ): Observable<ChallengeByCriteria> = service.callChallengesByCriteria(page, pageSize)


    override fun callMyPoint(): Observable<MyPoint> = service.callMyPoint()

    override fun callMyRank(): Observable<MyRank> = service.callMyRank()

    override fun callTopRank(): Observable<TopRanks> = service.callTopRank()

    override fun callAchievementSummary(accountId: Int): Observable<AchievementSummary> =
        service.callAchievementSummary(accountId)

    override fun callChallengesByContent(
        page: Int,
        pageSize: Int
    ): Observable<ChallengeByContent> {
        val type = object : TypeToken<ChallengeByContent>() {}.type
        return service.callChallengesByContent(page, pageSize)
    }

    override fun callChallengesByCriteria(
        accountId: Int,
        page: Int,
        pageSize: Int
    ): Observable<ChallengeByCriteria> = service.callChallengesByCriteria(accountId, page, pageSize)

    override fun callMyPoint(accountId: Int): Observable<MyPoint> = service.callMyPoint(accountId)

    override fun callMyRank(accountId: Int): Observable<MyRank> = service.callMyRank(accountId)

    override fun callTopRank(accountId: Int): Observable<TopRanks> = service.callTopRank(accountId)

    /**
     * Picks the endpoint from accountId. Null or -1 calls callChallengeDetail without an account,
     * and any other value (for example 42) calls callChallengeDetailByAccountId(42, ...) with the
     * same paging.
     */
    override fun callChallengeDetail(
        accountId: Int?,
        contentType: String,
        contentId: Int,
        page: Int,
        page_size: Int
    ): Single<Response<ChallengeDetail>> {
        // The anonymous TypeToken subclass keeps the generic ChallengeDetail type at runtime for
        // mapSingleResponse below.
        val type = object : TypeToken<ChallengeDetail>() {}.type

        val request =
            accountId?.let {
                // -1 is handled the same way as null: no account-specific endpoint is used.
                if (accountId == -1) {
                    service.callChallengeDetail(contentType, contentId, page, page_size)
                } else {
                    service.callChallengeDetailByAccountId(
                        it,
                        contentType,
                        contentId,
                        page,
                        page_size
                    )
                }
            }
                ?: run {
                    service.callChallengeDetail(contentType, contentId, page, page_size)
                }

        // Each emitted Response is handed with the type token to mapSingleResponse, and the Single
        // that returns becomes the method's result.
        return request.flatMap { mapSingleResponse<ChallengeDetail>(it, type) }
    }

    /**
     * Follows the same Single-plus-mapSingleResponse path as callChallengeDetail, with a Criteria
     * body and no account selection.
     */
    override fun callChallengePoint(
        contentType: String,
        contentId: Int,
    ): Single<Response<Criteria>> {
        val type = object : TypeToken<Criteria>() {}.type

        return service.callChallengePoint(contentType!!, contentId)
            .flatMap { mapSingleResponse<Criteria>(it, type) }
    }

    /**
     * The nullable date filters are forwarded to callPointHistory exactly as given. Nothing is
     * filled in here.
     */
    override fun callPointHistories(
        page: Int,
        pageSize: Int,
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?
    ): Observable<PointHistories> {
        return service.callPointHistory(
            page, pageSize, datePeriod, dateStart, dateEnd
        )
    }

    /**
     * Takes the same four filters as callUserLeaderBoardRankList, and the two differ only in the
     * service endpoint they hit.
     */
    override fun callTeamLeaderBoardRankList(
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?,
        departmentId: Int?,
    ): Observable<LeaderBoardRanks> {
        return service.callTeamLeaderBoardRankList(
            datePeriod,
            dateStart,
            dateEnd,
            departmentId
        )
    }

    override fun callUserLeaderBoardRankList(
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?,
        departmentId: Int?,
    ): Observable<LeaderBoardRanks> {
        return service.callUserLeaderBoardRankList(
            datePeriod,
            dateStart,
            dateEnd,
            departmentId
        )
    }

    /**
     * The return type is whatever execute() produces: callService suspends on the service request
     * and mapResponse keeps only the data field.
     */
    override fun fetchChallengeCompleted(
        contentType: String,
        contentId: Int
    ) = object : ApiCallTask<ChallengeCompleted, ChallengeCompleted.Data>() {
        override suspend fun callService(): ChallengeCompleted {
            return service.fetchChallengeCompeted(contentType, contentId)
        }

        override fun mapResponse(from: ChallengeCompleted): ChallengeCompleted.Data {
            return from.data
        }
    }.execute()

    /**
     * Uses the same ApiCallTask pattern as fetchChallengeCompleted, applied to the challenge
     * summary endpoint.
     */
    override fun fetchChallengeSummary(
        contentType: String,
        contentId: Int
    ) = object : ApiCallTask<ChallengeSummary, ChallengeSummary.Data>() {
        override suspend fun callService(): ChallengeSummary {
            return service.fetchChallengeSummary(contentType, contentId)
        }

        override fun mapResponse(from: ChallengeSummary): ChallengeSummary.Data {
            return from.data
        }
    }.execute()

    /**
     * The declared Flow<MyRank.Data> fixes what execute() yields for this task.
     */
    override fun fetchMyRank(): Flow<MyRank.Data> =
        object : ApiCallTask<MyRank, MyRank.Data>() {
            override suspend fun callService(): MyRank {
                return service.fetchMyRank()
            }

            override fun mapResponse(from: MyRank): MyRank.Data {
                return from.data
            }

        }.execute()

    /**
     * mapResponse returns the nullable data of the BaseResponse wrapper, so the Flow can emit
     * null.
     */
    override fun fetchQuestStatus(): Flow<QuestStatus?> =
        object : ApiCallTask<BaseResponse<QuestStatus>, QuestStatus?>() {
            override suspend fun callService(): BaseResponse<QuestStatus> {
                return service.fetchQuestStatus()
            }

            override fun mapResponse(from: BaseResponse<QuestStatus>): QuestStatus? {
                return  from.data
            }

        }.execute()
}
