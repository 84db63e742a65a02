/*
 * Implements CategoryRepository by forwarding each call's arguments unchanged to CategoryService
 * and passing the resulting Single through mapSingleResponse with flatMap. Each method first
 * builds a Gson Type with an anonymous TypeToken for the payload it expects, either
 * BaseResponseList, Category or a list of BaseContentType. It then hands that Type to the mapper
 * along with the raw response. The class holds no state beyond the injected service.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.remote.service.CategoryService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class CategoryRepositoryImpl(private val mServices: CategoryService) : CategoryRepository {

    /**
     * The expression body with run leaves the return type inferred from the flatMap chain. That
     * inferred type must be a subtype of the Single<Response<...>> the interface declares, or the
     * override will not compile.
     */
    override fun callCategoryList(page_index: Int, page_size: Int, filter: HashMap<String, String>) = run {
        val type = object : TypeToken<BaseResponseList>() {}.type
        mServices.callCategoryList(page_index, page_size, filter).flatMap { mapSingleResponse(it, type) }
    }

    override fun callCategoryContentType(categoryId: Int,
                                         contentTypeId: Int,
                                         page_index: Int,
                                         filter: HashMap<String, Any>) = run {
        val type = object : TypeToken<BaseResponseList>() {}.type
        mServices.callCategoryContentType(categoryId, contentTypeId, page_index, filter).flatMap { mapSingleResponse(it, type) }
    }

    override fun callCategoryContentTypeList(categoryId: Int) = run {
        val type = object : TypeToken<List<BaseContentType>>() {}.type
        mServices.callCategoryContentTypeList(categoryId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * A single Category object is expected here, so the token uses the plain class rather than a
     * list.
     */
    override fun callCategoryDetail(categoryId: Int) = run {
        val type = object : TypeToken<Category>() {}.type
        mServices.callCategoryDetail(categoryId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callCategorySearch(categoryId: Int,
                                    page_index: Int, keyWord: String, contentTypeId: String) = run {
        val type = object : TypeToken<BaseResponseList>() {}.type
        mServices.callCategorySearch(categoryId, page_index, keyWord, contentTypeId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callSubCategorySearch(categoryId: Int,
                                       page_index: Int, keyWord: String, contentTypeId: String) = run {
        val type = object : TypeToken<BaseResponseList>() {}.type
        mServices.callSubCategorySearch(categoryId, page_index, keyWord, contentTypeId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callNewSubCategorySearch(categoryId: Int,
                                          page_index: Int, keyWord: String, filter: HashMap<String, Any>) = run {
        val type = object : TypeToken<BaseResponseList>() {}.type
        mServices.callNewSubCategorySearch(categoryId, page_index, keyWord, filter).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Unlike the methods above, this one states its return type explicitly and takes no arguments.
     */
    override fun callFilterContentType(): Single<Response<List<BaseContentType>>> {
        val type = object : TypeToken<List<BaseContentType>>() {}.type
        return mServices.callFilterContentType().flatMap { mapSingleResponse(it,type) }
    }
}
