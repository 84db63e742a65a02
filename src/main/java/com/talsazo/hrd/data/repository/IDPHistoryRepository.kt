/*
 * Declares paged history queries for an IDP, each driven by an IDPHistoryRequest.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.hrd.data.model.request.idp.IDPHistoryRequest
import com.talsazo.hrd.data.model.response.idp.IDPHistoryResponse
import kotlinx.coroutines.flow.Flow

interface IDPHistoryRepository {
    /**
     * Change logs and progress logs share both the request type and the item type.
     */
    suspend fun fetchIDPChangeLogs(request: IDPHistoryRequest): Flow<PagingData<IDPHistoryResponse>>
    suspend fun fetchIDPProgressLogs(request: IDPHistoryRequest): Flow<PagingData<IDPHistoryResponse>>
}
