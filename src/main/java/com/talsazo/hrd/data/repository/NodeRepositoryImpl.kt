/*
 * Forwards the domain check to NodeService and passes the reply through the shared
 * mapSingleResponse mapper, along with the runtime Type of LitePackage.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.success.litepackage.LitePackage
import com.talsazo.hrd.data.remote.service.NodeService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class NodeRepositoryImpl(private val mServices: NodeService) : NodeRepository {

    override fun callIsCenterAppSupportDomain(domain: String): Single<Response<LitePackage>> {
        // The anonymous TypeToken subclass keeps the generic type at runtime for the mapper.
        val type = object : TypeToken<LitePackage>() {}.type
        return mServices.callIsCenterAppSupportDomain(domain).flatMap { response -> mapSingleResponse(response, type) }
    }
}
