/*
 * Declares the data operations for public learning items: their uploads and learning results,
 * certificates, and the surveys tied to public requests and external training. Rx methods hand
 * back the Retrofit Response, so callers read status codes and bodies themselves. The suspend
 * fetch methods return a Flow that must be collected inside a coroutine. Many methods pair
 * publicLearningId with an uploadId.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseFileDetail
import com.talsazo.storage.model.response.CertificateResponse
import com.talsazo.storage.model.response.PublicUploadResponse
import com.talsazo.storage.model.response.UploadInputFileResponse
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
import io.reactivex.Single
import java.util.HashMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Two call styles sit side by side: Rx Single<Response<...>> methods and suspend methods returning
 * Flow<...>. Callers must handle whichever shape the method they pick returns.
 */
@Suppress("FunctionName")
interface PublicLearningRepository {

    /**
     * Filter values are typed Any? here, so null entries are allowed, unlike the Any-valued maps
     * used elsewhere. page_index selects which page of the BaseResponseList is returned.
     */
    fun callPublicLearningList(page_index: Int, filter: HashMap<String, Any?>): Single<Response<BaseResponseList>>

    /**
     * Takes the same paging and filter arguments as callPublicLearningList, plus a
     * contentSourceId.
     */
    fun callPublicLearningListWithContentSource(page_index: Int, contentSourceId: Int, filter: HashMap<String, Any?>): Single<Response<BaseResponseList>>

    fun callPublicLearningDetail(publicLearningId: Int): Single<Response<PublicLearning>>

    fun callPublicLearningContentSourceList(page_index: Int): Single<Response<BaseResponseList>>

    fun callPublicLearningDownloadUploadDetail(publicLearningId: Int, uploadId: Int): Single<Response<DownloadResponse>>

    /**
     * Only a raw ResponseBody comes back, so the caller must judge whether enrolment succeeded
     * from the Response status or by parsing the body.
     */
    fun callPublicLearningEnroll(publicLearningId: Int): Single<Response<ResponseBody>>

    fun callPublicLearningLearningResult(publicLearningId: Int): Single<Response<LearningResult>>

    fun callPublicLearningSurvey(publicLearningId: Int): Single<Response<SurveyList>>

    /**
     * Writing calls take csrftoken explicitly, so the caller must have the token before issuing
     * any of them.
     */
    fun callPublicLearningUpload(csrftoken: String, publicLearningId: Int, fileName: String): Single<Response<BaseAttachment>>

    /**
     * The file travels as a single MultipartBody.Part, while fileUpload maps other part names to
     * RequestBody values sent alongside it.
     */
    fun callPublicLearningUploadDetailResumable(csrftoken: String, publicLearningId: Int, uploadId: Int, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>)
            : Single<Response<ResponseBody>>

    /**
     * Unlike the resumable send, this call takes no csrftoken, and it returns an unparsed body for
     * the caller to interpret.
     */
    fun callPublicLearningUploadDetailResumableCheck(publicLearningId: Int, uploadId: Int): Single<Response<ResponseBody>>

    fun callPublicLearningUploadClearAll(csrftoken: String, publicLearningId: Int): Single<Response<ResponseBody>>

    fun callPublicLearningUploadDelete(csrftoken: String, publicLearningId: Int, uploadId: Int): Single<Response<ResponseBody>>

    fun callPublicLearningUploadSubmit(csrftoken: String, publicLearningId: Int, note: String, learningStatus: Int, instructor: String): Single<Response<ResponseBody>>

    /**
     * Response<Unit> discards the body, so collectors see only the status and headers. The
     * ExperimentalCoroutinesApi marker also requires every caller to opt in.
     */
    @ExperimentalCoroutinesApi
    suspend fun fetchPublicLearningSubmit(
        publicLearningId: Int,
        request: PublicLearningSubmitRequest
    ): Flow<Response<Unit>>

    @ExperimentalCoroutinesApi
    suspend fun fetchRemoveAttachment(
        publicLearningId: Int,
        uploadId: Int
    ): Flow<Response<Unit>>

    @ExperimentalCoroutinesApi
    suspend fun fetchLastInputUpload(
        publicLearningId: Int,
        uploadId: Int,
        request: UploadInputFileRequest
    ): Flow<BaseResponse<UploadInputFileResponse>>

    /**
     * Emits the model itself rather than a Response, so the HTTP status is not visible to whoever
     * collects this Flow.
     */
    @ExperimentalCoroutinesApi
    suspend fun fetchFileDetail(learningId: Int, uploadId: Int): Flow<BaseFileDetail>

    @ExperimentalCoroutinesApi
    suspend fun fetchLearningResult(learningId: Int): Flow<LearningResult>

    @ExperimentalCoroutinesApi
    suspend fun fetchUploadCertificate(
        learningId: Int,
        request: UploadFileCertificateRequest
    ): Flow<BaseResponse<CertificateResponse>>

    /**
     * The item to remove is chosen by certificateId, not uploadId. As with the other
     * Response<Unit> calls, only the status reaches the caller.
     */
    @ExperimentalCoroutinesApi
    suspend fun fetchRemoveCertificate(
        publicLearningId: Int,
        certificateId: Int
    ): Flow<Response<Unit>>

    /**
     * Returns the parsed PublicUploadResponse directly, without the Response or BaseResponse
     * wrapper used by the other upload-related fetches.
     */
    @ExperimentalCoroutinesApi
    suspend fun fetchLearningResultUpload(
        learningId: Int,
        fileName: String
    ): Flow<PublicUploadResponse>

    /**
     * --- SURVEY ---
     */
    fun callPublicRequestSurveyList(publicRequestId: Int?): Single<Response<SurveyList>>

    fun callPublicRequestSurveyDetail(surveyId: Int, publicRequestId: Int): Single<Response<Survey>>

    fun callPublicRequestSurveySectionList(
        publicRequestId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * This is the only section list keyed by contentId and externalTrainingId instead of
     * publicRequestId.
     */
    fun callExternalTrainingSurveySectionList(contentId: Int, externalTrainingId: Int, surveyId: Int): Single<Response<List<SurveySection>>>

    /**
     * surveyAnswer is a loose HashMap with Any values, so this interface checks neither its keys
     * nor the shape of the answers.
     */
    fun callPublicRequestSurveySubmit(
        csrftoken: String,
        publicRequestId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The status comes back as a raw ResponseBody that the caller must parse.
     */
    fun callSurveyPublicRequestStatus(
        publicRequestId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>
}
