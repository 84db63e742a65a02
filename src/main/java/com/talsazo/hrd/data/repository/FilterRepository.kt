/*
 * Declares the RxJava calls that load filter options: subcategories, team dashboard departments
 * and positions, providers, instructors and request form locations, each as a Single of a Retrofit
 * Response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import io.reactivex.Single
import retrofit2.Response

interface FilterRepository {

    fun callFilterSubcategory(): Single<Response<ArrayList<SubCategory>>>

    fun callFilterSubcategoryDetail(categoryId: Int): Single<Response<List<SubCategory>>>

    /**
     * Departments and positions are fetched one page at a time through BasePagination, while the
     * other calls return whole lists.
     */
    fun callFilterTeamDashBoardDepartment(page: Int): Single<Response<BasePagination<Department>>>

    fun callFilterTeamDashBoardPosition(page: Int): Single<Response<BasePagination<Filter.Option>>>

    fun callFilterProvider(): Single<Response<ArrayList<Filter.Option>>>

    fun callFilterInstructor(): Single<Response<ArrayList<Filter.Option>>>

    fun callFilterRequestFormLocation(locationId: Int): Single<Response<ArrayList<Location>>>

}
