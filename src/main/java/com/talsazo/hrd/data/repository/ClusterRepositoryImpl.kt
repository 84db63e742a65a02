/*
 * Implements ClusterRepository by wrapping each ClusterService call in an ApiCallTask. In each
 * task, callService fetches a Retrofit Response and mapResponse reduces it to a plain result
 * before execute runs it. Both service calls send the clusterCode given at construction, and
 * updateCluster writes the chosen URL to the config store.
 */
package com.talsazo.hrd.data.repository

import app.config.ConfigStore
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.response.success.cluster.GetClusterResponse
import com.talsazo.hrd.data.remote.service.ClusterService
import retrofit2.Response

class ClusterRepositoryImpl(
    private val clusterCode: String,
    private val preference: ConfigStore,
    private val service: ClusterService
) : ClusterRepository {

    override suspend fun checkCluster(clusterUrl: String) = object : ApiCallTask<Response<Unit>, Boolean>() {

        override suspend fun callService(): Response<Unit> = service.checkCluster(clusterCode, clusterUrl)

        // Retrofit's isSuccessful is true only for 2xx status codes, so any other status maps to
        // false.
        override fun mapResponse(from: Response<Unit>): Boolean = from.isSuccessful

    }.execute()

    override suspend fun getCluster() = object : ApiCallTask<Response<GetClusterResponse>, List<String>>() {

        override suspend fun callService(): Response<GetClusterResponse> = service.getCluster(clusterCode)

        // A missing body, as on an error response, yields an empty list.
        override fun mapResponse(from: Response<GetClusterResponse>): List<String> = from.body()?.results.orEmpty()

    }.execute()

    /**
     * A null URL is stored as an empty string.
     */
    override suspend fun updateCluster(clusterUrl: String?) {
        // The settings make the host's API root of it (https://host/api/).
        preference.clusterUrl = clusterUrl.orEmpty()
    }

}
