/*
 * Declares Retrofit GETs for a content provider's profile, highlights, home feed, instructors and
 * content, plus the paged list of providers. Each single-provider call puts the id in the path.
 * Every method sends format, which defaults to json. Paged calls take a page number and return
 * BaseResponseList. Results come as a Single of Response, so callers must check the HTTP status
 * themselves.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.highlight.Highlight
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout

import io.reactivex.Single

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProviderService {
    @GET("provider/{provider_id}/about/")
    fun callContentProviderAbout(
            @Path("provider_id") providerId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ContentProviderAbout>>>

    /**
     * The path placeholder here is providerId rather than provider_id, and it matches its Path
     * annotation. content_type limits the paged results to one content type.
     */
    @GET("provider/{providerId}/content/")
    fun callContentProviderContentType(
            @Path("providerId") providerId: Int,
            @Query("content_type") contentType: String,
            @Query("page") page_index: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("provider/{provider_id}/content-type/")
    fun callContentProviderContentTypeList(
            @Path("provider_id") providerId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<BaseContentType>>>>

    @GET("provider/{provider_id}/")
    fun callContentProviderDetail(
            @Path("provider_id") providerId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ContentProvider>>>

    @GET("provider/{provider_id}/highlight/")
    fun callContentProviderHighlight(
            @Path("provider_id") providerId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<Highlight>>>>

    @GET("provider/{provider_id}/home/")
    fun callContentProviderHome(
            @Path("provider_id") providerId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<HomeResponse>>>>

    /**
     * This call is paged like the list call but has no page_size, so the server decides how many
     * instructors each page holds.
     */
    @GET("provider/{provider_id}/instructor/")
    fun callContentProviderInstructor(
            @Path("provider_id") providerId: Int,
            @Query("page") page_index: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Each filter entry is appended as its own query parameter using the value's toString, and an
     * empty map adds nothing. Retrofit rejects null keys or values, so a HashMap holding null
     * fails when the request is built.
     */
    @GET("provider/")
    fun callContentProviderList(
            @Query("page") page_index: Int,
            @Query("page_size") page_size: Int,
            @QueryMap filter: HashMap<String, Any>,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>
}
