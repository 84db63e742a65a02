/*
 * Declares the Retrofit endpoints under content-request/ for content types, status and counts,
 * request detail, the inquiry approval list and step or cancel actions. Most calls are suspend
 * functions returning the decoded BaseResponse, so a non-2xx reply throws. cancelContentRequest
 * returns a raw Response instead, and the progress-step account list is an RxJava Observable of
 * Response. The count and status calls send page_size=1 unless a caller passes another value.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningrequest.ContentCount
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalContentModel
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Functions to interact with the REST backend.
 */
interface ContentRequestService {

    /**
     * Read as BaseResponse, like ContentService's copy; any non-2xx reply throws.
     */
    @GET("content-request/content-type/ugc/")
    suspend fun callContentRequestContentTypeList(@Query("format") format: String = "json"): BaseResponse<ArrayList<BaseContentType>>

    /**
     * A function to Call Content Request Progress Step Account list from the server
     */
    @GET("content-request/{content_request_id}/progress-step/{progress_step_id}/account/")
    fun callContentRequestProgressStepAccountObservable(
        @Path("content_request_id") contentRequestId: Int,
        @Path("progress_step_id") progressStepId: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Observable<Response<BaseResponse<BaseResponseList>>>

    /**
     * A function to Call Content Request status from the server
     */
    @GET("content-request/status/")
    suspend fun callContentRequestStatus(@Query("page_size") pageSize: Int = 1, @Query("format") format: String = "json"): BaseResponse<Status>

    /**
     * A function to Call KMS Content Count from the server
     */
    @GET("content-request/kms/")
    suspend fun callKmsContentCount(@Query("page_size") pageSize: Int = 1, @Query("format") format: String = "json"): BaseResponse<ContentCount>

    /**
     * A function to Call Inquiry Content Count from the server
     */
    @GET("content-request/inquiry/")
    suspend fun callInquiryContentCount(@Query("page_size") pageSize: Int = 1, @Query("format") format: String = "json"): BaseResponse<ContentCount>

    /**
     * Fetches one content request by id, the same id that the step-action and cancel POSTs below
     * take in their path.
     */
    @GET("content-request/{content_request_id}/")
    suspend fun getPublicRequestDetail(
        @Path("content_request_id") contentRequestId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<WaitingApprovalDetail>

    /**
     * Shares content-request/inquiry/ with callInquiryContentCount but decodes the body as paged
     * WaitingApprovalContentModel items. Retrofit leaves a null page or search out of the URL.
     * Each filter entry becomes its own query parameter, so an entry "status" to 2 adds status=2.
     */
    @GET("content-request/inquiry/")
    suspend fun callWaitingApprovalInquiryList(
        @Query("page") page: Int? = null,
        @Query("search") search: String? = null,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): BaseResponse<BasePagination<WaitingApprovalContentModel>>

    /**
     * Sends no format parameter, and any non-2xx reply throws because the return type is the
     * decoded body.
     */
    @POST("content-request/{content_request_id}/step-action/")
    suspend fun updateContentRequestStepAction(
        @Path("content_request_id") contentRequestId: Int,
        @Body publicRequestStepRequestRequest: PublicRequestStepRequestRequest
    ): BaseResponse<Unit>

    /**
     * Returns a raw Response<Unit>, so an HTTP error does not throw and the caller must check
     * isSuccessful.
     */
    @POST("content-request/{content_request_id}/cancel/")
    suspend fun cancelContentRequest(
        @Path("content_request_id") publicRequestId: Int,
        @Body publicRequestStepRequestRequest: PublicRequestStepRequestRequest,
        @Query("format") format: String = "json"
    ): Response<Unit>

}
