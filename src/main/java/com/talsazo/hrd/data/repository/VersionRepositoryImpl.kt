/*
 * Fetches version information from VersionService and passes the Retrofit response through
 * mapSingleResponse with Gson's runtime type for Version, giving callers a Single of
 * Response<Version>.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.success.version.Version
import com.talsazo.hrd.data.remote.service.VersionService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class VersionRepositoryImpl(private val mServices:VersionService) : VersionRepository {
    override fun callVersion(version: String, device: String): Single<Response<Version>> {
        // The anonymous TypeToken subclass keeps the generic Version type available at runtime.
        val type = object : TypeToken<Version>() {}.type
        return mServices.callVersion(version,device)
            .flatMap { response-> mapSingleResponse(response,type) }
    }
}
