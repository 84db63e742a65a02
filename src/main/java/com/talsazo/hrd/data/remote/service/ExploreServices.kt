/*
 * Declares two Retrofit GET calls, and each yields a Single of the full HTTP Response holding a
 * BaseResponse-wrapped list of Explore items.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.explore.Explore

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ExploreServices {

    @GET("explore/")
    fun callExplore(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<Explore>>>>

    /**
     * Unlike callExplore, this reads from a separate home path and sends no format query.
     */
    @GET("home/mobile/v3/explore/")
    fun callNewExplore(): Single<Response<BaseResponse<List<Explore>>>>
}
