/*
 * Declares the Retrofit contract for the learning-request feature: listing requests, loading
 * request types and form sections, submitting section answers, uploading files, finishing forms
 * and memos, duplicating or clearing section data, and looking up locations, learners, related
 * external training and an exchange rate. The endpoints fall into three path families that share
 * the same type and section ids: "request-form/" works from a form type alone,
 * "content-request/{requestFormId}/" addresses an existing request, and
 * "external-training/{externalTrainingId}/" scopes the form to an external training. Most suspend
 * calls throw Retrofit's HttpException on a non-2xx reply rather than returning an error value.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.BOTExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestDuplicateFormResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestLocationResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestRelatedResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSectionResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import io.reactivex.Observable
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path; a leading
 * slash would drop any path prefix the base URL carries.
 */
interface LearningRequestService {

    /**
     * The keyword is always sent as a search parameter, even when it is empty, and the page list
     * is decoded bare rather than inside BaseResponse.
     */
    @GET("content-request/request/")
    suspend fun getLearningRequestList(
        @Query("page") page: Int,
        @Query("search") keyword: String,
        @Query("format") format: String = "json",
    ): BasePagination<PublicRequest>

    @GET("request-form/multiple/")
    suspend fun getLearningRequestType(
        @Query("format") format: String = "json",
    ): BaseResponse<List<LearningRequestTypeResponse>>

    /**
     * Int path values are written into the URL as text; for example, typeId 3 and sectionId 5
     * yield "request-form/3/section/5/information/?format=json".
     */
    @GET("request-form/{requestFormTypeId}/section/{requestFormTypeSectionId}/information/")
    suspend fun getLearningRequestFormByTypeId(
        @Path("requestFormTypeId") typeId: Int,
        @Path("requestFormTypeSectionId") sectionId: Int,
        @Query("format") format: String = "json",
    ): BaseResponse<LearningRequestSectionResponse>
    /**
     * Same section lookup as getLearningRequestFormByTypeId, but scoped under an external training
     * id that comes first in the path.
     */
    @GET("external-training/{externalTrainingId}/request-form/{requestFormTypeId}/section/{requestFormTypeSectionId}/information/")
    suspend fun getLearningRequestFormByExternalTrainingId(
        @Path("externalTrainingId") externalTrainingId: Int,
        @Path("requestFormTypeId") typeId: Int,
        @Path("requestFormTypeSectionId") sectionId: Int,
        @Query("format") format: String = "json",
    ): BaseResponse<LearningRequestSectionResponse>
    /**
     * JvmSuppressWildcards is needed because Kotlin would otherwise emit Map<String, ? extends
     * Object>, and Retrofit rejects parameter types that contain wildcards; the body is serialized
     * as a JSON object of field name to answer, with null values allowed.
     */
    @POST("content-request/{requestFormId}/request-form/{requestFormTypeId}/section/{requestFormTypeSectionId}/submit/")
    @JvmSuppressWildcards
    suspend fun submitEditSection(
        @Body sectionModel: Map<String, Any?>,
        @Path("requestFormId") formId: Int,
        @Path("requestFormTypeId") typeId: Int,
        @Path("requestFormTypeSectionId") sectionId: Int,
        @Query("format") format: String = "json"
    )

    /**
     * Has no return type, so the reply body is not returned; failure shows up only as a thrown
     * exception.
     */
    @POST("request-form/{requestFormTypeId}/section/{requestFormTypeSectionId}/submit/")
    @JvmSuppressWildcards
    suspend fun submitSection(
        @Body answer: Map<String, Any?>,
        @Path("requestFormTypeId") requestFormTypeId: Int,
        @Path("requestFormTypeSectionId") requestFormTypeSectionId: Int,
        @Query("format") format: String = "json",
    )

    /**
     * The body map needs no wildcard suppression because String is final, so Kotlin emits no
     * wildcard for it.
     */
    @POST("request-form/upload/")
    suspend fun getUploadFilePath(
        @Body body: Map<String, String>,
        @Query("format") format: String = "json",
    ): BaseResponse<LearningRequestUploadFilePathResponse>

    /**
     * Unlike the type-based lookups, this reply is decoded directly as
     * LearningRequestSectionResponse, with no BaseResponse wrapper.
     */
    @GET("content-request/{requestFormId}/request-form/{requestFormTypeId}/section/{requestFormTypeSectionId}/information/")
    suspend fun getLearningRequestFormById(
        @Path("requestFormId") formId: Int,
        @Path("requestFormTypeId") typeId: Int,
        @Path("requestFormTypeSectionId") sectionId: Int,
        @Query("format") format: String = "json",
    ): LearningRequestSectionResponse

    /**
     * Finishing a new form is issued as a GET with no body, keyed only by form id.
     */
    @GET("request-form/{formId}/finish/")
    suspend fun submitForm(
        @Path("formId") formId: Int,
        @Query("format") format: String = "json"
    )

    @POST("request-form/{requestFormId}/memo-finish/")
    suspend fun finishMemo(
        @Path("requestFormId") requestFormId: Int,
        @Body memo: MemoSubmitData,
        @Query("format") format: String = "json"
    )

