/*
 * Declares the Retrofit endpoints for public learning records: listing and detail, enrolment,
 * learning results, attachment uploads, certificates, and the surveys attached to a learning
 * result. Two call styles coexist. RxJava methods return Single<Response<...>> and take the
 * X-CSRFToken header from the caller. Suspend methods return a body or Response<Unit> and send no
 * such header from here. Upload work moves from a POST to upload/ carrying a file name, through
 * calls on upload/{upload_id}/, to upload/submit/. Most methods append format=json through a
 * defaulted query parameter.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseFileDetail
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.storage.model.request.PublicLearningSubmitRequest
import com.talsazo.storage.model.request.UploadFileCertificateRequest
import com.talsazo.storage.model.request.UploadInputFileRequest
import com.talsazo.storage.model.response.CertificateResponse
import com.talsazo.storage.model.response.PublicUploadResponse
import com.talsazo.storage.model.response.UploadInputFileResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Several URLs are declared twice, once per call style, and Retrofit parses and reports errors
 * differently for each. A caller must pick the variant whose return shape and error handling it
 * expects.
 */
interface PublicLearningService {
    /**
     * Each filter entry becomes its own query parameter through toString, and Retrofit throws on a
     * null map value, so null entries must be dropped despite the Any? type. For example, page 2
     * with filter {"status" to 1} yields ?page=2&status=1&format=json.
     */
    @GET("public-learning/v2/")
    fun callPublicLearningList(@Query("page") page_index: Int,
                               @QueryMap filter: HashMap<String, Any?>,
                               @Query("format") format: String = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Pages through content sources with no filter map, unlike the other list calls.
     */
    @GET("public-learning/content-source/")
    fun callPublicLearningContentSourceList(@Query("page") page_index: Int,
                                            @Query("format") format: String = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Uses the unversioned list path, not v2, and adds content_source as a fixed parameter ahead
     * of the filter map. A filter key named content_source would add a second value rather than
     * replace this one.
     */
    @GET("public-learning/")
    fun callPublicLearningListWithContentSource(@Query("page") page_index: Int,
                                                @Query("content_source") contentSourceId: Int,
                                                @QueryMap filter: HashMap<String, Any?>,
                                                @Query("format") format: String = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Enrolment is a GET here, and the raw ResponseBody is handed back, so the caller must read or
     * close it.
     */
    @GET("public-learning/{public_learning_id}/enroll/")
    fun callPublicLearningEnroll(@Path("public_learning_id") publicLearningId: Int,
                                 @Query("format") format: String = "json"): Single<Response<ResponseBody>>

    /**
     * Detail uses the v2 path, matching callPublicLearningList, while the other per-learning calls
     * use the unversioned path.
     */
    @GET("public-learning/v2/{public_learning_id}/")
    fun callPublicLearningDetail(@Path("public_learning_id") publicLearningId: Int,
                                 @Query("format") format: String = "json"): Single<Response<BaseResponse<PublicLearning>>>

    /**
     * As a suspend function returning a body type, a non-2xx status is thrown as HttpException
     * rather than returned. The body is parsed as LearningResult directly, while
     * callPublicLearningLearningResult expects the same URL's body wrapped in BaseResponse.
     */
    @GET("public-learning/{public_learning_id}/learning-result/")
    suspend fun fetchLearningResult(
        @Path("public_learning_id") learningId: Int,
        @Query("format") format: String = "json",
    ): LearningResult

    @GET("public-learning/{public_learning_id}/learning-result/")
    fun callPublicLearningLearningResult(@Path("public_learning_id") publicLearningId: Int,
                                         @Query("format") format: String = "json"): Single<Response<BaseResponse<LearningResult>>>

    /**
     * Shares its URL with fetchPublicLearningFileDetail, but this one parses
     * BaseResponse<DownloadResponse> and that one parses BaseFileDetail.
     */
    @GET("public-learning/{public_learning_id}/download/upload/{upload_id}/")
    fun callPublicLearningDownloadUploadDetail(@Path("public_learning_id") publicLearningId: Int,
                                               @Path("upload_id") uploadId: Int,
                                               @Query("format") format: String = "json"): Single<Response<BaseResponse<DownloadResponse>>>

    /**
     * Posts the file name as a form field to the upload collection. The Single still succeeds on
     * an HTTP error status, so the caller must check isSuccessful on the Response.
     */
    @FormUrlEncoded
    @POST("public-learning/{public_learning_id}/upload/")
    fun callPublicLearningUpload(@Header("X-CSRFToken") csrftoken: String,
                                 @Path("public_learning_id") publicLearningId: Int,
                                 @Field("name") fileName: String): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Suspend counterpart of callPublicLearningUpload, with no CSRF argument and no format query;
     * failure statuses are thrown.
     */
    @FormUrlEncoded
    @POST("public-learning/{public_learning_id}/upload/")
    suspend fun fetchPublicLearningUpload(
        @Path("public_learning_id") publicLearningId: Int,
        @Field("name") fileName: String,
    ): PublicUploadResponse

    /**
     * Each map entry becomes a separately named multipart part next to file, so the map keys are
     * the part names sent.
     */
    @Multipart
    @POST("public-learning/{public_learning_id}/upload/{upload_id}/resumable/")
    fun callPublicLearningUploadDetailResumable(@Header("X-CSRFToken") csrftoken: String,
                                                @Path("public_learning_id") publicLearningId: Int,
                                                @Path("upload_id") uploadId: Int,
                                                @Part file: MultipartBody.Part,
                                                @PartMap fileUpload: HashMap<String, RequestBody>): Single<Response<ResponseBody>>

    @DELETE("public-learning/{public_learning_id}/upload/{upload_id}/")
    fun callPublicLearningUploadDelete(@Header("X-CSRFToken") csrftoken: String,
                                       @Path("public_learning_id") publicLearningId: Int,
                                       @Path("upload_id") uploadId: Int): Single<Response<ResponseBody>>

    /**
     * Returning Response<Unit> means HTTP error statuses come back as a value to inspect; only
     * transport failures throw.
     */
    @DELETE("public-learning/{public_learning_id}/upload/{upload_id}/")
    suspend fun fetchPublicLearningDeleteAttachment(
        @Path("public_learning_id") publicLearningId: Int,
        @Path("upload_id") uploadId: Int,
        @Query("format") format: String = "json",
    ): Response<Unit>

    /**
     * Targets the literal clear_all segment at the same level as {upload_id}, so it needs no
     * upload id.
     */
    @DELETE("public-learning/{public_learning_id}/upload/clear_all/")
    fun callPublicLearningUploadClearAll(@Header("X-CSRFToken") csrftoken: String,
                                         @Path("public_learning_id") publicLearningId: Int): Single<Response<ResponseBody>>

    /**
     * Form-encoded submit. fetchPublicLearningSubmit posts to the same URL with a converted
     * PublicLearningSubmitRequest body and no CSRF header.
     */
    @FormUrlEncoded
    @POST("public-learning/{public_learning_id}/upload/submit/")
    fun callPublicLearningUploadSubmit(@Header("X-CSRFToken") csrftoken: String,
                                       @Path("public_learning_id") publicLearningId: Int,
                                       @Field("note") note: String,
                                       @Field("learning_status") learningStatus: Int,
                                       @Field("instructor") instructor: String): Single<Response<ResponseBody>>

    /**
     * The path repeats upload after the id (upload/{upload_id}/upload/), so it is distinct from
     * both the resumable path and the upload collection.
     */
    @POST("public-learning/{public_learning_id}/upload/{upload_id}/upload/")
    suspend fun fetchInputLastUpload(
        @Path("public_learning_id") publicLearningId: Int,
        @Path("upload_id") uploadId: Int,
        @Body request: UploadInputFileRequest,
        @Query("format") format: String = "json",
    ): BaseResponse<UploadInputFileResponse>

    @POST("public-learning/{public_learning_id}/upload/submit/")
    suspend fun fetchPublicLearningSubmit(
        @Path("public_learning_id") publicLearningId: Int,
        @Body request: PublicLearningSubmitRequest,
        @Query("format") format: String = "json",
    ): Response<Unit>

    /**
     * Reads the same resumable path that callPublicLearningUploadDetailResumable posts to, and as
     * a GET it takes no CSRF header.
     */
    @GET("public-learning/{public_learning_id}/upload/{upload_id}/resumable/")
    fun callPublicLearningUploadDetailResumableCheck(@Path("public_learning_id") publicLearningId: Int,
                                                     @Path("upload_id") uploadId: Int): Single<Response<ResponseBody>>


    @GET("external-training/{externalTrainingId}/learning-result/slot/{surveyId}/survey/{contentId}/section/")
    fun callExternalTrainingSurveySectionList(@Path("contentId") contentId: Int,
                                              @Path("externalTrainingId") externalTrainingId: Int,
                                              @Path("surveyId") surveyId: Int): Single<Response<BaseResponse<List<SurveySection>>>>

    @GET("public-learning/{public_learning_survey_id}/learning-result/survey/")
    fun callPublicLearningSurvey(@Path("public_learning_survey_id") publicLearningId: Int): Single<Response<BaseResponse<SurveyList>>>

    @GET("public-learning/{public_learning_survey_id}/learning-result/survey/")
    fun callPublicRequestSurveyList(@Path("public_learning_survey_id") publicRequestId: Int?): Single<Response<BaseResponse<SurveyList>>>

    @GET("public-learning/{public_learning_survey_id}/learning-result/survey/{survey_id}/")
    fun callPublicRequestSurveyDetail(@Path("public_learning_survey_id") publicRequestId: Int,
                                      @Path("survey_id") surveyId: Int): Single<Response<BaseResponse<Survey>>>

    /**
     * The status comes back as a raw ResponseBody, left for the caller to parse and close.
     */
    @GET("public-learning/{public_learning_survey_id}/learning-result/survey/{survey_id}/status/")
    fun callPublicRequestSurveyStatus(@Path("public_learning_survey_id") publicRequestId: Int,
                                      @Path("survey_id") surveyId: Int): Single<Response<ResponseBody>>

    @GET("public-learning/{public_learning_survey_id}/learning-result/survey/{survey_id}/section/")
    fun callPublicRequestSurveySectionList(@Path("public_learning_survey_id") publicRequestId: Int,
                                           @Path("survey_id") surveyId: Int): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * The answer map is serialized by the configured converter as the request body, and its keys
     * and values are sent as given.
     */
    @POST("public-learning/{public_learning_survey_id}/learning-result/survey/{survey_id}/submit/")
    fun callPublicRequestSurveySubmit(@Header("X-CSRFToken") csrftoken: String,
                                      @Path("public_learning_survey_id") publicRequestId: Int,
                                      @Path("survey_id") surveyId: Int,
                                      @Body answer: HashMap<String, Any>): Single<Response<ResponseBody>>

    /**
     * Follows the other suspend deletes: HTTP errors are returned in the Response rather than
     * thrown.
     */
    @DELETE("public-learning/{public_learning_id}/upload/certificate/{certificate_id}/")
    suspend fun fetchPublicLearningRemoveCertificate(
        @Path("public_learning_id") publicLearningId: Int,
        @Path("certificate_id") certificateId: Int,
        @Query("format") format: String = "json",
    ): Response<Unit>

    /**
     * The placeholder is named learning_id here rather than public_learning_id; only the name in
     * braces matters for binding.
     */
    @POST("public-learning/{learning_id}/upload/certificate/")
    suspend fun fetchPublicLearningUploadCertificate(
        @Path("learning_id") learningId: Int,
        @Body request: UploadFileCertificateRequest,
        @Query("format") format: String = "json",
    ): BaseResponse<CertificateResponse>

    /**
     * Non-2xx statuses throw, and the body is parsed straight into BaseFileDetail without a
     * BaseResponse wrapper.
     */
    @GET("public-learning/{learning_id}/download/upload/{upload_id}/")
    suspend fun fetchPublicLearningFileDetail(
        @Path("learning_id") learningId: Int,
        @Path("upload_id") uploadId: Int,
        @Query("format") format: String = "json",
    ): BaseFileDetail

}
