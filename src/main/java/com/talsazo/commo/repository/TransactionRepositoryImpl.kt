/*
 * Builds a Paging stream of activity entries from the transaction service. The Pager's factory
 * creates a new paging source whenever the Pager needs one. That source calls the service for each
 * page, stores the parsed body in originResponse, drops onboard entries and converts the rest to
 * EnrollChatModel. The next and previous keys come from that stored response, so they follow the
 * server's page values.
 */
package com.talsazo.commo.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.talsazo.commo.datasource.TransactionService
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapToEnrollChat
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.core.model.response.transaction.MyActivityResponse
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.Flow

class TransactionRepositoryImpl(
  private val mServices: TransactionService
) : TransactionRepository {

  override suspend fun fetchMyActivity(
    request: MyActivityRequest
  ): Flow<PagingData<EnrollChatModel>> {

    return Pager(
      config = PagingConfig(
        pageSize = request.pageSize,
        prefetchDistance = request.pageSize / 3,
      ),
      pagingSourceFactory = {
        object :
          ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<MyActivityResponse>>, EnrollChatModel>() {
          var originResponse: BasePagination<MyActivityResponse>? = null

          override suspend fun callService(page: Int?): BaseResponse<BasePagination<MyActivityResponse>> {
            // The first load has no key, so it falls back to request.page. The service takes page
            // and size as strings.
            return mServices.fetchMyActivity(
              (page ?: request.page).toString(), request.pageSize.toString(), request.search
            )
          }

          override fun mapResponse(from: BaseResponse<BasePagination<MyActivityResponse>>): List<EnrollChatModel> {
            val type = object : TypeToken<BasePagination<MyActivityResponse>>() {}.type
            originResponse = getBody(type, from)
            // A null body or a null results list gives an empty page. Dropped entries shrink a
            // page, so 20 results with 3 onboard entries give 17 models.
            return originResponse?.results?.mapNotNull { response ->
              //  filter onboard
              if (response.content?.contentType?.code != "onboard.onboard") {
                response.mapToEnrollChat()
              } else {
                null
              }
            } ?: emptyList()
          }

          /**
           * Ignores its arguments and returns the next value from the response mapResponse last
           * stored in this source.
           */
          override fun getNextKey(page: Int?, response: List<EnrollChatModel>): Int? {
            return originResponse?.next
          }

          override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
            return originResponse?.previous
          }

          override fun isForceReFetch(): Boolean = false

        }
      }
    ).flow
  }


}