    /**
     * Edit variant of finishMemo: the existing request id comes first in the path, followed by the
     * form id.
     */
    @POST("content-request/{requestFormId}/request-form/{formId}/memo-finish/")
    suspend fun finishMemoEdit(
        @Path("requestFormId") requestFormId: Int,
        @Path("formId") formId: Int,
        @Body memo: MemoSubmitData,
        @Query("format") format: String = "json"
    )

    /**
     * The Kotlin parameter is named parentId but fills the locationTypeId path segment; the result
     * is a bare list, not wrapped.
     */
    @GET("filter/request-form/location/{locationTypeId}/")
    suspend fun getLocation(
        @Path("locationTypeId") parentId: Int,
        @Query("format") format: String = "json",
    ): List<LearningRequestLocationResponse>

    /**
     * Retrofit omits a query parameter whose value is null, so the defaults request the first page
     * unfiltered as the server defines it.
     */
    @GET("request-form/{request_form_type_id}/learner/")
    suspend fun getLearnerList(
        @Path("request_form_type_id") requestFormTypeId: Int,
        @Query("search") search: String? = null,
        @Query("page") page: Int? = null,
        @Query("format") format: String = "json"
    ): BaseResponse<BasePagination<OmProfile>>

    /**
     * The only call here that is not suspend: it returns an RxJava Observable and sends no format
     * parameter; a null index leaves out the page parameter.
     */
    @GET("request-form/{id}/related-external-training/")
    fun getRelatedExternalTraining(
        @Path("id") formId: Int,
        @Query("page") index: Int?
    ): Observable<BaseResponse<BasePagination<LearningRequestRelatedResponse>>>

    @GET("request-form/{requestFormTypeId}/summary/")
    suspend fun getFormSummaryByFormTypeId(
        @Path("requestFormTypeId") typeId: Int,
        @Query("format") format: String = "json",
    ): BaseResponse<LearningRequestSummaryResponse>

    /**
     * Existing-request summary is decoded bare, while the type-based summary above comes wrapped
     * in BaseResponse.
     */
    @GET("content-request/{requestFormId}/request-form/{requestFormTypeId}/summary/")
    suspend fun getFormSummaryByFormId(
        @Path("requestFormId") formId: Int,
        @Path("requestFormTypeId") typeId: Int,
        @Query("format") format: String = "json",
    ): LearningRequestSummaryResponse

    @GET("content-request/{requestFormId}/request-form/{requestFormTypeId}/finish/")
    suspend fun finishForm(
        @Path("requestFormId") formId: Int,
        @Path("requestFormTypeId") typeId: Int,
        @Query("format") format: String = "json"
    )

    /**
     * Page, page size and keyword are all required, so callers must pass explicit values, such as
     * an empty keyword, to list every template.
     */
    @GET("request-form/{requestFormTypeId}/duplicate-template/")
    suspend fun getDuplicateFormByRequestForm(
        @Path("requestFormTypeId") typeId: Int,
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("search") keyword: String,
        @Query("format") format: String = "json",
    ): BasePagination<LearningRequestDuplicateFormResponse>

    @GET("external-training/{externalTrainingId}/request-form/{requestFormTypeId}/duplicate-template/")
    suspend fun getDuplicateFormByExternalTraining(
        @Path("externalTrainingId") externalTrainingId: Int,
        @Path("requestFormTypeId") typeId: Int,
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("search") keyword: String,
        @Query("format") format: String = "json",
    ): BasePagination<LearningRequestDuplicateFormResponse>


    /**
     * Takes no parameters and, unlike most calls here, adds no format query.
     */
    @GET("request-form/bot-exchange-rate/")
    suspend fun getBOTExchangeRate(): BaseResponse<BOTExchangeRateResponse>

    /**
     * Posts with no body; the form id and target form id in the path alone identify the copy.
     */
    @POST("request-form/{formId}/duplicate-template/{targetFormId}/dup-submit/")
    suspend fun duplicateLearningRequestFormDataByRequestForm(
        @Path("formId") formId: Int,
        @Path("targetFormId") targetFormId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<Unit>

    @POST("external-training/{externalTrainingId}/request-form/{formId}/duplicate-template/{targetFormId}/dup-submit/")
    suspend fun duplicateLearningRequestFormDataByExternalTraining(
        @Path("externalTrainingId") externalTrainingId: Int,
        @Path("formId") formId: Int,
        @Path("targetFormId") targetFormId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<Unit>

    /**
     * Clearing section data is issued as a GET, so the request carries no body beyond the path
     * ids.
     */
    @GET("request-form/{requestFormTypeId}/section/{requestFormTypeSectionId}/clear-data/")
    suspend fun deleteLearningRequestFormDataByRequestForm(
        @Path("requestFormTypeId") requestFormTypeId: Int,
        @Path("requestFormTypeSectionId") requestFormTypeSectionId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<Unit>

    /**
     * External-training variant of the section clear; the external training id is the first path
     * segment.
     */
    @GET("external-training/{externalTrainingId}/request-form/{requestFormTypeId}/section/{requestFormTypeSectionId}/clear-data/")
    suspend fun deleteLearningRequestFormDataByExternalTraining(
        @Path("externalTrainingId") externalTrainingId: Int,
        @Path("requestFormTypeId") requestFormTypeId: Int,
        @Path("requestFormTypeSectionId") requestFormTypeSectionId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<Unit>
}
