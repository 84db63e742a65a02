/*
 * Adapts PublicLearningService calls for public learning, external training surveys and public
 * request surveys to the return types the PublicLearningRepository interface declares. The suspend
 * fetch* methods each wrap one service call in an anonymous ApiCallTask whose mapResponse returns
 * its input unchanged, and they expose the result as the Flow that execute() gives. Some call*
 * methods return the service's RxJava Single as is. The rest flatMap it into mapSingleResponse
 * together with a Gson TypeToken type that names the expected body. The only state is the injected
 * service, and no method stores anything between calls.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseFileDetail
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.remote.service.PublicLearningService
import com.talsazo.storage.model.request.PublicLearningSubmitRequest
import com.talsazo.storage.model.request.UploadFileCertificateRequest
import com.talsazo.storage.model.request.UploadInputFileRequest
import com.talsazo.storage.model.response.CertificateResponse
import com.talsazo.storage.model.response.PublicUploadResponse
import com.talsazo.storage.model.response.UploadInputFileResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class PublicLearningRepositoryImpl(private val service: PublicLearningService) :
    PublicLearningRepository {

    /**
     * Sends both ids to the delete-attachment endpoint and emits the raw Retrofit Response<Unit>,
     * so no body is parsed and callers read the outcome from the response itself.
     */
    override suspend fun fetchRemoveAttachment(
        publicLearningId: Int,
        uploadId: Int
    ): Flow<Response<Unit>> {
        // Both type arguments are the same type and mapResponse returns its argument, so the Flow
        // carries exactly what the service returned; a real conversion would need different type
        // arguments and a new mapResponse body.
        return object : ApiCallTask<Response<Unit>, Response<Unit>>() {
            override suspend fun callService(): Response<Unit> =
                service.fetchPublicLearningDeleteAttachment(publicLearningId, uploadId)

            override fun mapResponse(from: Response<Unit>): Response<Unit> {
                return from
            }

        }.execute()
    }


    /**
     * learningId is passed by name and request by position, which Kotlin accepts here because
     * learningId is also the service's first parameter.
     */
    override suspend fun fetchUploadCertificate(
        learningId: Int,
        request: UploadFileCertificateRequest
    ): Flow<BaseResponse<CertificateResponse>> {
        return object : ApiCallTask<BaseResponse<CertificateResponse>, BaseResponse<CertificateResponse>>() {
            override suspend fun callService(): BaseResponse<CertificateResponse> =
                service.fetchPublicLearningUploadCertificate(learningId = learningId, request)

            override fun mapResponse(from: BaseResponse<CertificateResponse>): BaseResponse<CertificateResponse> {
                return from
            }

        }.execute()
    }

    /**
     * Same pass-through pattern as fetchRemoveAttachment, but it goes to the certificate endpoint
     * and takes a certificateId instead of an upload id.
     */
    override suspend fun fetchRemoveCertificate(
        publicLearningId: Int,
        certificateId: Int
    ): Flow<Response<Unit>> {
        return object : ApiCallTask<Response<Unit>, Response<Unit>>() {
            override suspend fun callService(): Response<Unit> =
                service.fetchPublicLearningRemoveCertificate(publicLearningId, certificateId)

            override fun mapResponse(from: Response<Unit>): Response<Unit> {
                return from
            }
        }.execute()

    }

    /**
     * Only the learning id and a file name reach the service, with no file content, and the
     * PublicUploadResponse it returns is emitted without change.
     */
    override suspend fun fetchLearningResultUpload(
        learningId: Int,
        fileName: String
    ): Flow<PublicUploadResponse> {
        return object : ApiCallTask<PublicUploadResponse, PublicUploadResponse>() {
            override suspend fun callService(): PublicUploadResponse =
                service.fetchPublicLearningUpload(learningId, fileName)

            override fun mapResponse(from: PublicUploadResponse): PublicUploadResponse {
                return from

            }
        }.execute()
    }

    /**
     * The submit request object is forwarded whole, and the result is again an unparsed
     * Response<Unit>.
     */
    override suspend fun fetchPublicLearningSubmit(
        publicLearningId: Int,
        request: PublicLearningSubmitRequest
    ): Flow<Response<Unit>> {
        return object : ApiCallTask<Response<Unit>, Response<Unit>>() {
            override suspend fun callService(): Response<Unit> =
                service.fetchPublicLearningSubmit(publicLearningId, request)

            override fun mapResponse(from: Response<Unit>): Response<Unit> {
                return from
            }

        }.execute()
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type List<SurveySection>, which a
     * plain class literal would lose to erasure, so mapSingleResponse gets a Type naming both the
     * list and its element class.
     */
    override fun callExternalTrainingSurveySectionList(
        contentId: Int,
        externalTrainingId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type

        return service.callExternalTrainingSurveySectionList(
            contentId,
            externalTrainingId,
            surveyId
        )
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * page_index goes to the service unchanged, and the body maps to BaseResponseList, the same
     * type the two list methods below use, so all three paged lists share one parsed shape.
     */
    override fun callPublicLearningContentSourceList(page_index: Int): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type

        return service.callPublicLearningContentSourceList(page_index)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * Each single-object call builds a fresh TypeToken for its own body class and then applies the
     * same flatMap step.
     */
    override fun callPublicLearningDetail(publicLearningId: Int): Single<Response<PublicLearning>> {
        val type = object : TypeToken<PublicLearning>() {}.type

        return service.callPublicLearningDetail(publicLearningId)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    override fun callPublicLearningDownloadUploadDetail(
        publicLearningId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        val type = object : TypeToken<DownloadResponse>() {}.type

        return service.callPublicLearningDownloadUploadDetail(publicLearningId, uploadId)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * No flatMap is applied here, so the Single emits the service's Response<ResponseBody>
     * untouched and any parsing of the raw body is left to the caller.
     */
    override fun callPublicLearningEnroll(publicLearningId: Int): Single<Response<ResponseBody>> {
        return service.callPublicLearningEnroll(publicLearningId)
    }

    override fun callPublicLearningLearningResult(publicLearningId: Int): Single<Response<LearningResult>> {
        val type = object : TypeToken<LearningResult>() {}.type

        return service.callPublicLearningLearningResult(publicLearningId)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * The filter map is forwarded by reference without copying here, so changes a caller makes to
     * it before the request is built can still reach the service.
     */
    override fun callPublicLearningList(
        page_index: Int,
        filter: HashMap<String, Any?>
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type

        return service.callPublicLearningList(page_index, filter)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * contentSourceId sits between page_index and filter in the forwarded call, which keeps the
     * same argument order the method declares.
     */
    override fun callPublicLearningListWithContentSource(
        page_index: Int,
        contentSourceId: Int,
        filter: HashMap<String, Any?>
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type

        return service.callPublicLearningListWithContentSource(
            page_index,
            contentSourceId,
            filter
        ).flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * Uses SurveyList, the same body type as callPublicRequestSurveyList, although the request
     * goes to a public learning endpoint.
     */
    override fun callPublicLearningSurvey(publicLearningId: Int): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type

        return service.callPublicLearningSurvey(publicLearningId)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * csrftoken is forwarded as the first argument, as in the other upload and submit calls that
     * take one, and this is the only upload call here whose body is mapped into a typed
     * BaseAttachment.
     */
    override fun callPublicLearningUpload(
        csrftoken: String,
        publicLearningId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        val type = object : TypeToken<BaseAttachment>() {}.type

        return service.callPublicLearningUpload(csrftoken, publicLearningId, fileName)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * Returns the raw ResponseBody Single with no mapping, just as callPublicLearningUploadDelete
     * below does.
     */
    override fun callPublicLearningUploadClearAll(
        csrftoken: String,
        publicLearningId: Int
    ): Single<Response<ResponseBody>> {
        return service.callPublicLearningUploadClearAll(csrftoken, publicLearningId)
    }

    override fun callPublicLearningUploadDelete(
        csrftoken: String,
        publicLearningId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return service.callPublicLearningUploadDelete(csrftoken, publicLearningId, uploadId)
    }

    /**
     * body is a single multipart part and fileUpload holds named RequestBody parts, and both are
     * forwarded untouched in the order shown.
     */
    override fun callPublicLearningUploadDetailResumable(
        csrftoken: String,
        publicLearningId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        return service.callPublicLearningUploadDetailResumable(
            csrftoken,
            publicLearningId,
            uploadId,
            body,
            fileUpload
        )
    }

    /**
     * Unlike callPublicLearningUploadDetailResumable, this call forwards no csrftoken, only the
     * two ids.
     */
    override fun callPublicLearningUploadDetailResumableCheck(
        publicLearningId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return service.callPublicLearningUploadDetailResumableCheck(
            publicLearningId,
            uploadId
        )
    }

    /**
     * All five values are passed by position, so if two String parameters such as note and
     * instructor were swapped here or in the service, the code would still compile while sending
     * each value into the wrong field.
     */
    override fun callPublicLearningUploadSubmit(
        csrftoken: String,
        publicLearningId: Int,
        note: String,
        learningStatus: Int,
        instructor: String
    ): Single<Response<ResponseBody>> {
        return service.callPublicLearningUploadSubmit(
            csrftoken,
            publicLearningId,
            note,
            learningStatus,
            instructor
        )
    }

    /**
     * The order here is surveyId then publicRequestId, the reverse of
     * callSurveyPublicRequestStatus and callPublicRequestSurveySectionList, so a copy of either
     * call must keep the ordering its own service method expects.
     */
    override fun callPublicRequestSurveyDetail(
        surveyId: Int,
        publicRequestId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type

        return service.callPublicRequestSurveyDetail(
            surveyId,
            publicRequestId
        ).flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * This is the only method here with a nullable id, and the value goes to the service without
     * any default or check.
     */
    override fun callPublicRequestSurveyList(publicRequestId: Int?): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type

        return service.callPublicRequestSurveyList(publicRequestId)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * Delegates to callPublicRequestSurveyStatus despite its own differently ordered name, passing
     * publicRequestId first and returning the unparsed body.
     */
    override fun callSurveyPublicRequestStatus(
        publicRequestId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return service.callPublicRequestSurveyStatus(
            publicRequestId,
            surveyId
        )
    }

    override fun callPublicRequestSurveySectionList(
        publicRequestId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        // Shares the List<SurveySection> TypeToken pattern with the external training section
        // list, but it is keyed by public request instead of content and training ids.
        val type = object : TypeToken<List<SurveySection>>() {}.type

        return service.callPublicRequestSurveySectionList(publicRequestId, surveyId)
            .flatMap { res -> mapSingleResponse(res, type) }
    }

    /**
     * surveyAnswer is typed with non-null values and is forwarded as the same map instance, so the
     * answers' shape is whatever the caller put in it.
     */
    override fun callPublicRequestSurveySubmit(
        csrftoken: String,
        publicRequestId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return service.callPublicRequestSurveySubmit(
            csrftoken,
            publicRequestId,
            surveyId,
            surveyAnswer
        )
    }

    /**
     * Fetches the same LearningResult type as callPublicLearningLearningResult, but it runs
     * through the coroutine Flow path, where the service already returns the typed object and no
     * TypeToken step is used.
     */
    override suspend fun fetchLearningResult(learningId: Int): Flow<LearningResult> {
        return object : ApiCallTask<LearningResult, LearningResult>() {
            override suspend fun callService(): LearningResult =
                service.fetchLearningResult(learningId = learningId)

            override fun mapResponse(from: LearningResult): LearningResult {
                return from
            }

        }.execute()
    }

    override suspend fun fetchLastInputUpload(
        publicLearningId: Int,
        uploadId: Int,
        request: UploadInputFileRequest
    ): Flow<BaseResponse<UploadInputFileResponse>> {
        // All three arguments are passed by name, so the order of the service's parameters does
        // not matter to this call.
        return object : ApiCallTask<BaseResponse<UploadInputFileResponse>, BaseResponse<UploadInputFileResponse>>() {
            override suspend fun callService(): BaseResponse<UploadInputFileResponse> {
                return service.fetchInputLastUpload(
                    publicLearningId = publicLearningId,
                    uploadId = uploadId,
                    request = request
                )
            }

            override fun mapResponse(from: BaseResponse<UploadInputFileResponse>): BaseResponse<UploadInputFileResponse> {
                return from
            }
        }.execute()
    }

    /**
     * Returns BaseFileDetail through the identity pass-through mapping, keyed by the learning id
     * and the upload id.
     */
    override suspend fun fetchFileDetail(
        learningId: Int,
        uploadId: Int
    ): Flow<BaseFileDetail> {
        return object : ApiCallTask<BaseFileDetail, BaseFileDetail>() {
            override suspend fun callService(): BaseFileDetail =
                service.fetchPublicLearningFileDetail(learningId, uploadId)

            override fun mapResponse(from: BaseFileDetail): BaseFileDetail {
                return from
            }
        }.execute()
    }

}
