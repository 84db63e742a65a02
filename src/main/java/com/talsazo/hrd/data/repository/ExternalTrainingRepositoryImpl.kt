/*
 * Exposes the external training endpoints of ExternalTrainingService as paged flows, nullable
 * values or flows built by ApiCallTask. The list pager loads pages starting at 1 and, on every
 * page load, writes the server's total into a shared MutableStateFlow that
 * getExternalTrainingListCount hands out, so the count only changes once the paged flow is being
 * collected. The request form loader fetches one section at a time and follows each section's next
 * id until there is none. For every section that holds a location question, it first fetches two
 * location lists and copies them into that section's response. Write and delete calls ignore the
 * service's reply and map it to Unit, while a few lookups turn missing values into an empty
 * string, a default instance or -1.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingGetUploadFileIdResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultDownloadUrlResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingRequestFormIdResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSubmitLearningResultResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSummaryResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestLocationResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestQuestionResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.data.remote.service.ExternalTrainingService
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType

import com.google.gson.reflect.TypeToken

import retrofit2.Response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ExternalTrainingRepositoryImpl(private val service: ExternalTrainingService) :
    ExternalTrainingRepository {

    /**
     * Shared by every pager this repository creates; it starts at 0 and holds the count from
     * whichever page response arrived last, so loading another filter overwrites it.
     */
    private val externalTrainingListCount = MutableStateFlow(0)

    /**
     * Each call builds a new Pager whose source factory captures the given filter map; pages of 24
     * are used for both the first load and later appends.
     */
    override fun getExternalTrainingList(filter: HashMap<String, Any>) = Pager(
        config = PagingConfig(
            pageSize = 24,
            initialLoadSize = 24,
        ),
        pagingSourceFactory = {
            object : PagingSource<Int, Any>() {
                /**
                 * With no refresh key, a refresh always starts again from the first page instead
                 * of near the visible position.
                 */
                override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
                    return try {
                        // The first load has no key, so it asks for page 1; later keys come from
                        // the previous response's next value.
                        val page = params.key ?: 1
                        val response = service.getExternalTrainingList(filter, page)
                        // Runs on every successful page, not just the first, and a response
                        // without data sets the count to 0.
                        externalTrainingListCount.emit(response.data?.count ?: 0)
                        // prevKey is always null, so the list only grows forward; when the
                        // response has no next value, the key is null and paging stops, and
                        // missing results give an empty page.
                        LoadResult.Page(
                            response.data?.results ?: listOf(),
                            null,
                            response.data?.next,
                        )
                    } catch (e: Exception) {
                        // Any exception becomes an error result, and the count keeps whatever
                        // value it held before.
                        LoadResult.Error(e)
                    }
                }
            }
        },
    ).flow

    /**
     * Returned as a plain Flow; because it is a StateFlow, a new collector first gets the current
     * value, which is 0 until a page has loaded.
     */
    override fun getExternalTrainingListCount(): Flow<Int> {
        return externalTrainingListCount
    }

    /**
     * Gives null both for a non-successful HTTP status and for a successful reply whose body or
     * data is missing, so callers cannot tell these apart.
     */
    override suspend fun getExternalTrainingInformation(id: Int): ExternalTrainingInformationResponse? {
        return service.getExternalTrainingInformation(id).run {
            if (isSuccessful) {
                body()?.data
            } else {
                null
            }
        }
    }

    /**
     * Not a suspend function: it only builds the ApiCallTask and returns what execute gives, and
     * the reply is turned into a Transaction through getBody with a TypeToken for that type.
     */
    override fun enrollExternalTraining(externalTrainingId: Int) =
        object : ApiCallTask<BaseResponse<Transaction>, Transaction?>() {
            override fun mapResponse(from: BaseResponse<Transaction>): Transaction? =
                getBody(object : TypeToken<Transaction>() {}.type, from)

            override suspend fun callService(): BaseResponse<Transaction> =
                service.enrollExternalTraining(externalTrainingId)
        }.execute()

    /**
     * Same status check as the information lookup: any non-successful response, or a body without
     * data, gives null.
     */
    override suspend fun getExternalTrainingApprovalResult(externalTrainingId: Int): WaitingApprovalDetail? {
        return service.getExternalTrainingApprovalResult(externalTrainingId).run {
            if (isSuccessful) {
                body()?.data
            } else {
                null
            }
        }
    }

    /**
     * Only the nested requestForm is returned; it is null when the call fails or when data or
     * requestForm is absent.
     */
    override suspend fun getExternalTrainingRequestFormId(id: Int): ExternalTrainingRequestFormIdResponse.RequestForm? {
        return service.getExternalTrainingRequestFormId(id).run {
            if (isSuccessful) {
                body()?.data?.requestForm
            } else {
                null
            }
        }
    }

    override fun getExternalTrainingLearningResultDownloadUrl(externalTrainingId: Int, fileId: Int) =
        object : ApiCallTask<ExternalTrainingLearningResultDownloadUrlResponse, String?>() {
            // A missing url becomes an empty string, so the flow's value is not null even though
            // the result type allows it.
            override fun mapResponse(from: ExternalTrainingLearningResultDownloadUrlResponse): String =
                from.url ?: ""

            override suspend fun callService(): ExternalTrainingLearningResultDownloadUrlResponse =
                service.getExternalTrainingLearningResultDownloadUrl(externalTrainingId, fileId)
        }.execute()

    /**
     * Unlike the other lookups, this returns the whole body rather than its data field.
     */
    override suspend fun getExternalTrainingLearningResult(externalTrainingId: Int): ExternalTrainingLearningResultResponse? {
        return service.getExternalTrainingLearningResult(externalTrainingId).run {
            if (isSuccessful) {
                body()
            } else {
                null
            }
        }
    }

    /**
     * The status argument is sent as the request body's state together with the message; the reply
     * is discarded and mapped to Unit.
     */
    override suspend fun cancelContentRequest(
        contentRequestId: Int,
        externalTrainingId: Int,
        message: String,
        status: Int
    ): Flow<Unit?> =
        object : ApiCallTask<Any?, Unit>() {
            override fun mapResponse(from: Any?) = Unit

            override suspend fun callService(): Any? =
                service.cancelContentRequest(
                    PublicRequestStepRequestRequest(
                        message = message,
                        state = status
                    ),
                    contentRequestId,
                    externalTrainingId
                )
        }.execute()

    /**
     * Arguments are passed by position with progressStepId ahead of page, so their order must
     * match the service method's parameter order; the list reply is passed through unchanged.
     */
    override suspend fun getContentRequestProgressStepAccount(
        contentRequestId: Int,
        externalTrainingId: Int,
        page: Int,
        progressStepId: Int
    ): Flow<BaseResponseList?> =
        object : ApiCallTask<BaseResponseList, BaseResponseList>() {
            override fun mapResponse(from: BaseResponseList) = from

            override suspend fun callService(): BaseResponseList =
                service.getContentRequestProgressStepAccount(
                    contentRequestId,
                    externalTrainingId,
                    progressStepId,
                    page
                )
        }.execute()

    override suspend fun getExternalTrainingRequestForm(
        externalTrainingId: Int,
        isViewResult: Boolean,
        requestFormId: Int,
        requestFormSectionId: Int
    ): List<LearningRequestSectionModel>? {
        // Sections are collected in the order the server chains them; for example, starting at
        // section 5 whose next is 7 and whose 7 has no next gives the two models for 5 and 7.
        val list = mutableListOf<LearningRequestSectionModel>()
        var findSectionId: Int? = requestFormSectionId
        // Walks the sections one by one, following each section's next id
        while (findSectionId != null) {
            findSectionId = service.getExternalTrainingRequestForm(
                externalTrainingId,
                requestFormId,
                findSectionId
            ).run {
                // This return leaves the whole function, so one failed section throws away the
                // sections already collected and the caller gets null.
                if (!isSuccessful) return null
                val response = body()?.data
                // Fetches location lists only when this section has a location question; otherwise
                // the pair is null and both location fields end up null.
                val locationAndSublocation = getExternalTrainingRequestFormLocation(
                    question = response?.questionList
                )
                // copy keeps every other field of the section and only fills in the two location
                // lists; a missing data field leaves the response null.
                response?.copy(
                    locationDomestic = locationAndSublocation?.first,
                    locationOverseas = locationAndSublocation?.second
                )
            }.run {
                // The built model is added to the result, and its next value becomes the id of the
                // section to request on the next pass of the loop.
                with(
                    LearningRequestSectionModel.from(
                        isViewResult = isViewResult,
                        response = this
                    )
                ) {
                    list.add(this)
                    this.next
                }
            }
        }

        return list
    }

    override suspend fun summaryForm(
        externalTrainingId: Int,
        requestFormId: Int
    ): Flow<ExternalTrainingSummaryResponse?> =
        object : ApiCallTask<BaseResponse<ExternalTrainingSummaryResponse>, ExternalTrainingSummaryResponse?>() {
            // Missing data is replaced by a default summary instance, so this mapping never yields
            // null.
            override fun mapResponse(from: BaseResponse<ExternalTrainingSummaryResponse>) =
                from.data ?: ExternalTrainingSummaryResponse()

            override suspend fun callService(): BaseResponse<ExternalTrainingSummaryResponse> =
                service.summaryForm(
                    externalTrainingId,
                    requestFormId
                )
        }.execute()

    override suspend fun finishMemo(
        externalTrainingId: Int,
        requestFormId: Int,
        memo: MemoSubmitData
    ): Flow<Unit> =
        object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) = Unit

            // callService returns Unit, so whatever the service call returns is dropped and only
            // its completion or failure matters.
            override suspend fun callService() {
                service.finishMemo(
                    externalTrainingId,
                    requestFormId,
                    memo
                )
            }
        }.execute()

    override suspend fun getLearningResultUploadFilePath(
        body: Map<String, String>,
        externalTrainingId: Int,
        uploadFileId: Int
    ) =
        object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) = Unit
            override suspend fun callService() {
                // The body map and ids are passed straight through; the service's reply is
                // discarded and the flow carries Unit.
                service.getLearningResultUploadFilePath(body, externalTrainingId, uploadFileId)
            }
        }.execute()

    override suspend fun getLearningResultUploadCertificatePath(
        body: Map<String, String>,
        externalTrainingId: Int
    ) =
        object : ApiCallTask<Int, Int>() {
            override fun mapResponse(from: Int) = from

            // The mapping to an id is done here rather than in mapResponse, which returns the id
            // unchanged.
            override suspend fun callService(): Int {
                val result = service.getLearningResultUploadCertificatePath(
                    body,
                    externalTrainingId
                )
                // -1 stands for a reply without data or without an id, so callers must check for
                // it before using the value as an id.
                return result.data?.id ?: -1
            }
        }.execute()

    override suspend fun getFormUploadFilePath(
        body: Map<String, String>,
        externalTrainingId: Int
    ): Flow<LearningRequestUploadFilePathResponse?> =
        object :
            ApiCallTask<BaseResponse<LearningRequestUploadFilePathResponse>, LearningRequestUploadFilePathResponse?>() {
            // Missing data is replaced by a default upload path response rather than null.
            override fun mapResponse(from: BaseResponse<LearningRequestUploadFilePathResponse>) =
                from.data ?: LearningRequestUploadFilePathResponse()

            override suspend fun callService(): BaseResponse<LearningRequestUploadFilePathResponse> =
                service.getFormUploadFilePath(body, externalTrainingId)
        }.execute()

    /**
     * mapResponse ignores the Response it gets, including its status code, and always yields Unit.
     */
    override fun deleteLearningResultUploadCertificatePath(externalTrainingId: Int, ecerId: Int) =
        object : ApiCallTask<Response<Unit>, Unit>() {
            override fun mapResponse(from: Response<Unit>) = Unit
            override suspend fun callService(): Response<Unit> =
                service.deleteLearningResultUploadCertificatePath(externalTrainingId, ecerId)
        }.execute()

    /**
     * Removes every learning result file of the training in one call; the Response is mapped to
     * Unit the same way as the single delete.
     */
    override fun deleteAllLearningResultUploadFile(externalTrainingId: Int) =
        object : ApiCallTask<Response<Unit>, Unit>() {
            override fun mapResponse(from: Response<Unit>) = Unit
            override suspend fun callService(): Response<Unit> =
                service.deleteAllLearningResultUploadFile(externalTrainingId)
        }.execute()

    /**
     * Same pattern as the certificate delete, keyed by the file id instead of the certificate id.
     */
    override fun deleteLearningResultUploadFile(externalTrainingId: Int, fileId: Int) =
        object : ApiCallTask<Response<Unit>, Unit>() {
            override fun mapResponse(from: Response<Unit>) = Unit
            override suspend fun callService(): Response<Unit> =
                service.deleteLearningResultUploadFile(externalTrainingId, fileId)
        }.execute()

    /**
     * The pair's first list comes from the request with argument 1 and the second from argument 2;
     * the form loader stores them as domestic and overseas locations in that order.
     */
    override suspend fun getExternalTrainingRequestFormLocation(question: List<LearningRequestQuestionResponse>?): Pair<List<LearningRequestLocationResponse>?, List<LearningRequestLocationResponse>?>? {
        val locationType = LearningRequestFormType.Location.id
        // Both location lists are only needed when the section has a location question
        if (question == null || question.all { it.type != locationType }) return null
        // The two lists are fetched one after the other, so a section with a location question
        // costs two extra calls on top of its own request.
        val list = service.getExternalTrainingRequestFormLocation(1)
        val sublocationList = service.getExternalTrainingRequestFormLocation(2)
        return Pair(first = list, second = sublocationList)
    }

    /**
     * Builds the same message and state body as the cancel call but sends it to the step action
     * endpoint; the reply is mapped to Unit.
     */
    override suspend fun updateContentRequestStepAction(
        contentRequestId: Int,
        externalTrainingId: Int,
        message: String,
        status: Int
    ): Flow<Unit?> =
        object : ApiCallTask<Any, Unit>() {
            override fun mapResponse(from: Any) = Unit

            override suspend fun callService(): Any =
                service.updateContentRequestStepAction(
                    PublicRequestStepRequestRequest(
                        message = message,
                        state = status
                    ),
                    contentRequestId,
                    externalTrainingId
                )
        }.execute()

    /**
     * The answer map is sent as given, with named arguments so the ids cannot be swapped; any
     * reply is dropped.
     */
    override suspend fun submitSection(
        answer: Map<String, Any>,
        externalTrainingId: Int,
        requestFormId: Int,
        requestFormSectionId: Int
    ): Flow<Unit?> =
        object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) = Unit
            override suspend fun callService() {
                service.submitSection(
                    answer = answer,
                    externalTrainingId = externalTrainingId,
                    requestFormId = requestFormId,
                    requestFormSectionId = requestFormSectionId
                )
            }
        }.execute()

    /**
     * Submits the whole form by its two ids; the service's return value is not used and the flow
     * carries Unit.
     */
    override suspend fun submitForm(externalTrainingId: Int, requestFormId: Int): Flow<Unit?> =
        object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) = Unit
            override suspend fun callService() {
                service.submitForm(
                    externalTrainingId = externalTrainingId,
                    requestFormId = requestFormId
                )
            }
        }.execute()

    /**
     * A reply without an id maps to -1, matching the sentinel used for certificate uploads.
     */
    override suspend fun getUploadFileId(externalTrainingId: Int) =
        object : ApiCallTask<ExternalTrainingGetUploadFileIdResponse, Int>() {
            override fun mapResponse(from: ExternalTrainingGetUploadFileIdResponse): Int =
                from.id ?: -1

            override suspend fun callService(): ExternalTrainingGetUploadFileIdResponse =
                service.getUploadFileId(externalTrainingId)
        }.execute()

    /**
     * answer is passed by name and externalTrainingId by position after it, and the Response is
     * mapped to Unit whatever it contains.
     */
    override suspend fun submitLearningResult(
        answer: ExternalTrainingSubmitLearningResultResponse,
        externalTrainingId: Int
    ) =
        object : ApiCallTask<Response<Unit>, Unit>() {
            override fun mapResponse(from: Response<Unit>) = Unit

            override suspend fun callService(): Response<Unit> =
                service.submitLearningResult(answer = answer, externalTrainingId)

        }.execute()
}
