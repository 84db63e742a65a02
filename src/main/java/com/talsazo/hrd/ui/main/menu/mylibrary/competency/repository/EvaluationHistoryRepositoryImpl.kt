/*
 * Builds a paged flow of evaluation history from the remote service using Paging 3. Each call
 * cancels the scope left by the previous call, opens a fresh IO scope and caches the Pager flow in
 * it, so only the latest list stays cached. The paging source turns the dashboard flag into a role
 * string, requests one page number at a time, and unwraps each response into a list with no nulls.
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
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryDetail
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

class EvaluationHistoryRepositoryImpl(private val service: GrowCompetencyService) :
    EvaluationHistoryRepository {

    /**
     * Kept between calls only so that the next call can cancel it.
     */
    private var historyListScope: CoroutineScope? = null

    override suspend fun callEvaluationHistoryList(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        page: Int?
    ): Flow<PagingData<EvaluationHistoryDetail>> {
        // Cancelling first stops the previous request's cached flow before a new scope replaces
        // it.
        historyListScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { historyListScope = it }
        return Pager(
            config = PagingConfig(
                pageSize = 24,
                prefetchDistance = 5,
            ),
            pagingSourceFactory = {
                object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<EvaluationHistoryDetail?>>, EvaluationHistoryDetail>() {
                    /**
                     * page is null on the first load. The team dashboard requests as "manager";
                     * otherwise the request is made as "user".
                     */
                    override suspend fun callService(page: Int?): BaseResponse<BasePagination<EvaluationHistoryDetail?>> {
                        return service.callEvaluationHistoryList(
                            userId,
                            competencyId,
                            if (isTeamDashboard) "manager" else "user",
                            page = page
                        )
                    }

                    override fun getNextKey(
                        page: Int?,
                        response: List<EvaluationHistoryDetail>
                    ): Int? {
                        // An empty page ends forward paging. Otherwise the count starts from 1
                        // when page is null: null gives 2, and 3 gives 4.
                        return if (response.isEmpty()) {
                            null
                        } else {
                            (page ?: 1) + 1
                        }
                    }

                    override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                        // A null page gives no previous key; page 3 gives 2.
                        return page?.minus(1)
                    }

                    override fun mapResponse(from: BaseResponse<BasePagination<EvaluationHistoryDetail?>>): List<EvaluationHistoryDetail> {
                        // Rereads the response through a TypeToken for BasePagination of
                        // EvaluationHistoryDetail. A null result or null results list yields an
                        // empty list, and null items are dropped.
                        return from.mapResponse(object :
                            TypeToken<BasePagination<EvaluationHistoryDetail>>() {}.type)?.results?.filterNotNull()
                            ?: listOf()
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }
                }
            }
        ).flow.cachedIn(scope)
    }

}
