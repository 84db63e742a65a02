/*
 * Declares the transaction data contract: paged coroutine Flow fetches, Rx Single calls for lists,
 * page-indexed detail and stamp display, plus two shared progress StateFlow properties that
 * implementers must hold.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import io.reactivex.Single
import androidx.paging.PagingData
import com.talsazo.core.model.additional.BaseProgressFilter
import com.talsazo.core.model.additional.BaseProgressGroup
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody
import retrofit2.Response

interface TransactionRepository {
    suspend fun fetchMyActivity(request: MyActivityRequest): Flow<PagingData<EnrollChatModel>>
    /**
     * Unlike the page-indexed call below, group and searchKey may be null and filter values may be
     * null.
     */
    suspend fun callTransactionContentTypeDetailPagination(
        contentTypeId: Int,
        group: String?,
        filter: HashMap<String, Any?>,
        searchKey: String?
    ): Flow<PagingData<BaseContentCardDetail>>
    fun callTransaction(): Single<Response<BaseResponseList>>
    fun callTransactionContentTypeList(): Single<Response<List<BaseContentType>>>
    fun callTransactionContentTypeDetail(
        page_index: Int,
        contentTypeId: Int,
        group: String,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>>
    /**
     * Because the property is a var, reassigning it leaves existing collectors on the old flow, so
     * they miss later values.
     */
    var progressGroup: MutableStateFlow<BaseProgressGroup?>
    var progressFilter: MutableStateFlow<BaseProgressFilter?>
    /**
     * Returns the raw ResponseBody with no mapping to a model.
     */
    fun fetchStampDisplay(transactionId: Int) : Single<Response<ResponseBody>>
}
