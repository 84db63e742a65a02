/*
 * Declares the contract for dictionary, config, language, content-visibility and change-check
 * calls. It mixes Rx Single results wrapped in a Retrofit Response with coroutine Flow results
 * that carry only the mapped body.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.model.response.success.config.ConfigResponse
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.data.model.response.success.setting.ContentVisibleModel
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface BaseServiceRepository {
    fun callDict(): Single<Response<NewDictResponse>>
    fun callConfig(appType: String, version: String): Single<Response<ConfigResponse>>
    fun updateLanguageDict(updateProfileLanguageRequest: UpdateProfileLanguageRequest): Single<Response<NewDictResponse>>
    /**
     * The Flow element is nullable, so a body that maps to nothing reaches the caller as null.
     */
    suspend fun updateLanguage(updateProfileLanguageRequest: UpdateProfileLanguageRequest): Flow<NewDictResponse?>
    fun callGetContentVisible(): Flow<ContentVisibleModel>
    fun callSetContentVisible(contentVisibleModel: ContentVisibleModel): Flow<ContentVisibleModel>
    /**
     * The key defaults to null, so callers may omit it; the implementation forwards it unchanged.
     */
    fun callCheckLatestChangeUpdate(key: String? = null): Single<Response<Map<String, String>>>
}
