/*
 * Declares RxJava Retrofit reads for news updates: a paged list, one item's detail and the pinned
 * list. The list and pin calls share the BaseResponseList shape, so both are parsed the same way.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsUpdateService {

    @GET("news-update/v2/")
    fun callNewsUpdateList(
        @Query("page") page_index: Int, @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * device defaults to android and is sent on every detail request.
     */
    @GET("news-update/v2/{news_update_id}/")
    fun callNewsUpdateDetail(
        @Path("news_update_id") newsUpdateId: Int,
        @Query("device") device: String = "android",
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<NewsUpdate>>>

    @GET("news-update/pin/")
    fun callNewsUpdatePin(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>
}
