/*
 * Declares the Retrofit endpoints that feed the home screen, in two styles. The older calls return
 * RxJava Singles that wrap the full retrofit Response, so callers read the status code themselves.
 * The v5 section calls are suspend functions that return the parsed body directly and throw on
 * HTTP failure. Each v5 call loads one section on its own, so callers can fetch them in any order
 * or in parallel. Several calls are marked RequireCache, which is handled outside this interface.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.core.annotation.RequireCache
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomeBanner
import com.talsazo.hrd.data.model.response.home5.HomeCategory
import com.talsazo.hrd.data.model.response.home5.HomeConfigItem
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.data.model.response.home5.HomeInstructor
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram
import com.talsazo.hrd.data.model.response.home5.HomeMenuNavigation
import com.talsazo.hrd.data.model.response.home5.HomeNews
import com.talsazo.hrd.data.model.response.home5.HomePlaylist
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.home.Informative
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeService {

    /**
     * Unlike callNewHome, this sends format=json by default; both parse the reply into the same
     * List<HomeResponse> wrapper.
     */
    @GET("home/mobile/v2/")
    fun callHome(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<HomeResponse>>>>

    @RequireCache
    @GET("home/web/v3/informative/")
    fun callHomeInformative(
    ): Single<Response<BaseResponse<List<Informative>>>>

    /**
     * The id is put into the path with no trailing slash, so informativeId 12 requests
     * home/web/v3/informative/12?format=json.
     */
    @RequireCache
    @GET("home/web/v3/informative/{informative_id}")
    fun callHomeInformativeDetail(
        @Path("informative_id") informativeId : Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Informative>>>

    @GET("home/mobile/v3new/")
    fun callNewHome(
    ): Single<Response<BaseResponse<List<HomeResponse>>>>

    @GET("home/mobile/v5/banner/")
    suspend fun fetchBanner(): BaseResponse<HomeBanner>

    @GET("home/mobile/v5/menu/")
    suspend fun fetchMenu(): BaseResponse<List<HomeMenuNavigation>>

    @GET("home/mobile/v5/highlight/")
    suspend fun fetchHighlight(): BaseResponse<List<HomeHighlight>>

    /**
     * This uses the same path as fetchContentFilter with section_code fixed to playlist in the
     * URL, but here the reply is parsed as a BaseResponse wrapper, not a bare list.
     */
    @GET("home/mobile/v5/content/filter/?section_code=playlist")
    suspend fun fetchPlaylist(): BaseResponse<List<HomePlaylist>>

    @RequireCache
    @GET("home/mobile/v5/category/")
    suspend fun fetchCategory(): BaseResponse<List<HomeCategory>>

    @GET("home/mobile/v5/home-config")
    suspend fun fetchHomeConfig(): BaseResponse<List<HomeConfigItem>>

    @RequireCache
    @GET("home/mobile/v5/news-update/")
    suspend fun fetchNews(): BaseResponse<HomeNews>

    @GET("news-update/pin/")
    suspend fun fetchNewsUpdatePin(
        @Query("format") format: String = "json"
    ): BaseResponse<NewsUpdateList>

    @RequireCache
    @GET("home/mobile/v5/content-provider/")
    suspend fun fetchContentProvider(): BaseResponse<List<HomeContentProvider>>

    @RequireCache
    @GET("home/mobile/v5/learning-program/")
    suspend fun fetchLearningProgram(): BaseResponse<List<HomeLearningProgram>>

    @RequireCache
    @GET("home/mobile/v5/instructor/")
    suspend fun fetchInstructor(): BaseResponse<List<HomeInstructor>>

    /**
     * This returns a bare list with no BaseResponse wrapper; when sectionCode is null, Retrofit
     * drops the parameter and the request carries no section filter.
     */
    @GET("home/mobile/v5/content/filter/")
    suspend fun fetchContentFilter(@Query("section_code") sectionCode: String? = null):

    List<HomeAllFeed>
}
