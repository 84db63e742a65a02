/*
 * Supplies the filter lists for instructors, providers and subcategories, and cost-center data, as
 * Flows. Each method except the paged one builds an anonymous ApiCallTask: callService produces a
 * BaseResponse, and mapResponse turns it into the emitted value. For the three list methods, one
 * shared-preferences key per list decides the source. A blank key sends the call to FilterService,
 * and a filled key is read back as JSON. The cost-center calls have no cache, and
 * fetchConstCenterOther returns a Pager whose paging source asks FilterService for one page per
 * load.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.model.mapper.getBody
import com.talsazo.data.common.ApiCallTask
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.data.model.request.PagingRequest
import com.talsazo.hrd.data.model.response.filter.ConstCenterResponse
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.service.FilterService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class NewFilterRepositoryImpl(
  val mServices: FilterService,
  private val mSharedPrefsHelper: SharedPrefsHelper,
): NewFilterRepository {

  // The filter lists are cached in shared preferences after the first successful load.
  override suspend fun callFilterInstructorSuspend(): Flow<ArrayList<Filter.Option>> {
    return object : ApiCallTask<BaseResponse<ArrayList<Filter.Option>>, ArrayList<Filter.Option>>() {
      override fun mapResponse(from: BaseResponse<ArrayList<Filter.Option>>): ArrayList<Filter.Option> {
        // A missing body falls back to an empty list. Gson writes an empty list as "[]", which is
        // not blank, so even an empty result fills the key and every later call returns that empty
        // list from the cache.
        val value =
            getBody<ArrayList<Filter.Option>>(object :
                TypeToken<List<ArrayList<Filter.Option>>>() {}.type, from)
                ?: arrayListOf()
        // Writing only when the key is blank means a stored list is never replaced by this class.
        // When callService has just served the cache, the key is already filled, so mapResponse
        // skips the write and does not store the same JSON again.
        if (mSharedPrefsHelper.get("latest-update-filter-instructor-cache", "").isBlank()){
          mSharedPrefsHelper.put("latest-update-filter-instructor-cache", Gson().toJson(value))
        }
        return value
      }

      override suspend fun callService(): BaseResponse<ArrayList<Filter.Option>> {
        // The key is read again here because mapResponse runs after this call. That order is what
        // lets the first call go to the network and then fill the key for every later call.
        val isBlankCache = mSharedPrefsHelper.get("latest-update-filter-instructor-cache", "").isBlank()
        return if(isBlankCache){
          mServices.callFilterInstructorSuspend()
        }else{
          // The stored JSON is rebuilt with an ArrayList TypeToken. It is then wrapped in a
          // BaseResponse with status 200, so mapResponse handles a cached list the same way as a
          // response from the network.
          val cachedInstructors = Gson().fromJson<ArrayList<Filter.Option>>(
              mSharedPrefsHelper.get("latest-update-filter-instructor-cache", ""),
              object : TypeToken<ArrayList<Filter.Option>>() {}.type)
          BaseResponse(
              statusCode = 200, data = cachedInstructors, message = "from cache",
          )
        }
      }
    }.execute()
  }

  /**
   * Follows the same cache-then-network steps as the instructor list, but under the provider key,
   * so each list is stored and read on its own.
   */
  override suspend fun callFilterProviderSuspend(): Flow<ArrayList<Filter.Option>> {
    return object : ApiCallTask<BaseResponse<ArrayList<Filter.Option>>, ArrayList<Filter.Option>>() {
      override fun mapResponse(from: BaseResponse<ArrayList<Filter.Option>>): ArrayList<Filter.Option> {
        val value =
            getBody<ArrayList<Filter.Option>>(object :
                TypeToken<List<ArrayList<Filter.Option>>>() {}.type, from)
            ?: arrayListOf()
        if (mSharedPrefsHelper.get("latest-update-filter-provider-cache", "").isBlank()){
          mSharedPrefsHelper.put("latest-update-filter-provider-cache", Gson().toJson(value))
        }
        return value
      }

      override suspend fun callService(): BaseResponse<ArrayList<Filter.Option>> {
        val isBlankCache = mSharedPrefsHelper.get("latest-update-filter-provider-cache", "").isBlank()
        return if (isBlankCache) {
          mServices.callFilterProviderSuspend()
        }else{
          val cachedProviders = Gson().fromJson<ArrayList<Filter.Option>>(
              mSharedPrefsHelper.get("latest-update-filter-provider-cache", ""),
              object : TypeToken<ArrayList<Filter.Option>>() {}.type)
          BaseResponse(
              statusCode = 200, data = cachedProviders, message = "from cache",
          )
        }
      }
    }.execute()
  }

  /**
   * Follows the same caching steps, keyed on the category key, but maps into SubCategory instead
   * of Filter.Option.
   */
  override suspend fun callFilterSubcategorySuspend(): Flow<ArrayList<SubCategory>> {
    return object : ApiCallTask<BaseResponse<ArrayList<SubCategory>>, ArrayList<SubCategory>>() {
      override fun mapResponse(from: BaseResponse<ArrayList<SubCategory>>): ArrayList<SubCategory> {
        val value = getBody<ArrayList<SubCategory>>(
            object : TypeToken<ArrayList<SubCategory>>() {}.type, from)
            ?: arrayListOf()
        if (mSharedPrefsHelper.get("latest-update-filter-category-cache", "").isBlank()){
          mSharedPrefsHelper.put("latest-update-filter-category-cache", Gson().toJson(value))
        }
        return value
      }

      override suspend fun callService(): BaseResponse<ArrayList<SubCategory>> {
        val isBlankCache = mSharedPrefsHelper.get("latest-update-filter-category-cache", "").isBlank()
        return if (isBlankCache) {
          mServices.callFilterSubcategorySuspend()
        }else{
          val cachedSubcategories = Gson().fromJson<ArrayList<SubCategory>>(
              mSharedPrefsHelper.get("latest-update-filter-category-cache", ""),
              object : TypeToken<ArrayList<SubCategory>>() {}.type)
          BaseResponse(
              statusCode = 200, data = cachedSubcategories, message = "from cache",
          )
        }
      }
    }.execute()
  }

  /**
   * Not cached: every collection calls the service, and the emitted value is the response's data
   * as it stands, which may be null.
   */
  override suspend fun fetchConstCenter(): Flow<ConstCenterResponse?> {
    return object : ApiCallTask<BaseResponse<ConstCenterResponse>, ConstCenterResponse?>() {
      override fun mapResponse(from: BaseResponse<ConstCenterResponse>): ConstCenterResponse? {
        return from.data
      }

      override suspend fun callService(): BaseResponse<ConstCenterResponse> {
        return mServices.fetchConstCenter()
      }
    }.execute()
  }

  /**
   * The id is passed to the service unchanged, and the emitted value is that response's data,
   * possibly null.
   */
  override suspend fun fetchConstCenterFromID(id: String): Flow<CostCenter?> {
    return object : ApiCallTask<BaseResponse<CostCenter>, CostCenter?>() {
      override fun mapResponse(from: BaseResponse<CostCenter>): CostCenter? {
        return from.data
      }

      override suspend fun callService(): BaseResponse<CostCenter> {
        return mServices.fetchConstCenterFromID(id)
      }
    }.execute()
  }

  /**
   * The page size comes from the request. The prefetch distance of 8 makes the pager request the
   * next page once the list is within 8 items of the end of what it has loaded.
   */
  override suspend fun fetchConstCenterOther(request: PagingRequest): Flow<PagingData<CostCenter>> {
    return Pager(
        config = PagingConfig(
            pageSize = request.pageSize,
            prefetchDistance = 8,
        ),
        pagingSourceFactory = {
          object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<CostCenter>>, CostCenter>() {

            override fun mapResponse(from: BaseResponse<BasePagination<CostCenter>>): List<CostCenter> {
              return getBody<BasePagination<CostCenter>>(object :
                          TypeToken<BasePagination<CostCenter>>() {}.type, from)?.results
                                  ?: arrayListOf()
            }

            /**
             * The first load has a null key, so it fetches request.page. If request.page is 1, the
             * first call asks for page 1, and later calls use the keys returned by getNextKey.
             */
            override suspend fun callService(page: Int?): BaseResponse<BasePagination<CostCenter>> {
              return mServices.fetchConstCenterOther(
                page = page ?: request.page,
                pageSize = request.pageSize,
                search = request.search,
              )
            }

            /**
             * An empty page ends forward paging. Otherwise, with request.page 1, the next key is 2
             * after the first load and 3 after page 2.
             */
            override fun getNextKey(page: Int?, response: List<CostCenter>): Int? {
              if (response.isEmpty()) return null
              // A null key counts as request.page, so the first next key is the page after it.
              return (page ?: request.page) + 1
            }

            /**
             * The first load has a null key, so it reports no earlier page. A page loaded with key
             * 3 gives 2 as its previous key.
             */
            override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
              if (page == null) return null
              return page - 1
            }

            override fun isForceReFetch(): Boolean {
              return false
            }
          }
        },
    ).flow
  }
}
