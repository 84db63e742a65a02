/*
 * Implements SubCategoryRepository by delegating to SubCategoryService and passing each reply,
 * with a Gson TypeToken for the expected body, through mapSingleResponse. For two of the calls the
 * service takes its arguments in a different order from this interface, so those calls reorder
 * them before passing them on.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.service.SubCategoryService

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.util.HashMap

import retrofit2.Response

class SubCategoryRepositoryImpl(private val mServices: SubCategoryService): SubCategoryRepository {

    override fun callSubCategoryChildList(categoryId: Int): Single<Response<List<SubCategory>>> {
        // The anonymous TypeToken subclass keeps the List<SubCategory> element type at runtime; a
        // plain class literal would erase it to a raw List.
        val type = object: TypeToken<List<SubCategory>>(){}.type

        return mServices.callSubCategoryChildList(categoryId).flatMap {
            mapSingleResponse(it, type)
        }
    }

    override fun callSubCategoryDetailContent(page_index: Int, categoryId: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {
        val type = object: TypeToken<BaseResponseList>(){}.type

        // The service expects categoryId before page_index. Both are Int, so swapping them would
        // still compile but would ask for the wrong category or page.
        return mServices.callSubCategoryDetailContent(categoryId,page_index,filter).flatMap {
            mapSingleResponse(it, type)
        }
    }

    override fun callSubCategoryList(page_index: Int,filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {
        val type = object: TypeToken<BaseResponseList>(){}.type

        // Here the filter map comes first and the page index second, the reverse of this method's
        // own parameters.
        return mServices.callSubCategoryList(filter,page_index).flatMap {
            mapSingleResponse(it, type)
        }
    }
}
