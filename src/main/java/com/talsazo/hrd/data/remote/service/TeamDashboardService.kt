/*
 * Declares Retrofit endpoints for a team dashboard: a searchable, filterable account list, plus
 * per-account views of progress, competency, sessions, transactions, gamification, learning
 * durations and playlists. Each per-account endpoint takes the account id as a path value. Every
 * method returns an RxJava Single of a Retrofit Response, so the caller checks the HTTP status
 * itself.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TeamDashboardService {

    @GET("team-dashboard/account/")
    fun callTeamDashBoardAccountList(
        @Query("page") page_index: Int,
        @Query("page_size") page_size: Int = 999,
        @Query("search") keyword: String,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("team-dashboard/account/{account_id}/progress/")
    fun callTeamDashBoardAccountProgress(
        @Path("account_id") accountId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("team-dashboard/account/{account_id}/competency/")
    fun callTeamDashBoardAccountCompetency(
        @Path("account_id") accountId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>


    @GET("team-dashboard/account/{account_id}/session/")
    fun callTeamDashBoardAccountSession(
        @Path("account_id") accountId: Int,
        @Query("date_start") dateStart: String,
        @Query("date_end") dateEnd: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Any>>>>


    @GET("team-dashboard/account/{account_id}/transaction/")
    fun callTeamDashBoardAccountTransaction(
        @Path("account_id") accountId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("team-dashboard/account/{account_id}/gamification/point/")
    fun callTeamDashBoardAccountGamification(
        @Path("account_id") accountId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>


    @GET("team-dashboard/account/{account_id}/gamification/challenge/")
    fun callTeamDashBoardAccountGamificationChallenge(
        @Path("account_id") accountId: Int,
        @Query("page_size") pageSize: Int = 2,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("team-dashboard/account/{account_id}/learning/duration-summary/")
    fun callTeamDashBoardAccountContentDuration(
        @Path("account_id") accountId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ContentDuration>>>


    @GET("team-dashboard/account/{account_id}/learning-summary/")
    fun callTeamDashBoardAccountLearningSummary(
        @Path("account_id") accountId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ContentDuration>>>

    @GET("team-dashboard/account/{account_id}/playlist/")
    fun callTeamDashboardLearningPlaylistList(
        @Path("account_id") accountId: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>
}
