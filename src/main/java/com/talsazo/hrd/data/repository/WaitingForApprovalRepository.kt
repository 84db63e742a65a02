/*
 * Declares the contract for fetching approval-queue data as flows: request status, content types,
 * inquiry and KMS counts, a paged inquiry list filtered by search key and filter map, and a total
 * count.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalContentModel
import kotlinx.coroutines.flow.Flow

interface WaitingForApprovalRepository {
    suspend fun callContentRequestStatus(): Flow<Int?>
    suspend fun callContentRequestContentTypeList(): Flow<ArrayList<BaseContentType>>

    suspend fun callWaitingApprovalInquiryList(
        page: Int?, searchKey: String?, filter: HashMap<String, Any>
    ): Flow<PagingData<WaitingApprovalContentModel>>

    suspend fun callInquiryContentCount(): Flow<Int?>
    suspend fun callKmsContentCount(): Flow<Int?>

    suspend fun getTotalContent(): Flow<Int?>
}
