/*
 * Declares a Retrofit interface for the external-training HTTP API: listing and reading trainings,
 * filling in and finishing a sectioned request form, acting on or cancelling content requests,
 * enrolling, and uploading, deleting, submitting and downloading learning-result files. Each call
 * is a suspend function that runs inside a coroutine. Most calls are addressed by an external
 * training id in the path. Request-form calls also carry a form id, and section calls carry a
 * section id as well, so callers pass ids taken from earlier responses. Methods that return
 * Response let the caller read the HTTP status, while methods that return a bare body or nothing
 * throw on a non-2xx reply under Retrofit's suspend handling.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingGetUploadFileIdResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultDownloadUrlResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingRequestFormIdResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSubmitLearningResultResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSummaryResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestLocationResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSectionResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFileCertificatePathResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail

import java.util.HashMap

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every method except updateContentRequestStepAction ends with a format query parameter that
 * defaults to json, so callers normally leave it out and the server receives format=json.
 */
interface ExternalTrainingService {

    /**
     * Each filter entry becomes its own query parameter, with the value's toString as the text,
     * next to the page number. Retrofit rejects a null key or null value in a QueryMap, so callers
     * must drop empty filters before the call.
     */
    @GET("external-training/")
    suspend fun getExternalTrainingList(@QueryMap filter: HashMap<String, Any>, @Query("page") page: Int, @Query("format") format: String = "json"): BaseResponse<BasePagination<ExternalTrainingResponse>>

    /**
     * Wrapped in Response so a failed status can be checked through isSuccessful instead of being
     * thrown, and the body may be null in that case.
     */
    @GET("external-training/{id}")
    suspend fun getExternalTrainingInformation(@Path("id") id: Int, @Query("format") format: String = "json"): Response<BaseResponse<ExternalTrainingInformationResponse>>

    @GET("external-training/{externalTrainingId}/content-request/")
    suspend fun getExternalTrainingApprovalResult(@Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): Response<BaseResponse<WaitingApprovalDetail>>

    /**
     * Returns the request-form id, which the section, submit, finish, summary and memo calls below
     * need in their paths.
     */
    @GET("external-training/{id}/request-form/")
    suspend fun getExternalTrainingRequestFormId(@Path("id") id: Int, @Query("format") format: String = "json"): Response<BaseResponse<ExternalTrainingRequestFormIdResponse>>

    /**
     * The GET reads one section's information, and submitSection posts that same section's answers
     * to the matching submit path.
     */
    @GET("external-training/{externalTrainingId}/request-form/{requestFormId}/section/{requestFormSectionId}/information/")
    suspend fun getExternalTrainingRequestForm(@Path("externalTrainingId") externalTrainingId: Int, @Path("requestFormId") requestFormId: Int, @Path("requestFormSectionId") requestFormSectionId: Int, @Query("format") format: String = "json"): Response<BaseResponse<LearningRequestSectionResponse>>

    /**
     * Map<String, Any> compiles to a wildcard generic because Any is open. The annotation keeps
     * the plain Map type so the body converter is asked to serialise the declared type.
     */
    @POST("external-training/{externalTrainingId}/request-form/{requestFormId}/section/{requestFormSectionId}/submit/")
    @JvmSuppressWildcards
    suspend fun submitSection(@Body answer: Map<String, Any>, @Path("externalTrainingId") externalTrainingId: Int, @Path("requestFormId") requestFormId: Int, @Path("requestFormSectionId") requestFormSectionId: Int, @Query("format") format: String = "json")

    /**
     * A GET with no declared result, so it completes with Unit on success and throws on an HTTP
     * error.
     */
    @GET("external-training/{externalTrainingId}/request-form/{requestFormId}/finish/")
    suspend fun submitForm(@Path("externalTrainingId") externalTrainingId: Int, @Path("requestFormId") requestFormId: Int, @Query("format") format: String = "json")

    @GET("external-training/{externalTrainingId}/request-form/{requestFormId}/summary/")
    suspend fun summaryForm(@Path("externalTrainingId") externalTrainingId: Int, @Path("requestFormId") requestFormId: Int, @Query("format") format: String = "json"): BaseResponse<ExternalTrainingSummaryResponse>

    /**
     * The body goes first, but path values bind by name, so the order of the two ids in the
     * signature does not matter.
     */
    @POST("external-training/{externalTrainingId}/content-request/{contentRequestId}/step-action/")
    suspend fun updateContentRequestStepAction(@Body body: PublicRequestStepRequestRequest, @Path("contentRequestId") contentRequestId: Int, @Path("externalTrainingId") externalTrainingId: Int): Response<Unit>

    @POST("external-training/{externalTrainingId}/content-request/{contentRequestId}/cancel/")
    suspend fun cancelContentRequest(@Body body: PublicRequestStepRequestRequest, @Path("contentRequestId") contentRequestId: Int, @Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): Response<Unit>

