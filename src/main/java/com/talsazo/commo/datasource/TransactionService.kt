/*
 * Retrofit endpoint that reads the my-activity transaction list as paginated MyActivityResponse
 * records.
 */
package com.talsazo.commo.datasource

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.transaction.MyActivityResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface TransactionService {

    /**
     * Suspends and throws on non-2xx replies, and null page, page size or search values are left
     * out of the query.
     */
    @GET("transaction/my-activity/")
    suspend fun fetchMyActivity(
        @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null,
        @Query("search") search: String? = null
    ): BaseResponse<BasePagination<MyActivityResponse>>

}
