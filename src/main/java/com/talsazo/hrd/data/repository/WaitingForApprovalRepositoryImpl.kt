/*
 * Implements the repository over ContentRequestService. Each single-value call wraps one service
 * call in an ApiCallTask subclass and maps the BaseResponse through a Gson TypeToken. When mapping
 * yields null, it falls back to 0 or an empty list, then returns the flow from execute. The
 * inquiry list is paged through a Pager whose cache lives in pagingScope, which the next list
 * request cancels. Each mapped page pushes its reported count into totalContent, which
 * getTotalContent exposes.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.model.response.success.learningrequest.ContentCount
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalContentModel
import com.talsazo.hrd.data.remote.service.ContentRequestService
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class WaitingForApprovalRepositoryImpl(
    private val service: ContentRequestService
) : WaitingForApprovalRepository {

    override suspend fun callContentRequestStatus(): Flow<Int?> {
        return object : ApiCallTask<BaseResponse<Status>, Int?>() {
            override suspend fun callService(): BaseResponse<Status> =
                service.callContentRequestStatus()

            /**
             * Reads count_inquiry from the status payload, so the result is the inquiry count
             * rather than a status code.
             */
            override fun mapResponse(from: BaseResponse<Status>): Int? =
                from.mapResponse<Status>(object : TypeToken<Status>() {}.type)?.count_inquiry ?: 0
        }.execute()
    }

    override suspend fun callContentRequestContentTypeList(): Flow<ArrayList<BaseContentType>> {
        return object : ApiCallTask<BaseResponse<ArrayList<BaseContentType>>, ArrayList<BaseContentType>>() {
            override suspend fun callService(): BaseResponse<ArrayList<BaseContentType>> =
                service.callContentRequestContentTypeList()

            override fun mapResponse(from: BaseResponse<ArrayList<BaseContentType>>): ArrayList<BaseContentType> {
                // The anonymous TypeToken keeps the generic element type for Gson, which erased
                // generics would otherwise lose.
                return from.mapResponse<ArrayList<BaseContentType>>(object : TypeToken<ArrayList<BaseContentType>>() {}.type) ?: arrayListOf()
            }
        }.execute()
    }

    /**
     * Each call builds a new Pager bound to the given search key and filter, and flows returned by
     * earlier calls have their cache scope cancelled.
     */
    override suspend fun callWaitingApprovalInquiryList(
        page: Int?,
        searchKey: String?,
        filter: HashMap<String, Any>
    ): Flow<PagingData<WaitingApprovalContentModel>> {
        val service = service
        // Only the latest inquiry list keeps its cache; the previous one is released here.
        pagingScope?.cancel()
        // The new scope is stored in pagingScope before paging starts so the following call can
        // cancel it; cachedIn keeps loaded pages only while this scope is active.
        val scope = CoroutineScope(Dispatchers.IO).also { pagingScope = it }
        // Pages hold 24 items, and the next page is requested once the reader comes within 5 items
        // of the loaded end. The factory builds a new source on each invalidation, reusing this
        // call's searchKey and filter.
        return Pager(
            config = PagingConfig(pageSize = 24, prefetchDistance = 5),
            pagingSourceFactory = {
                object :
                    ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<WaitingApprovalContentModel>>, WaitingApprovalContentModel>() {
                    override suspend fun callService(page: Int?): BaseResponse<BasePagination<WaitingApprovalContentModel>> {
                        return service.callWaitingApprovalInquiryList(page, searchKey, filter)
                    }

                    override fun getNextKey(
                        page: Int?, response: List<WaitingApprovalContentModel>
                    ): Int? {
                        // An empty page ends forward paging.
                        if (response.isEmpty()) return null
                        // A null key counts as page 1, so the first load yields 2, and page 3
                        // yields 4.
                        return (page ?: 1) + 1
                    }

                    override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                        // Steps one back from the current key, so 3 gives 2, while the first
                        // load's null key gives null and nothing is prepended.
                        return page?.minus(1)
                    }

                    override fun mapResponse(from: BaseResponse<BasePagination<WaitingApprovalContentModel>>): List<WaitingApprovalContentModel> {
                        val response =
                            from.mapResponse<BasePagination<WaitingApprovalContentModel>>(
                                object :
                                    TypeToken<BasePagination<WaitingApprovalContentModel>>() {}.type
                            )
                        // Emits the page's count on a separate IO coroutine because mapResponse
                        // does not suspend. A missing count leaves the previous total in place.
                        CoroutineScope(Dispatchers.IO).launch { response?.count?.let { totalContent.emit(it) } }
                        // A null mapping or missing results gives an empty page, which getNextKey
                        // treats as the end.
                        return response?.results ?: listOf()
                    }

                    override fun isForceReFetch(): Boolean = false

                }
            },
        ).flow.cachedIn(scope)
    }

    override suspend fun callInquiryContentCount(): Flow<Int?> {
        return object : ApiCallTask<BaseResponse<ContentCount>, Int?>() {
            override suspend fun callService(): BaseResponse<ContentCount> =
                service.callInquiryContentCount()

            /**
             * A null body or count maps to 0 rather than null.
             */
            override fun mapResponse(from: BaseResponse<ContentCount>): Int? =
                from.mapResponse<ContentCount>(object : TypeToken<ContentCount>() {}.type)?.count
                    ?: 0
        }.execute()
    }

    override suspend fun callKmsContentCount(): Flow<Int?> {
        return object : ApiCallTask<BaseResponse<ContentCount>, Int?>() {
            override suspend fun callService(): BaseResponse<ContentCount> =
                service.callKmsContentCount()

            /**
             * Same mapping as the inquiry count, but read from the KMS endpoint.
             */
            override fun mapResponse(from: BaseResponse<ContentCount>): Int? =
                from.mapResponse<ContentCount>(object : TypeToken<ContentCount>() {}.type)?.count
                    ?: 0
        }.execute()
    }

    // Total count reported by the latest loaded inquiry list page
    private var totalContent: MutableStateFlow<Int?> = MutableStateFlow(null)

    // Scope holding the paging cache of the latest inquiry list
    private var pagingScope: CoroutineScope? = null

    /**
     * Returns the shared state flow itself, so every caller sees one value. It stays null until an
     * inquiry page reports a count.
     */
    override suspend fun getTotalContent(): MutableStateFlow<Int?> {
        return totalContent
    }
}
