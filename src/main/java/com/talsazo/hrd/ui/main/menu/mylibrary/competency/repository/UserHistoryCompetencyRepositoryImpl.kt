/*
 * Loads a user's competency history, both as one detail record and as a paged list. The list keeps
 * the latest total count in a shared state flow. Each list call cancels the scope that cached the
 * previous call's paging flow and caches the new flow in its own IO scope. The paging source
 * fetches a page by number and maps each item to a list model. While mapping, it publishes the
 * server's count, which getTotalContent exposes.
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
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.HistoryCompetencyDetailResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.HistoryCompetencyList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.mapToHistoryCompetencyDetail
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UserHistoryCompetencyRepositoryImpl(private val service: GrowCompetencyService) :
    UserHistoryCompetencyRepository {

    /**
     * Starts as null and afterwards holds the count from the most recently mapped page. The same
     * mutable instance is handed out to callers.
     */
    private var totalContent = MutableStateFlow<Int?>(null)

    private var historyListScope: CoroutineScope? = null

    override suspend fun callUserHistoryCompetencyDetail(
        userId: Int,
        id: Int,
        competencyId: Int
    ): NewCompetency? {
        // The TypeToken keeps the full generic target type available at runtime for mapResponse.
        val type = object : TypeToken<NewCompetency>() {}.type
        return service.callUserHistoryCompetencyDetail(
            userId,
            id,
            competencyId
        ).mapResponse(type)
    }

    override suspend fun callUserHistoryCompetencyList(
        userId: Int,
        page: Int?,
        searchKey: String?
    ): Flow<PagingData<HistoryCompetencyList>> {
        // The Pager needs a factory because it asks for a new source after each invalidation.
        // Every source reuses the same user and search key.
        val pagingSourceFactory = {
            callUserHistoryCompetencyListPagingSource(
                userId,
                searchKey
            )
        }
        // Cancelling stops the previous list's cache, so an earlier flow no longer serves cached
        // pages.
        historyListScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { historyListScope = it }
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


    private fun callUserHistoryCompetencyListPagingSource(
        userId: Int,
        searchKey: String?
    ) =
        object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<HistoryCompetencyDetailResponse>>, HistoryCompetencyList>() {
            override suspend fun callService(page: Int?) = service.callUserHistoryCompetencyList(
                userId,
                page,
                searchKey
            )

            override fun isForceReFetch() = false
            override fun mapResponse(from: BaseResponse<BasePagination<HistoryCompetencyDetailResponse>>): List<HistoryCompetencyList> {
                val res: BasePagination<HistoryCompetencyDetailResponse>? =
                    from.mapResponse(object : TypeToken<BasePagination<HistoryCompetencyDetailResponse>>() {}.type)

                // The emit runs in a separate coroutine so the non-suspending mapResponse can
                // return at once.
                CoroutineScope(Dispatchers.IO).launch {
                    res?.count?.let {
                        totalContent.emit(it)
                    }
                }

                // A missing body or missing results gives an empty list, and getNextKey then ends
                // paging.
                return res?.results?.map { it.mapToHistoryCompetencyDetail() } ?: listOf()
            }

            // For example, page 3 with items gives key 4. A null first page counts as 1, so it
            // gives key 2.
            override fun getNextKey(page: Int?, response: List<HistoryCompetencyList>): Int? {
                return if (response.isEmpty()) null
                else (page ?: 1) + 1
            }

            // The first load, with a null key, reports no previous page.
            override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                return if (page == null) null else page - 1
            }
        }
}
