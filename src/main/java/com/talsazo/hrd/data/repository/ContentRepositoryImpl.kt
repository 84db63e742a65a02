/*
 * Implements the content repository on top of ContentService, so that screens get typed models
 * instead of raw service responses. Most methods forward one service call as an RxJava Single. The
 * ones with a model type build a Gson TypeToken for it and pass each response to mapSingleResponse
 * in flatMap. The calls that return ResponseBody are forwarded untouched. fetchContentRequestKMS
 * builds a Paging 3 pager that fetches numbered pages, and as each page is mapped it publishes the
 * server's total count into the shared totalContent flow, which getTotalContent returns.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import com.talsazo.hrd.data.model.response.success.schduleconflict.CancelMultipleContentRequest
import com.talsazo.hrd.data.remote.service.ContentService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Response

/**
 * Holds no cache of its own: every call goes back to mServices, and totalContent is the only state
 * kept between calls.
 */
class ContentRepositoryImpl(private val mServices: ContentService) : ContentRepository {

    /**
     * Stays null until a KMS page whose response carries a count has been mapped. One instance is
     * shared by every pager this repository creates, so a later search overwrites the count left
     * by an earlier one.
     */
    private var totalContent = MutableStateFlow<Int?>(null)

    override fun callCancelContentReasonList(): Single<Response<BaseResponseList>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, despite type
        // erasure, so mapSingleResponse is handed the exact target type. The other typed methods
        // below use the same pattern.
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callCancelContentReasonList().flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }

    override fun callCancelMultipleContent(
        csrftoken: String,
        cancelMultipleContentRequest: CancelMultipleContentRequest
    ): Single<Response<ResponseBody>> {
        // The CSRF token and request body pass straight to the service with no mapping, so callers
        // read the raw body and HTTP status themselves.
        return mServices.callCancelMultipleContent(csrftoken, cancelMultipleContentRequest)

    }

    /**
     * The memo document comes back as a raw ResponseBody, leaving the caller to read the bytes and
     * decide what format they are in.
     */
    override fun callContentMemoReport(contentRequestId: Int): Single<Response<ResponseBody>> {
        return mServices.getMemoDocument(contentRequestId)
    }

    override fun callContentProgramAbout(contentProgramId: Int): Single<Response<ContentProviderAbout>> {
        val baseResponseType = object : TypeToken<ContentProviderAbout>() {}.type
        return mServices.callContentProgramAbout(contentProgramId).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }


    override fun callContentProgramContentTypeDetail(
        contentProgramId: Int,
        contentTypeId: Int,
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentProgramContentTypeDetail(contentProgramId, contentTypeId, page_index, filter)
            .flatMap { response ->
                mapSingleResponse(response, baseResponseType)
            }
    }

    override fun callContentProgramContentTypeList(contentProgramId: Int): Single<Response<List<BaseContentType>>> {
        // The token's type has to match the declared return type. This method uses List, while
        // callContentRequestContentTypeList further down uses ArrayList.
        val baseResponseType = object : TypeToken<List<BaseContentType>>() {}.type
        return mServices.callContentProgramContentTypeList(contentProgramId).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }
    }

    override fun callContentProgramDetail(contentProgramId: Int): Single<Response<LearningProgram>> {
        val baseResponseType = object : TypeToken<LearningProgram>() {}.type
        return mServices.callContentProgramDetail(contentProgramId).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }

    override fun callContentProgramList(
        page_index: Int,
        page_size: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentProgramList(page_index, page_size, filter).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }

    override fun callContentRequestCancel(contentRequestId: Int): Single<Response<ResponseBody>> {
        return mServices.callContentRequestCancel(contentRequestId)
    }

    override fun callContentRequestContentTypeList(): Single<Response<ArrayList<BaseContentType>>> {
        // ArrayList here matches that method's declared return type, so the mapped Response is
        // built with an ArrayList as the target type.
        val baseResponseType = object : TypeToken<ArrayList<BaseContentType>>() {}.type
        return mServices.callContentRequestContentTypeList().flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }
    }

    override fun callContentRequestRequestFormFinish(
        contentRequestId: Int,
        requestFormId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callContentRequestRequestFormFinish(contentRequestId, requestFormId)
    }

    override fun callContentRequestDetail(contentRequestId: Int): Single<Response<PublicRequest>> {
        val baseResponseType = object : TypeToken<PublicRequest>() {}.type
        return mServices.callContentRequestDetail(contentRequestId).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }

    override fun callContentRequestInquiryList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentRequestInquiryList(page_index, filter).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }

    override fun callContentRequestKMS(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentRequestKMS(page_index, filter).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }

    override fun callContentRequestProgressStepAccount(
        contentRequestId: Int,
        progressStepId: Int,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentRequestProgressStepAccount(contentRequestId, progressStepId, page_index)
            .flatMap { response ->
                mapSingleResponse(response, baseResponseType)
            }
    }

    override fun callContentRequestReport(contentRequestId: Int): Single<Response<ResponseBody>> {
        return mServices.callContentRequestReport(contentRequestId)
    }

    override fun callContentRequestRequestFormSectionInformation(
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int
    ): Single<Response<FormList>> {
        val baseResponseType = object : TypeToken<FormList>() {}.type
        return mServices.callContentRequestRequestFormSectionInformation(contentRequestId, requestFormId, requestSectionId)
            .flatMap { response ->
                mapSingleResponse(response, baseResponseType)
            }
    }

    override fun callContentRequestRequestFormSectionSubmit(
        csrftoken: String,
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int,
        requestFormAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        // The answer map goes to the service as given. The repository adds no checks, so the
        // service call decides how the map is encoded.
        return mServices.callContentRequestRequestFormSectionSubmit(
            csrftoken,
            contentRequestId,
            requestFormId,
            requestSectionId,
            requestFormAnswer
        )

    }

    override fun callContentRequestRequestFormSummary(
        contentRequestId: Int,
        requestFormId: Int
    ): Single<Response<Summary>> {
        val baseResponseType = object : TypeToken<Summary>() {}.type
        return mServices.callContentRequestRequestFormSummary(contentRequestId, requestFormId).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }

    override fun callContentRequestRequestList(page_index: Int): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callContentRequestRequestList(page_index).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }
    }

    override fun callContentRequestStatus(): Single<Response<Status>> {
        val baseResponseType = object : TypeToken<Status>() {}.type
        return mServices.callContentRequestStatus().flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }

    }

    override fun callContentRequestStepAction(
        contentRequestId: Int,
        publicRequestStepRequestRequest: PublicRequestStepRequestRequest
    ): Single<Response<ResponseBody>> {
        // The step action returns a raw body, so the caller must check the response status to
        // learn whether the step was accepted.
        return mServices.callContentRequestStepAction(contentRequestId, publicRequestStepRequestRequest)
    }

    override fun callMyContent(): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callMyContent().flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }
    }

    /**
     * Takes the same path as callMyContent, with the page number forwarded unchanged for the
     * service to use.
     */
    override fun callMyContentwithPage(page: Int): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callMyContentwithPage(page).flatMap { response ->
            mapSingleResponse(response, baseResponseType)
        }
    }

    override fun callTeamDashBoardAccountContentProvider(
        accountId: Int, page_index: Int, search: String?
    ): Single<Response<BaseResponseList>> {
        val baseResponseType = object : TypeToken<BaseResponseList>() {}.type
        // The search term may be null and is passed on unchanged.
        return mServices.callTeamDashBoardAccountContentProvider(accountId, page_index, search)
            .flatMap { response ->
                mapSingleResponse(response, baseResponseType)
            }
    }

    /**
     * Each call builds a new Pager. The filter and searchKey are captured by the source factory,
     * so every refresh of the returned flow reuses the same values, and a new search needs a new
     * call.
     */
    override suspend fun fetchContentRequestKMS(
        filter: HashMap<String, Any>,
        searchKey: String?
    ): Flow<PagingData<PublicRequest>> {
        // The pager is set to 24 items per page and starts prefetching 8 items before the end. The
        // page size is never sent to the service, so the server alone decides how many items each
        // page holds.
        return Pager(PagingConfig(24, 8), pagingSourceFactory = {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BaseResponseList>, PublicRequest>() {
                override fun isForceReFetch(): Boolean = false
                override suspend fun callService(page: Int?): BaseResponse<BaseResponseList> {
                    // The first load has a null key, which becomes page 1, so pages are numbered
                    // from 1.
                    return mServices.fetchContentPageRequestKMS(page ?: 1, searchKey, filter)
                }

                /**
                 * An empty page is treated as the end of the list. Returning null stops further
                 * appends.
                 */
                override fun getNextKey(page: Int?, response: List<PublicRequest>): Int? {
                    if (response.isEmpty()) return null
                    // Example: the first load has key null, so the next key is 1 + 1 = 2. After
                    // page 3 returns items, the next key is 4.
                    var nextPage = (page ?: 1) + 1
                    return nextPage
                }

                /**
                 * Example: a page loaded with key 3 gives 2 as its previous key. The initial load,
                 * whose key is null, gives null, so nothing is prepended before it.
                 */
                override fun getPrevKey(page: Int?, response: Int?): Int? {
                    if (page == null) return null
                    return page - 1
                }

                /**
                 * Called once for each fetched page. This is where the page's items and the shared
                 * total count are both taken from the response.
                 */
                override fun mapResponse(from: BaseResponse<BaseResponseList>): List<PublicRequest> {
                    val list =
                        from.mapResponse(
                            object : TypeToken<BaseResponseList?>() {}.type
                        )
                    // Publish the total item count reported by the server
                    CoroutineScope(Dispatchers.IO).launch {
                        // mapResponse is not a suspend function, so the suspending emit runs in a
                        // new coroutine on the IO dispatcher. Because this is fire-and-forget, the
                        // count can arrive after the page is already shown. A null count leaves
                        // the previous value in place, and an equal count does not notify
                        // collectors again, since StateFlow drops repeated values.
                        list?.count?.let { totalContent.emit(it) }
                    }
                    // The untyped results are turned back into JSON through JSONArray and then
                    // parsed by Gson into PublicRequest objects. A null response or null results
                    // gives an empty list, and getNextKey then ends paging.
                    return Gson().fromJson<List<PublicRequest>>(
                        JSONArray(
                            list?.results ?: emptyList<Any>()
                        ).toString(), object : TypeToken<List<PublicRequest>>() {}.type
                    )
                }
            }

        }).flow

    }

    /**
     * Returns the live mutable flow instead of a read-only copy. Collectors therefore see every
     * count this repository publishes, and any holder could also write to it.
     */
    override suspend fun getTotalContent(): MutableStateFlow<Int?> {
        return totalContent
    }
}
