/*
 * Looks up a cluster by code and checks a code and URL pair; both return raw Responses, so callers
 * read the HTTP status themselves.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.hrd.data.model.response.success.cluster.GetClusterResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClusterService {
    @GET("cluster")
    suspend fun getCluster(@Query("code") code: String): Response<GetClusterResponse>

    @GET("cluster/check")
    suspend fun checkCluster(@Query("code") code: String, @Query("url") url: String): Response<Unit>


}
