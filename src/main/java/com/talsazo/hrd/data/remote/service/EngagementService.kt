/*
 * Describes the engagement and ranking HTTP endpoints as a Retrofit interface. Each method maps
 * its arguments onto path segments, query parameters or a header, and Retrofit generates the
 * request code. Most endpoints come in overload pairs: one takes no account id and one takes an
 * account id, often with is_team_dashboard. Results arrive in three styles: RxJava Observable,
 * Single wrapping a Response, or suspend functions. Callers must match the style they consume, and
 * most calls append format=json by default.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeDetail
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailPageResponse
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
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
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface EngagementService {

    /**
     * The account id becomes a path segment: accountId 12, page 1 and page_size 10 request
     * engagement/user/challenge/criteria-progress/12?page=1&page_size=10&format=json.
     */
    @GET("engagement/user/challenge/criteria-progress/{accountId}")
    fun callChallengesByCriteria(
            @Path("accountId") accountId: Int,
            @Query("page") page: Int,
            @Query("page_size") page_size: Int,
            @Query("format") format: String = "json"): Observable<ChallengeByCriteria>


    /**
     * Same path without the id; the overloads differ by arity, so a call with two Ints resolves
     * here.
     */
    @GET("engagement/user/challenge/criteria-progress")
    fun callChallengesByCriteria(
            @Query("page") page: Int,
            @Query("page_size") page_size: Int,
            @Query("format") format: String = "json"): Observable<ChallengeByCriteria>


    /**
     * There is no page argument, so no page query is sent. is_team_dashboard goes out as the
     * string "true" unless the caller overrides it.
     */
    @GET("engagement/user/challenge/content")
    fun callChallengesByContent(
            @Query("account_id") accountId: Int,
            @Query("is_team_dashboard") isTeamDashboard: String = "true",
            @Query("page_size") page_size: Int,
            @Query("format") format: String = "json"): Observable<ChallengeByContent>


    @GET("engagement/user/challenge/content")
    fun callChallengesByContent(
            @Query("page") page: Int,
            @Query("page_size") page_size: Int,
            @Query("format") format: String = "json"): Observable<ChallengeByContent>

    /**
     * Both summary overloads share a path. A call with no arguments, callAchievementSummary(),
     * binds to the one-parameter version below because this one requires accountId.
     */
    @GET("engagement/user/achievement/summary")
    fun callAchievementSummary(
            @Query("account_id") accountId: Int,
            @Query("is_team_dashboard") isTeamDashboard: String = "true",
            @Query("format") format: String = "json"): Observable<AchievementSummary>

    @GET("engagement/user/achievement/summary")
    fun callAchievementSummary(
            @Query("format") format: String = "json"): Observable<AchievementSummary>

    /**
     * An Observable of the body type means a non-2xx reply surfaces as an HttpException through
     * onError rather than as a value.
     */
    @GET("engagement/user/point/{accountId}")
    fun callMyPoint(@Path("accountId") accountId: Int,
                    @Query("format") format: String = "json"): Observable<MyPoint>

    @GET("engagement/user/point")
    fun callMyPoint(@Query("format") format: String = "json"): Observable<MyPoint>

    /**
     * Wrapping in Response keeps non-2xx replies as values, so callers must check isSuccessful and
     * a null body before reading Criteria.
     */
    @GET("engagement/challenge/content-type/{content_type}/content/{content_id}/total-point")
    fun callChallengePoint(@Path("content_type") contentType: String,
                           @Path("content_id") contentId: Int,
                           @Query("format") format: String = "json"): Single<Response<BaseResponse<Criteria>>>

    /**
     * Parameter order in the signature does not matter, because Retrofit fills {accountId},
     * {content_type} and {content_id} by name.
     */
    @GET("engagement/challenge/content-type/{content_type}/content/{content_id}/point-detail/{accountId}")
    fun callChallengeDetailByAccountId(@Path("accountId") accountId: Int,
                                       @Path("content_type") contentType: String,
                                       @Path("content_id") contentId: Int,
                                       @Query("page") page: Int,
                                       @Query("page_size") page_size: Int,
                                       @Query("format") format: String = "json"): Single<Response<BaseResponse<ChallengeDetail>>>

    @GET("engagement/challenge/content-type/{content_type}/content/{content_id}/point-detail")
    fun callChallengeDetail(@Path("content_type") contentType: String,
                            @Path("content_id") contentId: Int,
                            @Query("page") page: Int,
                            @Query("page_size") page_size: Int,
                            @Query("format") format: String = "json"): Single<Response<BaseResponse<ChallengeDetail>>>

    @GET("engagement/ranking/summary")
    fun callMyRank(@Query("format") format: String = "json"): Observable<MyRank>

    /**
     * Suspend calls return the parsed body directly and throw on non-2xx replies, so callers need
     * their own exception handling.
     */
    @GET("engagement/ranking/my-ranking")
    suspend fun fetchMyRank(@Query("format") format: String = "json"): MyRank

    /**
     * This overload is selected by passing an accountId, which goes into the path rather than the
     * account_id query used by the Rx variants.
     */
    @GET("transaction/ranking/my-ranking/{accountId}")
    suspend fun fetchMyRank(@Path("accountId") accountId: Int, @Query("format") format: String = "json"): MyRank

    @GET("engagement/ranking/summary")
    fun callMyRank(@Query("account_id") accountId: Int,
                   @Query("is_team_dashboard") isTeamDashboard: String = "true",
                   @Query("format") format: String = "json"): Observable<MyRank>

    /**
     * Paths without a leading slash resolve against the Retrofit base URL, which therefore must
     * end in a slash; the trailing slash here is kept in the request.
     */
    @GET("engagement/ranking/top-ranking/")
    fun callTopRank(@Query("format") format: String = "json"): Observable<TopRanks>

    @GET("transaction/ranking/top-ranking/")
    fun callTopRank(@Query("account_id") accountId: Int,
                    @Query("is_team_dashboard") isTeamDashboard: String = "true",
                    @Query("format") format: String = "json"): Observable<TopRanks>

    @GET("engagement/user/point-history")
    fun callPointHistory(@Query("page") page: Int,
                         @Query("page_size") pageSize: Int,
                         @Query("date_period") datePeriod: Int?,
                         @Query("date_start") dateStart: String?,
                         @Query("date_end") dateEnd: String?,
                         @Query("format") format: String = "json"): Observable<PointHistories>

    /**
     * Takes the same optional period filters plus department; a null departmentId leaves the
     * department parameter out entirely.
     */
    @GET("engagement/ranking/user-dashboard")
    fun callUserLeaderBoardRankList(@Query("date_period") datePeriod: Int?,
                                    @Query("date_start") dateStart: String?,
                                    @Query("date_end") dateEnd: String?,
                                    @Query("department") departmentId: Int?,
                                    @Query("format") format: String = "json"): Observable<LeaderBoardRanks>

    @GET("engagement/ranking/team-dashboard")
    fun callTeamLeaderBoardRankList(@Query("date_period") datePeriod: Int?,
                                    @Query("date_start") dateStart: String?,
                                    @Query("date_end") dateEnd: String?,
                                    @Query("department") departmentId: Int?,
                                    @Query("format") format: String = "json"): Observable<LeaderBoardRanks>

    /**
     * The CSRF token travels as the X-CSRFToken header, and unlike most calls here no format query
     * is added.
     */
    @GET("engagement/challenge/content/summary/{content_type_code}/{content_id}")
    fun getSummaryChallenge(
            @Header("X-CSRFToken") csrfToken: String,
            @Path("content_type_code") contentTypeCode: String,
            @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<ChallengeDetailSummaryResponse>>>

    /**
     * Takes no parameters and returns the quest status wrapped in BaseResponse.
     */
    @GET("engagement/quest-status")
    suspend fun fetchQuestStatus(): BaseResponse<QuestStatus>

    /**
     * This endpoint uses the camel-case pageSize query key, not page_size, so the two spellings
     * must not be swapped.
     */
    @GET("engagement/challenge/content/summary/{content_type}/{content_id}/detail")
    suspend fun getChallengeDetail(
            @Path("content_type") contentTypeCode: String,
            @Path("content_id") contentId: Int,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int,
            @Query("format") format: String = "json"
    ): BaseResponse<ChallengeDetailPageResponse>

    /**
     * Boolean query values are sent through toString as true or false. format keeps its default
     * only when accountId and isTeamDashboard are passed by name, because it comes before those
     * required parameters.
     */
    @GET("engagement/challenge/content/summary/{content_type}/{content_id}/detail")
    suspend fun getDashboardChallengeDetail(
            @Path("content_type") contentTypeCode: String,
            @Path("content_id") contentId: Int,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int,
            @Query("format") format: String = "json",
            @Query("account_id") accountId: Int,
            @Query("is_team_dashboard") isTeamDashboard: Boolean
    ): BaseResponse<ChallengeDetailPageResponse>

    /**
     * Returns ChallengeSummary unwrapped, unlike the BaseResponse-wrapped detail calls that share
     * this path prefix.
     */
    @GET("engagement/challenge/content/summary/{content_type}/{content_id}")
    suspend fun fetchChallengeSummary(
            @Path("content_type") contentType: String,
            @Path("content_id") contentId: Int
    ): ChallengeSummary

    @GET("engagement/challenge/content/summary/{content_type}/{content_id}/completed")
    suspend fun fetchChallengeCompeted(
            @Path("content_type") contentType: String,
            @Path("content_id") contentId: Int
    ): ChallengeCompleted
}
