/*
 * Serves paged suggestion lists for one content type as an RxJava Single wrapping a Retrofit
 * response. Each service result is passed through mapSingleResponse together with a TypeToken for
 * BaseResponseList.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.remote.service.SuggestionService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response
import java.lang.reflect.Type

class SuggestionRepositoryImpl (private val mServices: SuggestionService)  : SuggestionRepository {

    override fun callSuggestionContentTypeDetail(page_index: Int,contentTypeId: Int): Single<Response<BaseResponseList>> {
        val type : Type = object : TypeToken<BaseResponseList>() {}.type
        // The service takes contentTypeId before page_index, the reverse of this method's
        // parameter order.
        return mServices.callSuggestionContentTypeDetail(contentTypeId,page_index).flatMap { mapSingleResponse(it,type) }
    }
}
