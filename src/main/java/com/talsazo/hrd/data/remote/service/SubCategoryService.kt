/*
 * Declares RxJava endpoints for sub-categories: a filtered, paged list, the paged content of one
 * sub-category, and that sub-category's children, which come back as a plain list rather than a
 * paged wrapper.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SubCategoryService {
    /**
     * Each filter entry becomes a query parameter named by its key and sent alongside page and
     * format.
     */
    @GET("sub-category/")
    fun callSubCategoryList(@QueryMap filter: HashMap<String, Any>?, @Query("page") page_index: Int, @Query("format") format: String? = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("sub-category/{category_id}/content/")
    fun callSubCategoryDetailContent(@Path("category_id") categoryId: Int, @Query("page") page_index: Int, @QueryMap filter: HashMap<String, Any>?, @Query("format") format: String? = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("sub-category/{category_id}/child-list/")
    fun callSubCategoryChildList(@Path("category_id") categoryId: Int, @Query("format") format: String? = "json"): Single<Response<BaseResponse<List<SubCategory>>>>
}
