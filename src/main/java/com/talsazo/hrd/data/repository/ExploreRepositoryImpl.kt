/*
 * Wraps the explore service calls by passing each raw service response to mapSingleResponse
 * together with a Gson type describing a list of Explore, so callers receive a Single of a typed
 * Response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.data.remote.service.ExploreServices
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class ExploreRepositoryImpl(private val mServices: ExploreServices) : ExploreRepository {

    override fun callExplore(): Single<Response<List<Explore>>> {
        // An anonymous TypeToken subclass keeps the generic list type available at runtime, which
        // a plain class literal would erase.
        val returnType = object : TypeToken<List<Explore?>?>() {}.type
        return mServices.callExplore().flatMap { mapSingleResponse(it, returnType) }
    }

    override fun callNewExplore(): Single<Response<List<Explore>>> {
        val returnType = object : TypeToken<List<Explore>?>() {}.type
        return mServices.callNewExplore().flatMap { mapSingleResponse(it, returnType) }
    }

}
