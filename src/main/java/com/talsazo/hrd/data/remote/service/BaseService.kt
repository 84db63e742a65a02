/*
 * Declares Retrofit endpoints for app-wide data: change stamps, remote config, the Android
 * dictionary and its language, and the account's content-visibility setting. The RxJava methods
 * wrap results in Response so the status stays visible. The suspend methods return the parsed body
 * directly and throw on HTTP errors.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.model.response.success.config.ConfigResponse
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.data.model.response.success.setting.ContentVisibleModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface BaseService {

    /**
     * Retrofit leaves a null query value out of the URL, so the default call sends no key at all;
     * the reply maps each key to a string.
     */
    @GET("base/latest-update-all/")
    fun callCheckLatestChangeUpdate(
        @Query("key") key: String? = null
    ): Single<Response<BaseResponse<Map<String, String>>>>

    @GET("base/config/")
    fun callConfig(
        @Query("app") appType: String,
        @Query("version") version: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ConfigResponse>>>

    @GET("base/dict/android/")
    fun callDict(): Single<Response<BaseResponse<NewDictResponse>>>

    /**
     * This method and updateLanguage below send the same body to the same PATCH path and both
     * answer with a NewDictResponse; this one serves RxJava callers, the other coroutines.
     */
    @PATCH("base/dict/android/")
    fun updateLanguageDict(
        @Body updateProfileLanguageRequest: UpdateProfileLanguageRequest
    ): Single<Response<BaseResponse<NewDictResponse>>>

    @PATCH("base/dict/android/")
    suspend fun updateLanguage(@Body updateProfileLanguageRequest: UpdateProfileLanguageRequest): BaseResponse<NewDictResponse>

    @GET("content-visible/account/")
    suspend fun getContentVisible(): BaseResponse<ContentVisibleModel>

    /**
     * The same ContentVisibleModel type is read by the GET above and written back by this POST.
     */
    @POST("content-visible/account/")
    suspend fun setContentVisible(@Body contentVisibleModel: ContentVisibleModel): BaseResponse<ContentVisibleModel>
}