    /**
     * Paged like the list call, and returns the shared BaseResponseList type rather than a type
     * tied to external training.
     */
    @GET("external-training/{externalTrainingId}/content-request/{contentRequestId}/progress-step/{progressStepId}/account/")
    suspend fun getContentRequestProgressStepAccount(@Path("contentRequestId") contentRequestId: Int, @Path("externalTrainingId") externalTrainingId: Int, @Path("progressStepId") progressStepId: Int, @Query("page") page: Int, @Query("format") format: String = "json"): BaseResponseList

    /**
     * Posts the memo as the JSON body under the same training and form ids that the form flow
     * uses.
     */
    @POST("external-training/{externalTrainingId}/request-form/{requestFormId}/memo-finish/")
    suspend fun finishMemo(@Path("externalTrainingId") externalTrainingId: Int, @Path("requestFormId") requestFormId: Int, @Body memo: MemoSubmitData, @Query("format") format: String = "json")

    @GET("external-training/{externalTrainingId}/enroll")
    suspend fun enrollExternalTraining(@Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): BaseResponse<Transaction>

    /**
     * The body is Map<String, String>, which has no wildcard because String is final, so it needs
     * no JvmSuppressWildcards.
     */
    @POST("external-training/{externalTrainingId}/request-form/upload/")
    suspend fun getFormUploadFilePath(@Body body: Map<String, String>, @Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): BaseResponse<LearningRequestUploadFilePathResponse>

    /**
     * Served from a filter path outside external-training, and decoded straight into a list with
     * no BaseResponse wrapper.
     */
    @GET("filter/request-form/location/{locationTypeId}/")
    suspend fun getExternalTrainingRequestFormLocation(@Path("locationTypeId") locationTypeId: Int, @Query("format") format: String = "json"): List<LearningRequestLocationResponse>

    @GET("external-training/{externalTrainingId}/learning-result/")
    suspend fun getExternalTrainingLearningResult(@Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): Response<ExternalTrainingLearningResultResponse>

    /**
     * A POST with no body. The returned response carries the upload id that
     * getLearningResultUploadFilePath expects in its uploadFileId path segment.
     */
    @POST("external-training/{externalTrainingId}/upload/")
    suspend fun getUploadFileId(@Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): ExternalTrainingGetUploadFileIdResponse

    @POST("external-training/{externalTrainingId}/upload/certificate/")
    suspend fun getLearningResultUploadCertificatePath(@Body body: Map<String, String>, @Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): BaseResponse<LearningRequestUploadFileCertificatePathResponse>

    /**
     * Deletes one certificate by the id the server assigned to it, and returns Response so a
     * failed delete can be seen without an exception.
     */
    @DELETE("external-training/{externalTrainingId}/upload/certificate/{ecerId}/")
    suspend fun deleteLearningResultUploadCertificatePath(@Path("externalTrainingId") externalTrainingId: Int, @Path("ecerId") ecerId: Int, @Query("format") format: String = "json"): Response<Unit>

    /**
     * Declares no result, so success yields Unit and any error status is thrown.
     */
    @POST("external-training/{externalTrainingId}/upload/{uploadFileId}/upload/")
    suspend fun getLearningResultUploadFilePath(@Body body: Map<String, String>, @Path("externalTrainingId") externalTrainingId: Int, @Path("uploadFileId") uploadFileId: Int, @Query("format") format: String = "json")

    @DELETE("external-training/{externalTrainingId}/upload/{fileId}/")
    suspend fun deleteLearningResultUploadFile(@Path("externalTrainingId") externalTrainingId: Int, @Path("fileId") fileId: Int, @Query("format") format: String = "json"): Response<Unit>

    /**
     * Sends a literal clear_all path segment in place of a file id to remove every uploaded
     * learning-result file for the training.
     */
    @DELETE("external-training/{externalTrainingId}/upload/clear_all/")
    suspend fun deleteAllLearningResultUploadFile(@Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): Response<Unit>

    /**
     * The submission model goes out as the request body even though its type is named as a
     * response.
     */
    @POST("external-training/{externalTrainingId}/upload/submit/")
    suspend fun submitLearningResult(@Body answer: ExternalTrainingSubmitLearningResultResponse, @Path("externalTrainingId") externalTrainingId: Int, @Query("format") format: String = "json"): Response<Unit>

    /**
     * Returns the decoded body directly, so a non-2xx reply throws instead of giving an empty URL.
     */
    @GET("external-training/{externalTrainingId}/download/upload/{fileId}/")
    suspend fun getExternalTrainingLearningResultDownloadUrl(@Path("externalTrainingId") externalTrainingId: Int, @Path("fileId") fileId: Int, @Query("format") format: String = "json"): ExternalTrainingLearningResultDownloadUrlResponse
}
