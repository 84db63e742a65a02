/*
 * Declares the category data operations: paged listing, listing per content type, detail, several
 * searches and content-type lookups, each returning an RxJava Single of a Retrofit Response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.Category
import io.reactivex.Single
import retrofit2.Response

interface CategoryRepository {

    /**
     * page_index and page_size pick the page, and filter holds string-only entries, unlike the
     * HashMap<String, Any> filters that the other calls take.
     */
    fun callCategoryList(page_index: Int, page_size: Int, filter: HashMap<String, String>): Single<Response<BaseResponseList>>

    fun callCategoryContentType(categoryId: Int,
                                contentTypeId: Int,
                                page_index: Int,
                                filter: HashMap<String, Any>): Single<Response<BaseResponseList>>

    fun callCategoryContentTypeList(categoryId: Int): Single<Response<List<BaseContentType>>>

    fun callCategoryDetail(categoryId: Int): Single<Response<Category>>

    fun callCategorySearch(categoryId: Int,
                           page_index: Int,
                           keyWord: String, contentTypeId: String): Single<Response<BaseResponseList>>

    fun callSubCategorySearch(categoryId: Int,
                              page_index: Int,
                              keyWord: String, contentTypeId: String): Single<Response<BaseResponseList>>

    /**
     * Takes the same category, page and keyword as callSubCategorySearch, but a free-form filter
     * map replaces the single contentTypeId string.
     */
    fun callNewSubCategorySearch(categoryId: Int,
                                 page_index: Int,
                                 keyWord: String,
                                 filter: HashMap<String, Any>): Single<Response<BaseResponseList>>

    fun callFilterContentType(): Single<Response<List<BaseContentType>>>
}
