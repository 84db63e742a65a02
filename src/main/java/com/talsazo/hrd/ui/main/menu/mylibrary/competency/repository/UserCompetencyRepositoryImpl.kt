/*
 * Serves a user's current competencies as paged data and also publishes the total item count the
 * server reports. Each list call builds a Pager and caches its flow in a fresh IO scope, which
 * replaces the scope of the previous call. Each page load calls the service and maps the response
 * to detail models. While mapping, it pushes the response's count into the state flow that
 * getTotalContent returns.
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

class UserCompetencyRepositoryImpl(private val service: GrowCompetencyService) :
    UserCompetencyRepository {


    /**
     * Holds the count from the most recently mapped page. It stays null until a page has been
     * mapped, and callers receive this same mutable instance.
     */
    private var totalContent = MutableStateFlow<Int?>(null)

    private var competencyListScope: CoroutineScope? = null

    override suspend fun callUserCurrentCompetencyList(
        userId: Int,
        page: Int?,
        searchKey: String?,
        competencyGroupIdList: ArrayList<Int>?,
        competencyType: Int?
    ): Flow<PagingData<UserCompetencyDetail>> {
        val pagingSourceFactory = { callUserCurrentCompetencyListPagingSource(userId, searchKey,competencyGroupIdList,competencyType) }
        // Cancelling the old scope drops the previous list's cache, so only the newest flow keeps
        // its cached pages.
        competencyListScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { competencyListScope = it }
        // Pages of 24 items are requested, and the next load starts when the user comes within 5
        // items of the loaded end.
        return Pager(
            config = PagingConfig(
                pageSize = 24,
                prefetchDistance = 5
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow.cachedIn(scope)

    }

    override suspend fun getTotalContent(): MutableStateFlow<Int?> {
        return totalContent
    }

    private fun callUserCurrentCompetencyListPagingSource(
        userId: Int,
        searchKey: String?,
        competencyGroupIdList: ArrayList<Int>?,
        competencyType: Int?
    ) =
        object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<UserCompetencyDetailResponse?>>, UserCompetencyDetail>() {
            // Group ids are sent as one comma-joined string; for example, [3, 7] becomes "3,7". A
            // null list stays null.
            override suspend fun callService(page: Int?) = service.callUserCurrentCompetencyList(
                userId,
                page,
                searchKey,
                competencyGroupIdList?.joinToString(","),
                competencyType
            )

            override fun isForceReFetch() = false
            override fun mapResponse(from: BaseResponse<BasePagination<UserCompetencyDetailResponse?>>): List<UserCompetencyDetail> {

                val res: BasePagination<UserCompetencyDetailResponse?>? =
                    from.mapResponse(object : TypeToken<BasePagination<UserCompetencyDetailResponse>>() {}.type)

                // The count is emitted in its own coroutine because mapResponse does not suspend.
                // The list is returned without waiting for the emit.
                CoroutineScope(Dispatchers.IO).launch {
                    res?.count?.let {
                        totalContent.emit(it)
                    }
                }

                return res?.results?.filterNotNull()?.map { it.mapToUserCompetencyDetail() } ?: listOf()
            }

            // The first load has a null page, which counts as 1, so a non-empty result gives key
            // 2. An empty result returns null and ends paging.
            override fun getNextKey(page: Int?, response: List<UserCompetencyDetail>): Int? {
                return if (response.isEmpty()) null
                else (page ?: 1) + 1
            }

            // A null key marks the first load, which has no earlier page.
            override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                return if (page == null) null else page - 1
            }
        }


}
