/*
 * Builds a paged stream of team member plans from the service, filtered by search key, plan status
 * and progress status. Each list request cancels the previous request's scope and caches the new
 * flow in a fresh IO scope, so only the latest list stays cached. As pages are mapped, the total
 * count from each response is sent to a channel that getTotalContent exposes as a flow.
 */
package com.talsazo.hrd.ui.main.idp.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlan
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class IDPTeamPlanRepositoryImpl(
    private val service: GrowCompetencyService,
) : IDPTeamPlanRepository {

    // Receives the total item count reported by each loaded page
    private val totalContent = Channel<Int>()

    /**
     * Scope that caches the most recent paging flow; it is replaced on every list request.
     */
    private var teamPlanListScope: CoroutineScope? = null

    override suspend fun callTeamMemberPlanList(
        page: Int?,
        searchKey: String?,
        planStatus: Int?,
        progressStatus: Int?
    ): Flow<PagingData<IDPTeamMemberPlan>> {
        // Cancelling the old scope ends the cached sharing of the previous filter's flow before a
        // new one is built.
        teamPlanListScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { teamPlanListScope = it }
        return Pager(
            config = PagingConfig(
                pageSize = 24,
                prefetchDistance = 5
            ),
            pagingSourceFactory = {
                object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<IDPTeamMemberPlan>>, IDPTeamMemberPlan>() {
                    override suspend fun callService(page: Int?): BaseResponse<BasePagination<IDPTeamMemberPlan>> {
                        return service.callTeamMemberPlanList(
                            page,
                            searchKey,
                            planStatus,
                            progressStatus
                        )
                    }

                    override fun getNextKey(
                        page: Int?,
                        response: List<IDPTeamMemberPlan>
                    ): Int? {
                        // An empty page ends paging. Otherwise the key advances by one, and a null
                        // first key counts as page 1, so null gives 2 and 3 gives 4.
                        return if (response.isEmpty()) null
                        else (page ?: 1) + 1
                    }

                    override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                        // Page 1 yields 0, and a null key yields null.
                        return page?.minus(1)
                    }

                    override fun mapResponse(from: BaseResponse<BasePagination<IDPTeamMemberPlan>>): List<IDPTeamMemberPlan> {
                        val result =
                            from.mapResponse<BasePagination<IDPTeamMemberPlan>>(object :
                                TypeToken<BasePagination<IDPTeamMemberPlan>>() {}.type)
                        // The channel has no buffer, so send suspends until a collector of
                        // getTotalContent takes the count; launching the send keeps mapResponse
                        // from waiting on it.
                        CoroutineScope(Dispatchers.IO).launch {
                            result?.count?.let { totalContent.send(it) }
                        }
                        // A response with no parsed body gives an empty page, which getNextKey
                        // then treats as the end of paging.
                        return result?.results ?: emptyList()
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }
                }
            }
        ).flow.cachedIn(scope)
    }

    /**
     * receiveAsFlow hands each count to only one collector, and counts sent before anyone collects
     * stay suspended in their launched coroutines.
     */
    override suspend fun getTotalContent(): Flow<Int> = totalContent.receiveAsFlow()
}
