/*
 * Declares the Retrofit endpoints for content, content requests and content programs. Every call
 * except one returns an RxJava Single wrapping the raw Response, so callers check the HTTP status
 * before using the decoded envelope; the one suspend call returns the body directly. Retrofit
 * builds each URL by putting @Path values into the template, then appending @Query values and
 * every @QueryMap entry in parameter order. Most calls add format=json by default, and list calls
 * take a page index. The two POSTs that carry an X-CSRFToken header send a token that the caller
 * must supply.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import com.talsazo.hrd.data.model.response.success.schduleconflict.CancelMultipleContentRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface ContentService {

    /**
     * Hits the same path as callMyContentwithPage but sends no page parameter.
     */
    @GET("content/my-content/")
    fun callMyContent(@Query("format") format: String = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("content/my-content/")
    fun callMyContentwithPage(@Query("page") page_index: Int, @Query("format") format: String = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Each key and value of filter becomes its own query parameter after page, and an empty map
     * adds nothing. Unlike most calls here, it sends no format parameter.
     */
    @GET("content-request/kms/")
    fun callContentRequestKMS(
            @Query("page") page_index: Int,
            @QueryMap filter: HashMap<String, Any>
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Because this is a suspend function, it returns the decoded body itself. A non-2xx status
     * therefore surfaces as a thrown HttpException rather than a Response to inspect. A null
     * search is left out of the URL: page=2, search=null and filter {status: 1} give
     * ?page=2&status=1&format=json.
     */
    @GET("content-request/kms/")
    suspend fun fetchContentPageRequestKMS(
            @Query("page") page: Int,
            @Query("search") search: String? = null,
            @QueryMap filter: HashMap<String, Any>,
            @Query("format") format: String = "json"
    ): BaseResponse<BaseResponseList>

    /**
     * The envelope holds a plain ArrayList of content types rather than a paged BaseResponseList.
     */
    @GET("content-request/content-type/ugc/")
    fun callContentRequestContentTypeList(@Query("format") format: String = "json"): Single<Response<BaseResponse<ArrayList<BaseContentType>>>>

    @GET("content-request/request/")
    fun callContentRequestRequestList(
        @Query("page") page_index: Int, @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * The id is substituted into the path, so an id of 42 requests
     * content-request/42/?format=json.
     */
    @GET("content-request/{content_request_id}/")
    fun callContentRequestDetail(
        @Path("content_request_id") contentRequestId: Int, @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<PublicRequest>>>

    @GET("content/cancel-choice/")
    fun callCancelContentReasonList(@Query("format") format: String = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * The reply is left as an undecoded ResponseBody, so the outcome comes from the Response
     * status, and a body that is read must be closed.
     */
    @POST("content/multiple-cancel/")
    fun callCancelMultipleContent(
        @Header("X-CSRFToken") csrftoken: String, @Body cancelMultipleContentRequest: CancelMultipleContentRequest
    ): Single<Response<ResponseBody>>

    /**
     * Only the id in the path is sent, with no body, CSRF header or format parameter.
     */
    @POST("content-request/{content_request_id}/cancel/")
    fun callContentRequestCancel(
        @Path("content_request_id") contentRequestId: Int
    ): Single<Response<ResponseBody>>

    /**
     * The Retrofit converter serialises the request object as the POST body; there is no CSRF
     * header or format parameter.
     */
    @POST("content-request/{content_request_id}/step-action/")
    fun callContentRequestStepAction(
        @Path("content_request_id") contentRequestId: Int,
        @Body publicRequestStepRequestRequest: PublicRequestStepRequestRequest
    ): Single<Response<ResponseBody>>

    /**
     * Pages through the accounts of one progress step in one request, filling both ids into the
     * path in declaration order.
     */
    @GET("content-request/{content_request_id}/progress-step/{progress_step_id}/account/")
    fun callContentRequestProgressStepAccount(
            @Path("content_request_id") contentRequestId: Int,
            @Path("progress_step_id") progressStepId: Int,
            @Query("page") page_index: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Fetches one form section as a FormList, addressed by the same three ids that
     * callContentRequestRequestFormSectionSubmit uses.
     */
    @GET("content-request/{content_request_id}/request-form/{request_form_id}/section/{request_section_id}/information/")
    fun callContentRequestRequestFormSectionInformation(
            @Path("content_request_id") contentRequestId: Int,
            @Path("request_form_id") requestFormId: Int,
            @Path("request_section_id") requestSectionId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    /**
     * The answer map is serialised as the body, so its keys become field names. The token travels
     * only in the header.
     */
    @POST("content-request/{content_request_id}/request-form/{request_form_id}/section/{request_section_id}/submit/")
    fun callContentRequestRequestFormSectionSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("content_request_id") contentRequestId: Int,
            @Path("request_form_id") requestFormId: Int,
            @Path("request_section_id") requestSectionId: Int,
            @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Returns the decoded Summary for one form of one request.
     */
    @GET("content-request/{content_request_id}/request-form/{request_form_id}/summary/")
    fun callContentRequestRequestFormSummary(
            @Path("content_request_id") contentRequestId: Int,
            @Path("request_form_id") requestFormId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Summary>>>

    /**
     * A GET whose reply stays an undecoded ResponseBody, so only the status or the raw bytes tell
     * the result.
     */
    @GET("content-request/{content_request_id}/request-form/{request_form_id}/finish/")
    fun callContentRequestRequestFormFinish(
            @Path("content_request_id") contentRequestId: Int,
            @Path("request_form_id") requestFormId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @GET("content-request/status/")
    fun callContentRequestStatus(@Query("format") format: String = "json"): Single<Response<BaseResponse<Status>>>

    /**
     * Filter entries are appended as extra query parameters between page and format.
     */
    @GET("content-request/inquiry/")
    fun callContentRequestInquiryList(
            @Query("page") page_index: Int,
            @QueryMap filter: HashMap<String, Any>,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("content-request/{content_request_id}/report/")
    @Streaming
    fun callContentRequestReport(
            @Path("content_request_id") contentRequestId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @GET("content-request/{content_request_id}/report-memo/")
    fun getMemoDocument(
            @Path("content_request_id") contentRequestId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * search is nullable but has no default, so every caller passes it; a null value is left out
     * of the URL.
     */
    @GET("content-provider-summary/{account_id}/")
    fun callTeamDashBoardAccountContentProvider(@Path("account_id") accountId: Int,
                                                @Query("page") page_index: Int,
                                                @Query("search") search : String?,
                                                @Query("format") format : String = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * page_size is sent explicitly next to page, so the caller sets how many programs come back
     * per page.
     */
    @GET("content-program/")
    fun callContentProgramList(
        @Query("page") page_index: Int,
        @Query("page_size") page_size: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("content-program/{content_program_id}/")
    fun callContentProgramDetail(@Path("content_program_id") contentProgramId: Int,
                                 @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningProgram>>>

    @GET("content-program/{content_program_id}/about/")
    fun callContentProgramAbout(@Path("content_program_id") contentProgramId: Int,
                                @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ContentProviderAbout>>>

    /**
     * The envelope holds a read-only List here, where callContentRequestContentTypeList uses an
     * ArrayList.
     */
    @GET("content-program/{content_program_id}/content-type/")
    fun callContentProgramContentTypeList(@Path("content_program_id") contentProgramId: Int,
                                          @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<BaseContentType>>>>

    /**
     * Pages through one content type inside one program. Both ids fill the path, and the filter
     * entries follow page in the query.
     */
    @GET("content-program/{content_program_id}/content-type/{content_type_id}/")
    fun callContentProgramContentTypeDetail(@Path("content_program_id") contentProgramId: Int,
                                            @Path("content_type_id") contentTypeId: Int,
                                            @Query("page") page_index: Int,
                                            @QueryMap filter: HashMap<String, Any>,
                                            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

}
