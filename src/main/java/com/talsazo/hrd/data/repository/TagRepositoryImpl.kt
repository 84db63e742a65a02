/*
 * Serves the material-type tag list. The service Single is passed to mapSingleResponse along with
 * a TypeToken so that the body is handled as BaseResponseList.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.remote.service.TagService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response
import java.lang.reflect.Type

class TagRepositoryImpl (private val mServices: TagService) : TagRepository {

    override fun callMaterialTypeTagList(page_index: Int): Single<Response<BaseResponseList>> {
        val type : Type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callMaterialTypeTagList(page_index).flatMap { mapSingleResponse(it,type) }
    }
}
