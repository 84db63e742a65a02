/*
 * Declares the category data operations: a list of child SubCategory items for one category id,
 * and two paged lookups that take a filter map. Each returns a Single of a Retrofit Response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory

import io.reactivex.Single

import java.util.HashMap

import retrofit2.Response

interface SubCategoryRepository {

    fun callSubCategoryChildList(categoryId: Int): Single<Response<List<SubCategory>>>
    fun callSubCategoryDetailContent(page_index: Int, categoryId: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>>
    fun callSubCategoryList(page_index: Int,filter: HashMap<String, Any>): Single<Response<BaseResponseList>>
}
