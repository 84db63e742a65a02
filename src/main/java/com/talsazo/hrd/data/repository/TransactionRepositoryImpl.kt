/*
 * Implements the transaction repository on top of TransactionService in two styles: RxJava Singles
 * for one-shot calls, and Paging 3 flows for paged lists. The Singles re-map each Retrofit
 * response through mapSingleResponse using a Gson TypeToken. The content-type detail pager also
 * writes each loaded page's progress group and filter into two MutableStateFlow fields, so
 * observers see the values from whichever page loaded last. That pager's flow is cached in a
 * repository-owned IO scope, which is cancelled and replaced on every new request.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.additional.BaseProgressFilter
import com.talsazo.core.model.additional.BaseProgressGroup
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.core.model.mapper.mapToEnrollChat
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.core.model.response.transaction.MyActivityResponse
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.TransactionService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class TransactionRepositoryImpl(

    private val mServices: TransactionService

) : TransactionRepository {

    override fun callTransaction(): Single<Response<BaseResponseList>> {
        // The anonymous TypeToken subclass keeps the full BaseResponseList type at runtime so
        // mapSingleResponse can deserialize into it.
        val listType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callTransaction().flatMap { mapSingleResponse(it, listType) }
    }

    override fun callTransactionContentTypeDetail(
        page_index: Int,
        contentTypeId: Int,
        group: String,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val listType = object : TypeToken<BaseResponseList>() {}.type
        // The service takes contentTypeId before page_index, the reverse of this method's
        // parameter order.
        return mServices.callTransactionContentTypeDetail(contentTypeId, page_index, group , filter).flatMap { mapSingleResponse(it, listType) }
    }

    override suspend fun callTransactionContentTypeDetailPagination(
        contentTypeId: Int,
        group: String?,
        filter: HashMap<String,Any?>,
        searchKey:String?
    ): Flow<PagingData<BaseContentCardDetail>> {

        // The first load is set to 24, the same as a page, instead of Paging's default of three
        // pages, so page 1 fetches exactly one server page.
        val flow = Pager(
            config = PagingConfig(
                pageSize = 24,
                initialLoadSize = 24
            ),
            pagingSourceFactory = {
                object : PagingSource<Int, BaseContentCardDetail>() {
                    override fun getRefreshKey(state: PagingState<Int, BaseContentCardDetail>): Int? {
                        // Returning null makes a refresh start again from the first page, because
                        // a null key becomes page 1 in load.
                        return null;
                    }

                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseContentCardDetail> {
                        try {
                            // On the first load params.key is null, so page 1 is requested; later
                            // pages use the server's next value.
                            val response = mServices.callTransactionContentTypeDetailPagination(contentTypeId, params.key ?: 1, group ,searchKey, filter)
                            // This runs on every page load, not just the first, and a missing data
                            // block resets both flows to empty defaults rather than null.
                            progressGroup.value = response.data?.progressGroup ?: BaseProgressGroup()
                            progressFilter.value = response.data?.progressFilter ?: BaseProgressFilter()

                            val bodyType: Type = object : TypeToken<BasePagination<Transaction>?>() {}.type
                            val body =
                                getBody<BasePagination<Transaction>>(bodyType, response)
                            // Each transaction's content is serialized to JSON and parsed back as
                            // BaseContentCardDetail, converting by matching field names;
                            // transactions with null content yield null and are dropped.
                            val output: List<BaseContentCardDetail> = body?.results?.mapNotNull {
                                val detail = it.content?.let {
                                    JSONObject(Gson().toJson(it)).toString()
                                }?.let {
                                    Gson().fromJson<BaseContentCardDetail>(it, object : TypeToken<BaseContentCardDetail>() {}.type)
                                }
                                // content_request sits on the transaction rather than its content,
                                // so it is copied onto the converted detail separately.
                                detail?.contentRequest = it?.content_request
                                detail
                            } ?: emptyList();

                            // A null body or a null next value ends forward paging.
                            return LoadResult.Page(
                                data = output,
                                prevKey = null, // Only paging forward.
                                nextKey = body?.next
                            )
                        } catch (e: Exception) {
                            // Network and parsing failures alike are turned into an error result
                            // for Paging to surface instead of being thrown.
                            return LoadResult.Error(e)
                        }
                    }
                }
            }
        ).flow


        // Only one cached pager stays alive: the previous scope is cancelled before the new flow
        // is cached.
        transactionPagingScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO)
        transactionPagingScope = scope
        return flow.cachedIn(scope);

    }

    /**
     * Holds the scope of the latest cachedIn call and stays null until the first paginated
     * request.
     */
    private var transactionPagingScope: CoroutineScope? = null

    /**
     * Written by the detail pager's load, so its value reflects the most recently loaded page of
     * the most recent pager.
     */
    override var progressGroup: MutableStateFlow<BaseProgressGroup?> =
        MutableStateFlow(BaseProgressGroup())

    override var progressFilter: MutableStateFlow<BaseProgressFilter?> =
        MutableStateFlow(BaseProgressFilter())

    override fun callTransactionContentTypeList(): Single<Response<List<BaseContentType>>> {
        val listType = object : TypeToken<List<BaseContentType>>() {}.type
        // Same response mapping as the other Single calls, here with a list element type.
        return mServices.callTransactionContentTypeList().flatMap { mapSingleResponse(it, listType) }
    }


    override suspend fun fetchMyActivity(request: MyActivityRequest): Flow<PagingData<EnrollChatModel>> {
        // Prefetch is a third of the page size, using integer division: a pageSize of 30 gives 10,
        // and any pageSize under 3 gives 0.
        return Pager(
            config = PagingConfig(
                pageSize = request.pageSize,
                prefetchDistance = request.pageSize / 3
            ),
            pagingSourceFactory = {
                object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<MyActivityResponse>>, EnrollChatModel>() {
                    /**
                     * Stores the last mapped page so the key functions can read the server's next
                     * and previous values; those keys are only right once mapResponse has run for
                     * that page.
                     */
                    var originResponse: BasePagination<MyActivityResponse>? = null
                    override fun getNextKey(page: Int?, response: List<EnrollChatModel>): Int? =
                        originResponse?.next
                    override fun getPrevKey(page: Int?, prevPage: Int?): Int? = originResponse?.previous
                    override fun mapResponse(from: BaseResponse<BasePagination<MyActivityResponse>>): List<EnrollChatModel> {
                        val bodyType: Type =
                            object : TypeToken<BasePagination<MyActivityResponse>>() {}.type
                        val body = getBody<BasePagination<MyActivityResponse>>(bodyType, from)

                        originResponse = body
                        // Onboarding activities are left out of the list.
                        return body?.results?.mapNotNull {
                            // Items with null content or a null content type have a null code,
                            // which differs from the string, so they are kept and mapped.
                            if (it.content?.contentType?.code != "onboard.onboard") {
                                it.mapToEnrollChat()
                            } else null
                        } ?: emptyList()
                    }
                    override fun isForceReFetch(): Boolean = false
                    /**
                     * When Paging passes no key, request.page is used; page and size are sent as
                     * strings.
                     */
                    override suspend fun callService(page: Int?): BaseResponse<BasePagination<MyActivityResponse>> =
                        mServices.fetchMyActivity(
                            page = (page ?: request.page).toString(),
                            pageSize = request.pageSize.toString(),
                            search = request.search
                        )
                }
            }
        ).flow
    }

    /**
     * Passes the raw body through with no mapping, unlike the other Single calls.
     */
    override fun fetchStampDisplay(transactionId: kotlin.Int): Single<Response<ResponseBody>> {
        return mServices.fetchStampDisplay(transactionId)
    }

}
