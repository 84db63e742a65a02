/*
 * Declares the Retrofit endpoints under transaction/ for listing transactions and content types,
 * loading transactions for one content type, stamping a congratulation and paging the user's
 * activity. The calls that return an RxJava Single wrap the raw Response, so the caller must check
 * HTTP error codes as values. The suspend calls return the parsed body directly. Both content-type
 * detail methods hit the same path, one for each style.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.transaction.MyActivityResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Single

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TransactionService {
    @GET("transaction/")
    fun callTransaction(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("transaction/content-type/")
    fun callTransactionContentTypeList(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<BaseContentType>>>>

    /**
     * Page and group are fixed parameters; each filter entry is added as a further query
     * parameter, so the map can narrow results without changing the signature.
     */
    @GET("transaction/content-type/{content_type_id}/")
    fun callTransactionContentTypeDetail(
        @Path("content_type_id") contentTypeId: Int,
        @Query("page") page_index: Int,
        @Query("group") group: String,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @POST("transaction/{transaction_id}/stamp-congrats/")
    fun fetchStampDisplay(
        @Path("transaction_id") transactionId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Any argument left null is omitted from the query string entirely, and the page values are
     * passed as text.
     */
    @GET("transaction/my-activity/")
    suspend fun fetchMyActivity(
        @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null,
        @Query("search") search: String? = null
    ) : BaseResponse<BasePagination<MyActivityResponse>>

    /**
     * The paged variant of the detail call above: group and search are nullable, so leaving either
     * null drops it from the query.
     */
    @GET("transaction/content-type/{content_type_id}/")
    suspend fun callTransactionContentTypeDetailPagination(
        @Path("content_type_id") contentTypeId: Int,
        @Query("page") page: Int,
        @Query("group") group: String?,
        @Query("search") searchKey: String?,
        @QueryMap filter: HashMap<String, Any?> = HashMap(),
        @Query("format") format: String = "json"
    ): BaseResponse<BasePagination<Transaction>>

}
