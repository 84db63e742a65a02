/*
 * Supplies the competency evaluation screens with data from GrowCompetencyService, both for the
 * current evaluation and for a past one picked by a snapshot id. The two list methods wrap the
 * service in a Pager whose paging source asks for pages by number and maps each response through a
 * Gson TypeToken. As a side effect, each mapped page writes the response's total count into that
 * variant's MutableStateFlow, which the two getters expose. Each list flow is cached in a new IO
 * scope, and the scope from the previous call for the same variant is cancelled. The two detail
 * methods each run one ApiCallTask and map the body to an EvaluationDetail.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentHistoryDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetailResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.mapToEvaluationDetail
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class EvaluationCompetencyRepositoryImpl(val service: GrowCompetencyService) :
    EvaluationCompetencyRepository {

    /**
     * Total item count from the latest mapped page of the current-evaluation list. It is null
     * until the first page is mapped, and 0 when a response has no count. Every Pager built by the
     * current-list method writes to this same flow.
     */
    private var totalCurrentContent: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * History-list counterpart of totalCurrentContent; it is written only by pages of the
     * snapshot-based list.
     */
    private var totalHistoryContent: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * Scope that holds the cachedIn cache of the most recent current-list flow; each new call
     * cancels it and stores a fresh one.
     */
    private var currentListScope: CoroutineScope? = null

    /**
     * Scope that holds the cache of the most recent history-list flow, swapped the same way at the
     * start of each history-list call.
     */
    private var historyListScope: CoroutineScope? = null

    /**
     * Builds a paged list of content history for the current evaluation. The service receives the
     * role string "manager" when isTeamDashboard is true and "user" otherwise, together with both
     * proficiency levels and the filters. The key that each load passes to callService is the page
     * number sent to the service.
     */
    override suspend fun getEvaluationCompetencyContentHistoryList(
        userId: Int,
        competencyId: Int,
        currentProficiencyLevel: Int,
        targetProficiencyLevel: Int,
        isTeamDashboard: Boolean,
        search: String?,
        page: Int?,
        contentType: String?,
        proficiencyLevel: Int?,
        startDate: String?,
        endDate: String?,
    ): Flow<PagingData<EvaluationContentHistoryDetail>> = Pager(
        PagingConfig(pageSize = 24, prefetchDistance = 5),
    ) {
        // Keys are page numbers; the first load runs with a null key.
        object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<EvaluationContentHistoryDetail?>>, EvaluationContentHistoryDetail>() {

            override suspend fun callService(page: Int?): BaseResponse<BasePagination<EvaluationContentHistoryDetail?>> {
                return service.getEvaluationCompetencyContentHistoryList(
                    userId,
                    competencyId,
                    if (isTeamDashboard) "manager" else "user",
                    currentProficiencyLevel,
                    targetProficiencyLevel,
                    search,
                    page,
                    contentType,
                    proficiencyLevel,
                    startDate,
                    endDate,
                )
            }

            override fun getNextKey(
                page: Int?,
                response: List<EvaluationContentHistoryDetail>,
            ): Int? {
                // An empty page ends forward paging, so a null or result-less body also stops it.
                if (response.isEmpty()) return null
                // A null key counts as page 1. The first load (key null) therefore yields next key
                // 2, and a load of page 2 yields 3.
                return (page ?: 1) + 1
            }

            override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                // A load of page 3 gives previous key 2, while the first load, with a null key,
                // has no previous page.
                if (page == null) return null
                return page - 1
            }

            override fun isForceReFetch(): Boolean {
                return false
            }

            override fun mapResponse(from: BaseResponse<BasePagination<EvaluationContentHistoryDetail?>>): List<EvaluationContentHistoryDetail> {
                // The TypeToken captures the generic pagination type so that the mapResponse
                // extension can deserialize the body into it.
                val type =
                    object : TypeToken<BasePagination<EvaluationContentHistoryDetail>>() {}.type
                val result: BasePagination<EvaluationContentHistoryDetail?>? =
                    from.mapResponse(type)
                // emit is a suspend call and mapResponse is not, so the count is pushed from a
                // separately launched coroutine; it may land after this page is returned.
                CoroutineScope(Dispatchers.IO).launch {
                    totalCurrentContent.emit(result?.count ?: 0)
                }
                // Null entries are dropped; a null result or results list becomes an empty list,
                // which getNextKey then treats as the end.
                return result?.results?.filterNotNull() ?: emptyList()
            }

        }
    }.flow.cachedIn(CoroutineScope(Dispatchers.IO).also { currentListScope?.cancel(); currentListScope = it })

    /**
     * Fetches one evaluation detail for the given proficiency levels. It does so by building an
     * ApiCallTask whose callService hits the service with the role string and whose mapResponse
     * converts the body, and then returns what execute() gives.
     */
    override suspend fun getEvaluationCompetencyDetail(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        currentProficiencyLevel: Int,
        targetProficiencyLevel: Int
    ) = object : ApiCallTask<BaseResponse<EvaluationDetailResponse?>, EvaluationDetail?>() {
            override fun mapResponse(from: BaseResponse<EvaluationDetailResponse?>): EvaluationDetail? {
                val type =
                    object : TypeToken<EvaluationDetailResponse>() {}.type
                val result: EvaluationDetailResponse? =
                    from.mapResponse(type)
                // A null or undeserializable body maps to a null detail rather than a thrown error
                // at this step.
                return result?.mapToEvaluationDetail()
            }

            override suspend fun callService(): BaseResponse<EvaluationDetailResponse?> {
                return service.getEvaluationCompetencyDetail(
                    userId,
                    competencyId,
                    if (isTeamDashboard) "manager" else "user",
                    currentProficiencyLevel,
                    targetProficiencyLevel
                )
            }
        }.execute()

    /**
     * Paged content history for the past evaluation identified by evaluateSnapshotId. Paging keys,
     * null handling and count reporting work as in the current-list method, but counts go to
     * totalHistoryContent.
     */
    override suspend fun getEvaluationHistoryCompetencyContentHistoryList(
        userId: Int,
        competencyId: Int,
        evaluateSnapshotId: Int,
        isTeamDashboard: Boolean,
        search: String?,
        page: Int?,
        contentType: String?,
        proficiencyLevel: Int?,
        startDate: String?,
        endDate: String?
    ): Flow<PagingData<EvaluationContentHistoryDetail>> {
        // Cancelling the old scope first means at most one history list flow keeps a live cache.
        // Collectors still on the earlier flow lose its shared cache.
        historyListScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { historyListScope = it }
        return Pager(
            PagingConfig(pageSize = 24, prefetchDistance = 5),
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<EvaluationContentHistoryDetail?>>, EvaluationContentHistoryDetail>() {

                override suspend fun callService(page: Int?): BaseResponse<BasePagination<EvaluationContentHistoryDetail?>> {
                    return service.getEvaluationHistoryCompetencyContentHistoryList(
                        userId,
                        competencyId,
                        if (isTeamDashboard) "manager" else "user",
                        evaluateSnapshotId,
                        search,
                        page,
                        contentType,
                        proficiencyLevel,
                        startDate,
                        endDate,
                    )
                }

                override fun getNextKey(
                    page: Int?,
                    response: List<EvaluationContentHistoryDetail>,
                ): Int? {
                    if (response.isEmpty()) return null
                    // Same keying as the current list: a null key is page 1, so page 4 leads to
                    // key 5.
                    return (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    if (page == null) return null
                    return page - 1
                }

                override fun isForceReFetch(): Boolean {
                    return false
                }

                override fun mapResponse(from: BaseResponse<BasePagination<EvaluationContentHistoryDetail?>>): List<EvaluationContentHistoryDetail> {
                    val type =
                        object : TypeToken<BasePagination<EvaluationContentHistoryDetail>>() {}.type
                    val result: BasePagination<EvaluationContentHistoryDetail?>? =
                        from.mapResponse(type)
                    // Reports this page's total into the history counter, not the current one.
                    CoroutineScope(Dispatchers.IO).launch {
                        totalHistoryContent.emit(result?.count ?: 0)
                    }
                    return result?.results?.filterNotNull() ?: emptyList()
                }

            }
        }.flow.cachedIn(scope)
    }

    /**
     * Fetches the detail of a past evaluation by snapshot id, using the same ApiCallTask pattern
     * and role string as the current-detail method.
     */
    override suspend fun getEvaluationHistoryCompetencyDetail(
        userId: Int,
        competencyId: Int,
        isTeamDashboard: Boolean,
        evaluateSnapshotId: Int
    ) = object : ApiCallTask<BaseResponse<EvaluationDetailResponse?>, EvaluationDetail?>() {
            override fun mapResponse(from: BaseResponse<EvaluationDetailResponse?>): EvaluationDetail? {
                val type =
                    object : TypeToken<EvaluationDetailResponse>() {}.type
                val result: EvaluationDetailResponse? =
                    from.mapResponse(type)
                return result?.mapToEvaluationDetail()
            }

            override suspend fun callService(): BaseResponse<EvaluationDetailResponse?> {
                return service.getEvaluationHistoryCompetencyDetail(
                    userId, competencyId, if (isTeamDashboard) "manager" else "user", evaluateSnapshotId
                )
            }
        }.execute()

    /**
     * Returns the mutable flow itself rather than a read-only view. Callers therefore see counts
     * from later page loads and can also write to it.
     */
    override suspend fun getTotalCurrentContent(): MutableStateFlow<Int?> {
        return totalCurrentContent
    }

    /**
     * Like the current-count getter, this hands out the shared mutable history flow.
     */
    override suspend fun getTotalHistoryContent(): MutableStateFlow<Int?> {
        return totalHistoryContent
    }


}
