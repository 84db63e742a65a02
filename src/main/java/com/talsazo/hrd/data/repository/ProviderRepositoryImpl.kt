/*
 * Implements ProviderRepository by forwarding each call to ProviderService and reshaping what
 * comes back. Every method takes the same two steps. It builds a Gson Type for the expected body.
 * It then flatMaps the service's Single through mapSingleResponse with that Type, so callers
 * receive a Single<Response<T>> typed to the concrete model. No state is kept beyond the injected
 * service, and the calls need no particular order.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.highlight.Highlight
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout
import com.talsazo.hrd.data.remote.service.ProviderService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.HashMap
import retrofit2.Response

/**
 * mServices is the only collaborator, and the class holds no caches or mutable fields, so one
 * instance can serve any number of calls.
 */
class ProviderRepositoryImpl(private val mServices: ProviderService): ProviderRepository {

    override fun callContentProviderAbout(providerId: Int): Single<Response<ContentProviderAbout>> {
        // The anonymous TypeToken subclass keeps the generic argument available at runtime, and
        // mapSingleResponse receives this Type so that it can deserialize into the right model.
        val type = object : TypeToken<ContentProviderAbout>() {}.type
        return mServices.callContentProviderAbout(providerId)
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * providerId, contentType and page_index reach the service unchanged, with no validation or
     * defaulting in this layer.
     */
    override fun callContentProviderContentType(
        providerId: Int,
        contentType: String,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentProviderContentType(providerId, contentType, page_index)
            .flatMap { it.mapSingleResponse(type) }
    }

    override fun callContentProviderContentTypeList(providerId: Int): Single<Response<List<BaseContentType>>> {
        // List<BaseContentType> is generic, so a plain class reference would lose the element
        // type. Without the TypeToken, Gson would build untyped maps instead of BaseContentType
        // items.
        val type = object : TypeToken<List<BaseContentType>>() {}.type
        return mServices.callContentProviderContentTypeList(providerId)
            .flatMap { it.mapSingleResponse(type) }
    }

    override fun callContentProviderDetail(providerId: Int): Single<Response<ContentProvider>> {
        val type = object : TypeToken<ContentProvider>() {}.type
        return mServices.callContentProviderDetail(providerId)
            .flatMap { it.mapSingleResponse(type) }
    }

    override fun callContentProviderHighlight(providerId: Int): Single<Response<List<Highlight>>> {
        // The same TypeToken reason applies here, because the result is a List of Highlight, not a
        // single object.
        val type = object : TypeToken<List<Highlight>>() {}.type
        return mServices.callContentProviderHighlight(providerId)
            .flatMap { it.mapSingleResponse(type) }
    }

    override fun callContentProviderHome(providerId: Int): Single<Response<List<HomeResponse>>> {
        val type = object : TypeToken<List<HomeResponse>>() {}.type
        return mServices.callContentProviderHome(providerId)
            .flatMap { it.mapSingleResponse(type) }
    }

    override fun callContentProviderInstructor(
        providerId: Int,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentProviderInstructor(providerId, page_index)
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * This is the only method here where the caller chooses page_size. The filter map is passed
     * through as given.
     */
    override fun callContentProviderList(
        page_index: Int,
        page_size: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentProviderList(page_index, page_size, filter)
            .flatMap { it.mapSingleResponse(type) }
    }

}
