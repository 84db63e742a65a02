/*
 * Declares two calls that each fetch a list of Explore items, wrapped in a Single of a Retrofit
 * Response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.explore.Explore

import io.reactivex.Single

import retrofit2.Response

interface ExploreRepository {

    fun callExplore(): Single<Response<List<Explore>>>

    fun callNewExplore(): Single<Response<List<Explore>>>

}
