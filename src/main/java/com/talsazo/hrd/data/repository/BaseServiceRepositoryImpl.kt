/*
 * Implements BaseServiceRepository over BaseService in two styles. The Rx methods flatMap the
 * service's Single through mapSingleResponse, using a Gson TypeToken for the expected body type.
 * The language update and content-visibility methods build an anonymous ApiCallTask: callService
 * makes the request, and mapResponse converts the BaseResponse and runs via execute().
 * Content-visibility mapping falls back to an empty ContentVisibleModel whenever mapping yields
 * null.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.model.response.success.config.ConfigResponse
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.data.model.response.success.setting.ContentVisibleModel
import com.talsazo.hrd.data.remote.service.BaseService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class BaseServiceRepositoryImpl(private val mServices: BaseService) : BaseServiceRepository {

    override fun callDict(): Single<Response<NewDictResponse>> {
        // The TypeToken subclass keeps NewDictResponse as a runtime Type for mapSingleResponse to
        // target.
        val type = object : TypeToken<NewDictResponse>() {}.type
        return mServices.callDict().flatMap { it.mapSingleResponse(type) }
    }

    override fun callConfig(appType: String, version: String): Single<Response<ConfigResponse>> {
        val type = object : TypeToken<ConfigResponse>() {}.type
        return mServices.callConfig(
            appType,
            version
        ).flatMap { it.mapSingleResponse(type) }
    }

    /**
     * The return type is inferred from execute() and must match the interface's
     * Flow<NewDictResponse?>. Here mapResponse may return null, with no default substituted.
     */
    override suspend fun updateLanguage(updateProfileLanguageRequest: UpdateProfileLanguageRequest) =
        object : ApiCallTask<BaseResponse<NewDictResponse>, NewDictResponse?>() {
            override suspend fun callService(): BaseResponse<NewDictResponse> {
                return mServices.updateLanguage(updateProfileLanguageRequest)
            }

            override fun mapResponse(from: BaseResponse<NewDictResponse>): NewDictResponse? {
                return from.mapResponse(object : TypeToken<NewDictResponse>() {}.type)
            }
        }.execute()

    /**
     * Sends the same request type as updateLanguage, but through the Rx path, and returns the
     * Retrofit Response wrapper.
     */
    override fun updateLanguageDict(updateProfileLanguageRequest: UpdateProfileLanguageRequest): Single<Response<NewDictResponse>> {
        val type = object : TypeToken<NewDictResponse>() {}.type
        return mServices.updateLanguageDict(updateProfileLanguageRequest)
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Unlike updateLanguage this is not suspend, yet execute() is still expected to produce the
     * Flow<ContentVisibleModel> the interface declares.
     */
    override fun callGetContentVisible() = object : ApiCallTask<BaseResponse<ContentVisibleModel>, ContentVisibleModel>() {
        override suspend fun callService(): BaseResponse<ContentVisibleModel> {
            return mServices.getContentVisible()
        }

        override fun mapResponse(from: BaseResponse<ContentVisibleModel>): ContentVisibleModel {
            // The nullable type token lets mapResponse return null. The elvis then supplies a
            // default-constructed ContentVisibleModel, so the Flow element is never null.
            return from.mapResponse(object : TypeToken<ContentVisibleModel?>() {}.type) ?: ContentVisibleModel()
        }
    }.execute()

    /**
     * The supplied model is passed straight to setContentVisible as the request.
     */
    override fun callSetContentVisible(isVisibleAll: ContentVisibleModel) = object : ApiCallTask<BaseResponse<ContentVisibleModel>, ContentVisibleModel>() {
        override suspend fun callService(): BaseResponse<ContentVisibleModel> {
            return mServices.setContentVisible(isVisibleAll)
        }

        // Same empty-model fallback as the getter.
        override fun mapResponse(from: BaseResponse<ContentVisibleModel>): ContentVisibleModel {
            return from.mapResponse(object : TypeToken<ContentVisibleModel?>() {}.type) ?: ContentVisibleModel()
        }
    }.execute()

    override fun callCheckLatestChangeUpdate(key: String?): Single<Response<Map<String, String>>> {
        // The target type is a nullable String-to-String map, and the key, null or not, is
        // forwarded as given.
        val type = object : TypeToken<Map<String, String>?>() {}.type
        return mServices.callCheckLatestChangeUpdate(key)
            .flatMap { it.mapSingleResponse(type) }
    }

}
