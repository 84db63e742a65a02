/*
 * Declares the Retrofit endpoints the app uses to load filter choices: sub-categories,
 * request-form locations, providers, instructors, departments, positions, cost centers and grow
 * content types. Older calls return an RxJava Single wrapping the raw Retrofit Response, so
 * callers must check the HTTP status themselves. Newer calls are suspend functions that return the
 * parsed body directly and throw on failure. Most calls add a format=json query parameter by
 * default.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.data.model.response.filter.ConstCenterResponse
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.publicrequest.Location

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The sub-category, instructor and provider endpoints each appear twice, once as a Single and once
 * as a suspend function, so callers can pick whichever style they use.
 */
interface FilterService {

    /**
     * The Single emits the Response even for non-2xx codes, so a caller reads isSuccessful before
     * using body().
     */
    @GET("filter/sub-category/")
    fun callFilterSubcategory(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<SubCategory>>>>

    @GET("filter/request-form/location/{location_id}/")
    fun callFilterRequestFormLocation(
        @Path("location_id") locationId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Location>>>>

    @GET("filter/sub-category/{category_id}/")
    fun callFilterSubcategoryDetail(
        @Path("category_id") categoryId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SubCategory>>>>

    @GET("filter/provider/")
    fun callFilterProvider(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Filter.Option>>>>

    @GET("filter/instructor/")
    fun callFilterInstructor(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Filter.Option>>>>

    /**
     * The page is nullable, and Retrofit drops a null query value, so passing null sends no page
     * parameter and the server picks its default page.
     */
    @GET("om/department/")
    fun callFilterTeamDashBoardDepartment(
        @Query("page") page: Int? = 1,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BasePagination<Department>>>>

    @GET("om/position")
    fun callFilterTeamDashBoardPosition(
        @Query("page") page: Int? = 1,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BasePagination<Filter.Option>>>>

    /**
     * Unlike the Single calls, this returns the parsed body and throws an HttpException on a
     * non-2xx status, so it must be called from a coroutine that catches it.
     */
    @GET("filter/cost-center/organization/")
    suspend fun fetchConstCenter(): BaseResponse<ConstCenterResponse>

    @GET("filter/cost-center/{id}/")
    suspend fun fetchConstCenterFromID(@Path("id") id: String): BaseResponse<CostCenter>

    /**
     * page and pageSize have no defaults and must be given; a null search is left out of the URL,
     * which requests the unfiltered list.
     */
    @GET("filter/cost-center/other/")
    suspend fun fetchConstCenterOther(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("search") search: String? = null,
        @Query("format") format: String = "json"
    ): BaseResponse<BasePagination<CostCenter>>

    /**
     * Returns a bare list rather than a BaseResponse wrapper. The exclude default goes out as one
     * comma-separated value, so overriding it replaces all three excluded types at once.
     */
    @GET("filter/content-type/service/grow/")
    suspend fun getGrowFilterContentTypeList(
        @Query("is_expand_coniclex") isExpandTalsazoX: Boolean = false,
        @Query("is_expand_learning_material") isExpandLearningMaterial: Boolean = true,
        @Query("is_expand_learning_path") isExpandLearningPath: Boolean = false,
        @Query("exclude") exclude: String = "onboard,survey,class_program",
        @Query("format") format: String = "json"
    ): ArrayList<BaseContentType>

    @GET("filter/sub-category/")
    suspend fun callFilterSubcategorySuspend(
        @Query("format") format: String = "json"
    ): BaseResponse<ArrayList<SubCategory>>

    @GET("filter/instructor/")
    suspend fun callFilterInstructorSuspend(
        @Query("format") format: String = "json"
    ): BaseResponse<ArrayList<Filter.Option>>

    @GET("filter/provider/")
    suspend fun callFilterProviderSuspend(
        @Query("format") format: String = "json"
    ): BaseResponse<ArrayList<Filter.Option>>
}
