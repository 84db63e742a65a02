package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import io.reactivex.Single
import kotlinx.coroutines.flow.J_2
import kotlinx.coroutines.flow.i_2
import okhttp3.ResponseBody
import retrofit2.Response

interface TransactionRepository {
    suspend fun fetchMyActivity(request: MyActivityRequest): i_2
    /**
     * searchKey may be null; the non-suspend callTransactionContentTypeDetail takes an explicit
     * page_index instead.
     */
    suspend fun callTransactionContentTypeDetailPagination(
        contentTypeId: Int,
        group: String,
        filter: HashMap<String, Any>,
        searchKey: String?
    ): i_2
    fun callTransaction(): Single<Response<BaseResponseList>>
    fun callTransactionContentTypeList(): Single<Response<List<BaseContentType>>>
    fun callTransactionContentTypeDetail(
        page_index: Int,
        contentTypeId: Int,
        group: String,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>>
    /**
     * Declared as var, so implementations must expose settable properties, not read-only ones.
     */
    var progressGroup: J_2
    var progressFilter: J_2
    fun fetchStampDisplay(transactionId: Int) : Single<Response<ResponseBody>>
}
