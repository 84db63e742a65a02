/*
 * Serves the filter option lists through FilterService as RxJava Singles of Retrofit Responses.
 * The instructor, provider and subcategory lists are cached as JSON strings in SharedPrefsHelper,
 * each under its own key, where a blank value means nothing is cached yet. Location, subcategory
 * detail and paginated department and position lookups skip the cache and call the service every
 * time. Each method builds a Gson TypeToken type for its generic result and passes it to getBody
 * or mapSingleResponse.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.remote.service.FilterService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class FilterRepositoryImpl(
    private val mServices: FilterService,
    private val mSharedPrefsHelper: SharedPrefsHelper
) : FilterRepository {

    override fun callFilterInstructor(): Single<Response<ArrayList<Filter.Option>>> {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds an ArrayList of Filter.Option rather than a raw list of maps.
        val filterInstructorType = object : TypeToken<ArrayList<Filter.Option>>() {}.type

        // A blank stored string, including the empty default for a key never written, selects the
        // network branch; any non-blank string is parsed as cached JSON and the service is not
        // called.
        return if (mSharedPrefsHelper.get("latest-update-filter-instructor-cache", "").isBlank()) {
            // Every network response with a body is serialized into the cache before it is mapped,
            // so the next call reads from the cache.
            mServices.callFilterInstructor().flatMap { response ->
                getBody<ArrayList<Filter.Option>>(filterInstructorType, response.body())?.let {
                    // When getBody yields null, the put is skipped, so a response without a usable
                    // body leaves the cache blank and the next call goes to the network again.
                    mSharedPrefsHelper.put(
                        "latest-update-filter-instructor-cache",
                        Gson().toJson(it)
                    )
                }
                // The mapped result is returned whether or not the cache was written, so the first
                // caller gets the live response.
                response.mapSingleResponse(filterInstructorType)
            }
        } else Single.just(
            Response.success(
                Gson().fromJson<ArrayList<Filter.Option>>(
                    mSharedPrefsHelper.get("latest-update-filter-instructor-cache", ""),
                    filterInstructorType
                )
            )
        )
    }

    /**
     * Same cache-or-network flow as callFilterInstructor, under its own provider key; the two
     * caches are separate, so clearing one leaves the other in use.
     */
    override fun callFilterProvider(): Single<Response<ArrayList<Filter.Option>>> {
        val filterProviderType = object : TypeToken<ArrayList<Filter.Option>>() {}.type

        return if (mSharedPrefsHelper.get("latest-update-filter-provider-cache", "").isBlank()) {
            mServices.callFilterProvider().flatMap { response ->
                getBody<ArrayList<Filter.Option>>(filterProviderType, response.body())?.let {
                    mSharedPrefsHelper.put(
                        "latest-update-filter-provider-cache",
                        Gson().toJson(it)
                    )
                }
                response.mapSingleResponse(filterProviderType)
            }
        } else Single.just(
            Response.success(
                Gson().fromJson<ArrayList<Filter.Option>>(
                    mSharedPrefsHelper.get("latest-update-filter-provider-cache", ""),
                    filterProviderType
                )
            )
        )
    }

    /**
     * Not cached: every call reaches the service, and the result depends on locationId.
     */
    override fun callFilterRequestFormLocation(locationId: Int): Single<Response<ArrayList<Location>>> {
        val filterRequestFormLocationType = object : TypeToken<ArrayList<Location>>() {}.type

        return mServices.callFilterRequestFormLocation(locationId)
            .flatMap { it.mapSingleResponse(filterRequestFormLocationType) }
    }

    override fun callFilterSubcategory(): Single<Response<ArrayList<SubCategory>>> {
        val filterSubcategoryType = object : TypeToken<ArrayList<SubCategory>>() {}.type

        // The subcategory list is cached under a key named for category, not subcategory; any code
        // reading or clearing this cache must use that exact key.
        return if (mSharedPrefsHelper.get("latest-update-filter-category-cache", "").isBlank()) {
            mServices.callFilterSubcategory().flatMap { response ->
                getBody<ArrayList<SubCategory>>(filterSubcategoryType, response.body())?.let {
                    mSharedPrefsHelper.put(
                        "latest-update-filter-category-cache",
                        Gson().toJson(it)
                    )
                }
                response.mapSingleResponse(filterSubcategoryType)
            }
        } else Single.just(
            Response.success(
                Gson().fromJson<ArrayList<SubCategory>>(
                    mSharedPrefsHelper.get("latest-update-filter-category-cache", ""),
                    filterSubcategoryType
                )
            )
        )
    }

    /**
     * Its TypeToken uses List rather than ArrayList, matching the declared return type; there is
     * no caching.
     */
    override fun callFilterSubcategoryDetail(categoryId: Int): Single<Response<List<SubCategory>>> {
        val filterSubcategoryDetailType = object : TypeToken<List<SubCategory>>() {}.type

        return mServices.callFilterSubcategoryDetail(categoryId)
            .flatMap { it.mapSingleResponse(filterSubcategoryDetailType) }
    }

    /**
     * Paginated lookups bypass the cache; page is passed through unchanged, so each page is a
     * separate request.
     */
    override fun callFilterTeamDashBoardDepartment(page: Int): Single<Response<BasePagination<Department>>> {
        val filterTeamDashboardDepartmentType = object : TypeToken<BasePagination<Department>>() {}.type

        return mServices.callFilterTeamDashBoardDepartment(page)
            .flatMap { it.mapSingleResponse(filterTeamDashboardDepartmentType) }
    }

    override fun callFilterTeamDashBoardPosition(page: Int): Single<Response<BasePagination<Filter.Option>>> {
        val filterTeamDashboardPositionType = object : TypeToken<BasePagination<Filter.Option>>() {}.type

        return mServices.callFilterTeamDashBoardPosition(page)
            .flatMap { it.mapSingleResponse(filterTeamDashboardPositionType) }
    }
}
