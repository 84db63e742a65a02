/*
 * Declares one RxJava endpoint that fetches paged suggestions for a content type id, wrapped in a
 * Retrofit Response so that the caller inspects the status.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SuggestionService {
    @GET("suggestion/content-type-transaction/{content_type_id}/")
    fun callSuggestionContentTypeDetail(@Path("content_type_id") contentTypeId: Int, @Query("page") page_index: Int, @Query("format") format: String? = "json"): Single<Response<BaseResponse<BaseResponseList>>>
}
