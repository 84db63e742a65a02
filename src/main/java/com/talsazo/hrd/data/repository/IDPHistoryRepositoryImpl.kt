/*
 * Implements IDPHistoryRepository with two Pagers over GrowCompetencyService that differ only in
 * the endpoint they call. Each page request carries the plan id, the page number, request.limit as
 * page size and the filter. Responses are unwrapped with mapResponse using a Gson type token, and
 * paging stops at the first page that yields no items.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.model.request.idp.IDPHistoryRequest
import com.talsazo.hrd.data.model.response.idp.IDPHistoryResponse
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class IDPHistoryRepositoryImpl(
    private val service: GrowCompetencyService
) : IDPHistoryRepository {

    override suspend fun fetchIDPChangeLogs(
        request: IDPHistoryRequest
    ): Flow<PagingData<IDPHistoryResponse>> {
        // request.limit serves as both the Pager page size and the pageSize sent to the service,
        // so loaded pages match what the server returns per call.
        return Pager(
            config = PagingConfig(
                pageSize = request.limit,
                prefetchDistance = 8
            )
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<IDPHistoryResponse>>, IDPHistoryResponse>() {
                override fun isForceReFetch(): Boolean = false
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<IDPHistoryResponse>> {
                    // A null key on the first load is sent as page 1.
                    return service.callIDPChangeLogs(
                        id = request.planId,
                        page = page ?: 1,
                        pageSize = request.limit,
                        filter = request.filter,
                    )
                }

                override fun getNextKey(
                    page: Int?,
                    response: List<IDPHistoryResponse>
                ): Int? {
                    // Page 2 with items gives key 3; an empty list, including one that came from a
                    // failed unwrap, ends appending.
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    // The first page has a null key, so this gives null and nothing loads before
                    // it.
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<IDPHistoryResponse>>): List<IDPHistoryResponse> {
                    // The token gives mapResponse the full generic type BasePagination of
                    // IDPHistoryResponse for deserialising.
                    val type = object :
                        TypeToken<BasePagination<IDPHistoryResponse>>() {}.type
                    // A null result or null results list becomes an empty page.
                    return from.mapResponse<BasePagination<IDPHistoryResponse>>(type)?.results
                        ?: emptyList()
                }
            }
        }.flow
    }

    override suspend fun fetchIDPProgressLogs(
        request: IDPHistoryRequest
    ): Flow<PagingData<IDPHistoryResponse>> {
        // Built the same way as fetchIDPChangeLogs, with the same page sizing, keys and mapping.
        return Pager(
            config = PagingConfig(
                pageSize = request.limit,
                prefetchDistance = 8
            )
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<IDPHistoryResponse>>, IDPHistoryResponse>() {
                override fun isForceReFetch(): Boolean = false
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<IDPHistoryResponse>> {
                    // Only this endpoint differs from the change-log source.
                    return service.callIDPProgressLogs(
                        id = request.planId,
                        page = page ?: 1,
                        pageSize = request.limit,
                        filter = request.filter,
                    )
                }

                override fun getNextKey(
                    page: Int?,
                    response: List<IDPHistoryResponse>
                ): Int? {
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<IDPHistoryResponse>>): List<IDPHistoryResponse> {
                    val type = object :
                        TypeToken<BasePagination<IDPHistoryResponse>>() {}.type
                    return from.mapResponse<BasePagination<IDPHistoryResponse>>(type)?.results
                        ?: emptyList()
                }
            }
        }.flow
    }
}
