/*
 * Builds the paged reviewing list by wrapping GrowCompetencyService calls in a keyed paging source
 * inside a Pager, and publishes the server's total count through totalContent. Each call to
 * callReviewingList cancels the previous call's scope and caches the new flow in a fresh IO scope.
 * Each page response is mapped to UserCompetencyDetail items, and its count is emitted as a side
 * effect of that mapping.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetailResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.mapToUserCompetencyDetail
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UserReviewingRepositoryImpl (
    val service: GrowCompetencyService
) : UserReviewingRepository {

    /**
     * Holds the last count reported by a mapped page. It stays null until the first page arrives
     * and is shared by every list this instance builds.
     */
    val totalContent = MutableStateFlow<Int?>(null)

    private var reviewingListScope: CoroutineScope? = null

    override suspend fun callReviewingList(
        isTeamDashboard: Boolean,
        userId: Int,
        page: Int?,
        searchKey: String?,
        competencyGroupIdList: ArrayList<Int>?,
        competencyType: Int?,
        startDate: String?,
        endDate: String?
    ): Flow<PagingData<UserCompetencyDetail>> {
        // Stops the cache of the earlier list so that only the latest list keeps a live scope. On
        // the first call this is null and nothing is cancelled.
        reviewingListScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { reviewingListScope = it }
        return Pager(
            config = PagingConfig(pageSize = page ?: 0, prefetchDistance = 5),
            pagingSourceFactory = {
                object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<UserCompetencyDetailResponse?>>, UserCompetencyDetail>() {
                    override fun isForceReFetch(): Boolean = false

                    override suspend fun callService(page: Int?): BaseResponse<BasePagination<UserCompetencyDetailResponse?>> {
                        // Dashboard callers request as manager and everyone else as user.
                        val typePath = if (isTeamDashboard) "manager" else "user"
                        // Group ids go to the service as one comma-joined string, so [3, 7]
                        // becomes "3,7". A null list stays null.
                        val competencyGroupApi = competencyGroupIdList?.let { groupList ->
                            groupList.joinToString(",")
                        }

                        return service.callReviewingList(
                            userId = userId,
                            requestFrom = typePath,
                            search = searchKey,
                            page = page,
                            competencyGroupIdList = competencyGroupApi,
                            competencyType = competencyType,
                            startDate = startDate,
                            endDate = endDate
                        )
                    }

                    /**
                     * Paging stops once a page maps to no items. A null key counts as page 1, so
                     * the key after null is 2 and the key after 3 is 4.
                     */
                    override fun getNextKey(page: Int?, response: List<UserCompetencyDetail>): Int? {
                        if (response.isEmpty()) return null
                        return (page ?: 1) + 1
                    }

                    /**
                     * Steps back one page, so 3 gives 2. A null key has no previous page.
                     */
                    override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                        if (page == null) return null

                        return page.minus(1)
                    }

                    override fun mapResponse(
                        from: BaseResponse<BasePagination<UserCompetencyDetailResponse?>>
                    ): List<UserCompetencyDetail> {
                        // When unpacking gives null, no count is emitted and an empty list is
                        // returned.
                        val sales = from.mapResponse(object : TypeToken<BasePagination<UserCompetencyDetailResponse>>() {}.type)
                        // The emit runs in its own IO coroutine because this mapper does not
                        // suspend.
                        CoroutineScope(Dispatchers.IO).launch {
                            sales?.count?.let { totalContent.emit(it) }
                        }
                        // Null entries in results are dropped before mapping.
                        return sales?.results?.filterNotNull()?.map { it.mapToUserCompetencyDetail() } ?: listOf()
                    }
                }
            }
        ).flow.cachedIn(scope)
    }

    /**
     * Returns the same shared flow on every call, so collectors see counts from any page this
     * instance maps.
     */
    override suspend fun getTotalContent(): MutableStateFlow<Int?> {
        return totalContent
    }
}
