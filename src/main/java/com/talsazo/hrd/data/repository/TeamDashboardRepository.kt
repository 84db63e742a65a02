/*
 * Declares per-account team dashboard queries, each returning an RxJava Single of a Retrofit
 * Response. Most return the shared paged BaseResponseList, two return ContentDuration, and the
 * session call returns an untyped list.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import io.reactivex.Single
import retrofit2.Response

interface TeamDashboardRepository {

    fun callTeamDashboardLearningPlaylistList(accountId: Int,page_index: Int) : Single<Response<BaseResponseList>>
    /**
     * The date range is passed as plain strings, and the result is an untyped ArrayList.
     */
    fun callTeamDashBoardAccountSession(accountId:Int,dateStart:String,dateEnd:String): Single<Response<ArrayList<Any>>>
    fun callTeamDashBoardAccountGamification(accountId:Int): Single<Response<BaseResponseList>>
    fun callTeamDashBoardAccountLearningSummary(accountId:Int): Single<Response<ContentDuration>>
    fun callTeamDashBoardAccountContentDuration(accountId:Int): Single<Response<ContentDuration>>
    fun callTeamDashBoardAccountProgress(accountId:Int): Single<Response<BaseResponseList>>
    /**
     * This is the only call that takes a keyword and a filter map as well as a page index.
     */
    fun callTeamDashBoardAccountList(page_index:Int,keyword:String,filter: HashMap<String, Any>): Single<Response<BaseResponseList>>
    fun callTeamDashBoardAccountTransaction(accountId:Int): Single<Response<BaseResponseList>>
    fun callTeamDashBoardAccountCompetency(accountId:Int): Single<Response<BaseResponseList>>
    fun callTeamDashBoardAccountGamificationChallenge(accountId:Int): Single<Response<BaseResponseList>>

}
