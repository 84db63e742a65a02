package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.Category
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Functions to interact with the Category REST backend.
 */
interface CategoryService {

    /**
     * A function to Call Category list from the server
     */
    @GET("category/")
    fun callCategoryList(
        @Query("page") page_index: Int,
        @Query("page_size") page_size: Int,
        @QueryMap filter: HashMap<String, String>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * A function to Call Category details from the server
     */
    @GET("category/{category_id}/")
    fun callCategoryDetail(
        @Path("category_id") categoryId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Category>>>

    /**
     * A function to Call Category sub content type from the server
     */
    @GET("category/{category_id}/content-type/{content_type_id}/")
    fun callCategoryContentType(
        @Path("category_id") categoryId: Int,
        @Path("content_type_id") contentTypeId: Int,
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * A function to Get Category Content type from the server
     */
    @GET("category/{category_id}/content-type/")
    fun callCategoryContentTypeList(
        @Path("category_id") categoryId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<BaseContentType>>>>

    /**
     * A function to Call Category search from the server
     */
    @GET("category/{category_id}/search/mobile/")
    fun callCategorySearch(
        @Path("category_id") categoryId: Int,
        @Query("page") page_index: Int,
        @Query("search") keyWord: String?,
        @Query("content_type") contentTypeId: String?,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * A function to Call Sub Category search from the server
     */
    @GET("sub-category/{category_id}/content/")
    fun callSubCategorySearch(
        @Path("category_id") categoryId: Int,
        @Query("page") page_index: Int,
        @Query("search") keyWord: String?,
        @Query("content_type") contentTypeId: String?,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * A function to Call New Sub Category search from the server
     */
    @GET("sub-category/{category_id}/content/")
    fun callNewSubCategorySearch(
        @Path("category_id") categoryId: Int,
        @Query("page") page_index: Int,
        @Query("search") keyWord: String?,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * A function to Get the Filter Content type from the server
     */
    @GET("category/content-type/")
    fun callFilterContentType(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<BaseContentType>>>>
}
