/*
 * Wraps the learning-request HTTP service behind the repository interface, turning each remote
 * call into a Flow, a paged Flow or, in one case, an RxJava Observable. Most one-shot calls build
 * an anonymous ApiCallTask: callService performs the request(s), mapResponse turns the raw result
 * into what callers receive, and execute produces the Flow. Form-section loaders share one
 * pattern: they fetch a section and, when any question is a Location question, make two more
 * location lookups and copy them into the section before mapping. The two paged lists build a
 * PagingSource per refresh that asks the server page by page, numbers the items and follows the
 * server's next key. The request list also publishes the server's total count through
 * learningRequestCount and keeps the coroutine scope that caches its paging data.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapObservableResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.BOTExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestDuplicateFormResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestRelatedResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSectionResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.data.remote.service.LearningRequestService
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * All network work is delegated to the injected service; this class holds only the two count flows
 * and the scope used to cache the request list.
 */
class LearningRequestRepositoryImpl(private val service: LearningRequestService) :
    LearningRequestRepository {

    /**
     * Starts at 0 and is overwritten with the server's total count each time a page of the request
     * list loads, so observers see the latest total for the current keyword.
     */
    override var learningRequestCount: MutableStateFlow<Int> = MutableStateFlow(0)

    override var learningRequestRelatedCount: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Holds the scope that caches the most recent request-list flow, so the next call to
     * getLearningRequestList can cancel it before creating a new one.
     */
    private var learningRequestScope: CoroutineScope? = null

    override suspend fun getLearningRequestList(keyword: String): Flow<PagingData<PublicRequest>> {
        // Used both as the paging size and in the item numbering below; the two must stay equal
        // for the numbering to be continuous.
        val pageSize = 24
        // Cancelling the earlier scope ends the cached flow from a previous search, so only one
        // cached list stays active at a time.
        learningRequestScope?.cancel()
        // The new scope is stored before the Pager is built, so a later call can always reach and
        // cancel it.
        val scope = CoroutineScope(Dispatchers.IO).also { learningRequestScope = it }
        return Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize),
            pagingSourceFactory = {
                object : PagingSource<Int, PublicRequest>() {
                    /**
                     * Returning null makes every refresh start again from the first page rather
                     * than near the last viewed item.
                     */
                    override fun getRefreshKey(state: PagingState<Int, PublicRequest>): Nothing? {
                        return null
                    }

                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PublicRequest> {
                        return try {
                            // The first load has no key, so pages are 1-based and the initial
                            // request asks for page 1.
                            val key = params.key ?: 1
                            service
                                .getLearningRequestList(page = key, keyword = keyword)
                                .let { pagination ->
                                    val results = pagination.results ?: emptyList()
                                    // Items get a running 1-based number across pages: on page 3
                                    // with 24 per page, the first item is (3 - 1) * 24 + 0 + 1 =
                                    // 49. This assumes every page before this one was full.
                                    results.forEachIndexed { index, item ->
                                        item.index = ((key - 1) * pageSize) + index + 1
                                    }

                                    // A missing count becomes 0, so observers never receive null.
                                    learningRequestCount.value = pagination.count ?: 0

                                    // With prevKey null the list only pages forward; a null next
                                    // from the server ends paging.
                                    LoadResult.Page(
                                        data = results,
                                        prevKey = null,
                                        nextKey = pagination.next
                                    )
                                }
                        } catch (e: Exception) {
                            // Any failure in the request or mapping is reported to Paging as an
                            // error page instead of being thrown to the collector.
                            LoadResult.Error(e)
                        }
                    }
                }
            },
        ).flow.cachedIn(scope)
    }

    /**
     * Loads one section of a new request form by type and section, adding location lists when the
     * section asks for a location.
     */
    override suspend fun getLearningRequestFormByTypeId(
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<LearningRequestSectionModel> {
        return object :
            ApiCallTask<LearningRequestSectionResponse?, LearningRequestSectionModel>() {
            /**
             * Maps with false here, while getLearningRequestFormById maps with true.
             */
            override fun mapResponse(from: LearningRequestSectionResponse?): LearningRequestSectionModel {
                return LearningRequestSectionModel.from(false, from)
            }

            /**
             * Returns null when the response carries no data, and mapResponse receives that null.
             */
            override suspend fun callService(): LearningRequestSectionResponse? {
                val data = service
                    .getLearningRequestFormByTypeId(
                        typeId = requestFormTypeId,
                        sectionId = requestFormTypeSectionId
                    )

                // Location questions need the province and district lists
                val section = if (data.data?.questionList?.any { type ->
                        when (LearningRequestFormType.getById(type.type)) {
                            is LearningRequestFormType.Location -> {
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    } == true) {

                    // The two lookups run one after the other; if either throws, callService fails
                    // and no section reaches the flow.
                    val provinceResponse = service
                        .getLocation(parentId = 1)

                    val districtResponse = service
                        .getLocation(parentId = 2)

                    // This branch is only reached when data.data has a question list, so the safe
                    // call here always has a section to copy. The copy keeps every other field
                    // unchanged.
                    data.data?.copy(
                        locationDomestic = provinceResponse,
                        locationOverseas = districtResponse
                    )
                } else {
                    // Also taken when the question list is null, because any() then yields null,
                    // which is not equal to true.
                    data.data
                }

                return section
            }
        }.execute()
    }

    /**
     * Same steps as getLearningRequestFormByTypeId, but the section is fetched in the context of
     * an external training.
     */
    override suspend fun getLearningRequestFormByExternalTrainingId(
        externalTrainingId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<LearningRequestSectionModel> {
        return object :
            ApiCallTask<LearningRequestSectionResponse?, LearningRequestSectionModel>() {
            override fun mapResponse(from: LearningRequestSectionResponse?): LearningRequestSectionModel {
                return LearningRequestSectionModel.from(false, from)
            }

            override suspend fun callService(): LearningRequestSectionResponse? {
                val data = service
                    .getLearningRequestFormByExternalTrainingId(
                        externalTrainingId = externalTrainingId,
                        typeId = requestFormTypeId,
                        sectionId = requestFormTypeSectionId
                    )

                // A section holding at least one Location question triggers the two extra location
                // lookups below.
                val section = if (data.data?.questionList?.any { type ->
                        when (LearningRequestFormType.getById(type.type)) {
                            is LearningRequestFormType.Location -> {
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    } == true) {

                    val provinceResponse = service
                        .getLocation(parentId = 1)

                    val districtResponse = service
                        .getLocation(parentId = 2)

                    data.data?.copy(
                        locationDomestic = provinceResponse,
                        locationOverseas = districtResponse
                    )
                } else {
                    data.data
                }

                return section
            }
        }.execute()
    }

    /**
     * Loads a section of an existing form. The service returns the section directly rather than
     * inside a data wrapper, and it is mapped with true instead of false.
     */
    override suspend fun getLearningRequestFormById(
        requestFormId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<LearningRequestSectionModel> {
        return object :
            ApiCallTask<LearningRequestSectionResponse, LearningRequestSectionModel>() {
            override fun mapResponse(from: LearningRequestSectionResponse): LearningRequestSectionModel {
                return LearningRequestSectionModel.from(true, from)
            }

            override suspend fun callService(): LearningRequestSectionResponse {
                val data = service
                    .getLearningRequestFormById(
                        formId = requestFormId,
                        typeId = requestFormTypeId,
                        sectionId = requestFormTypeSectionId
                    )

                // Because the section is not wrapped, the check reads questionList directly, and
                // the copy below cannot be null.
                val section = if (data.questionList?.any { type ->
                        when (LearningRequestFormType.getById(type.type)) {
                            is LearningRequestFormType.Location -> {
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    } == true) {

                    val provinceResponse = service
                        .getLocation(parentId = 1)

                    val districtResponse = service
                        .getLocation(parentId = 2)

                    data.copy(
                        locationDomestic = provinceResponse,
                        locationOverseas = districtResponse
                    )
                } else {
                    // Sections without a Location question are returned as fetched, with no extra
                    // requests.
                    data
                }

                return section
            }
        }.execute()
    }

    /**
     * Submits the whole form; the flow carries no value and only signals completion or failure.
     */
    override suspend fun submitForm(formId: Int): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) {
                return
            }

            override suspend fun callService() {
                // just call service
                service.submitForm(formId = formId)
            }
        }.execute()
    }

    /**
     * The summary passes through unchanged, because mapResponse returns its input.
     */
    override suspend fun getFormSummaryByFormId(
        requestFormId: Int,
        requestFormTypeId: Int
    ): Flow<LearningRequestSummaryResponse> {
        return object :
            ApiCallTask<LearningRequestSummaryResponse, LearningRequestSummaryResponse>() {
            override fun mapResponse(from: LearningRequestSummaryResponse): LearningRequestSummaryResponse {
                return from
            }

            override suspend fun callService(): LearningRequestSummaryResponse {
                return service.getFormSummaryByFormId(formId = requestFormId, typeId = requestFormTypeId)
            }
        }.execute()
    }

    /**
     * Unlike the other methods this one is not suspending, and it unwraps data inside callService,
     * so the flow can emit null when the response has no data.
     */
    override fun getBOTExchangeRate(): Flow<BOTExchangeRateResponse?> {
        return object :
            ApiCallTask<BOTExchangeRateResponse?, BOTExchangeRateResponse?>() {
            override fun mapResponse(from: BOTExchangeRateResponse?): BOTExchangeRateResponse? {
                return from
            }

            override suspend fun callService(): BOTExchangeRateResponse? {
                return service.getBOTExchangeRate().data
            }
        }.execute()
    }

    /**
     * A response without data is replaced by a default-constructed summary, so the flow never
     * emits null.
     */
    override suspend fun getFormSummaryByFormTypeId(requestFormTypeId: Int): Flow<LearningRequestSummaryResponse> {
        return object :
            ApiCallTask<BaseResponse<LearningRequestSummaryResponse>, LearningRequestSummaryResponse>() {
            override fun mapResponse(from: BaseResponse<LearningRequestSummaryResponse>): LearningRequestSummaryResponse {
                return from.data ?: LearningRequestSummaryResponse()
            }

            override suspend fun callService(): BaseResponse<LearningRequestSummaryResponse> {
                return service.getFormSummaryByFormTypeId(typeId = requestFormTypeId)
            }
        }.execute()
    }

    /**
     * Missing data becomes an empty list, so callers can iterate the result without a null check.
     */
    override suspend fun getLearningRequestType(): Flow<List<LearningRequestTypeResponse>> {
        return object :
            ApiCallTask<BaseResponse<List<LearningRequestTypeResponse>>, List<LearningRequestTypeResponse>>() {
            override fun mapResponse(from: BaseResponse<List<LearningRequestTypeResponse>>): List<LearningRequestTypeResponse> {
                return from.data ?: emptyList()
            }

            override suspend fun callService(): BaseResponse<List<LearningRequestTypeResponse>> {
                return service.getLearningRequestType()
            }
        }.execute()
    }

    /**
     * Sends the answers for one section of a new form; the map is passed to the service as given.
     */
    override suspend fun submitSection(
        answer: Map<String, Any?>,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) {
                return
            }

            override suspend fun callService() {
                // just call service
                return service.submitSection(
                    answer = answer,
                    requestFormTypeId = requestFormTypeId,
                    requestFormTypeSectionId = requestFormTypeSectionId
                )
            }
        }.execute()
    }

    /**
     * Saves answers for a section of an existing form; the same answer map is sent under the
     * service's sectionModel parameter.
     */
    override suspend fun submitEditSection(
        answer: Map<String, Any?>,
        requestFormId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) {
                return
            }

            override suspend fun callService() {
                return service.submitEditSection(
                    sectionModel = answer,
                    formId = requestFormId,
                    typeId = requestFormTypeId,
                    sectionId = requestFormTypeSectionId
                )
            }
        }.execute()
    }

    /**
     * Returns an RxJava Observable rather than a Flow. Each service emission is flat-mapped
     * through mapObservableResponse with a TypeToken that carries the item type, which generic
     * erasure would otherwise lose.
     */
    override fun getLearningRequestRelatedExternalTraining(
        id: Int,
        page_index: Int
    ): Observable<BasePagination<LearningRequestRelatedResponse>> {
        val typeToken = object : TypeToken<LearningRequestRelatedResponse>() {}.type

        return service
            .getRelatedExternalTraining(
                formId = id,
                index = page_index
            ).flatMap {
                it.mapObservableResponse(typeToken)
            }
    }

    override suspend fun deleteLearningRequestFormData(
        externalTrainingId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<Unit> {
        // mapResponse reads data and discards it, so the flow emits Unit whatever the server
        // returns; only a failed call changes the outcome.
        return object : ApiCallTask<BaseResponse<Unit>, Unit>() {
            override fun mapResponse(from: BaseResponse<Unit>) {
                from.data
            }

            override suspend fun callService(): BaseResponse<Unit> {
                // -1 means there is no external training, which selects the request-form endpoint.
                return if (externalTrainingId != -1) {
                    service.deleteLearningRequestFormDataByExternalTraining(
                        externalTrainingId = externalTrainingId,
                        requestFormTypeId = requestFormTypeId,
                        requestFormTypeSectionId = requestFormTypeSectionId
                    )
                } else {
                    service.deleteLearningRequestFormDataByRequestForm(
                        requestFormTypeId = requestFormTypeId,
                        requestFormTypeSectionId = requestFormTypeSectionId
                    )
                }
            }
        }.execute()
    }

    /**
     * Applies the same -1 rule as deleteLearningRequestFormData: a real external training id picks
     * the external-training endpoint, and -1 picks the request-form one, which takes no training
     * id.
     */
    override suspend fun duplicateLearningRequestFormData(
        externalTrainingId: Int,
        formId: Int,
        targetFormId: Int
    ): Flow<Unit> {
        // The response body is ignored, as in the delete call, and the flow emits Unit once the
        // copy request completes.
        return object : ApiCallTask<BaseResponse<Unit>, Unit>() {
            override fun mapResponse(from: BaseResponse<Unit>) {
                from.data
            }

            override suspend fun callService(): BaseResponse<Unit> {
                return if (externalTrainingId != -1) {
                    service.duplicateLearningRequestFormDataByExternalTraining(
                        externalTrainingId = externalTrainingId,
                        formId = formId,
                        targetFormId = targetFormId
                    )
                } else {
                    service.duplicateLearningRequestFormDataByRequestForm(
                        formId = formId,
                        targetFormId = targetFormId
                    )
                }
            }
        }.execute()
    }

    /**
     * Marks the form of the given type as finished; the flow only signals completion or failure.
     */
    override suspend fun finishForm(requestFormId: Int, requestFormTypeId: Int): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) {
                return
            }

            override suspend fun callService() {
                service.finishForm(
                    formId = requestFormId,
                    typeId = requestFormTypeId
                )
            }
        }.execute()
    }

    /**
     * Sends a memo for a request form, either as a new memo or as an edit of an existing one,
     * depending on isEdit.
     */
    override suspend fun finishMemo(
        requestFormId: Int,
        isEdit: Boolean,
        formId: Int,
        memo: MemoSubmitData
    ): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) {
                return
            }

            override suspend fun callService() {
                // Only the edit endpoint takes formId; a new memo ignores it.
                if (isEdit) {
                    service.finishMemoEdit(
                        requestFormId = requestFormId,
                        formId = formId,
                        memo = memo
                    )
                } else {
                    service.finishMemo(
                        requestFormId = requestFormId,
                        memo = memo
                    )
                }
            }
        }.execute()
    }

    /**
     * Pages through forms that can be copied. Unlike the request list, this flow is not cached in
     * a scope, so each collector drives its own loads.
     */
    override suspend fun getDuplicateFormList(
        externalTrainingId: Int,
        keyword: String,
        requestFormTypeId: Int
    ): Flow<PagingData<LearningRequestDuplicateFormResponse>> {
        // Twenty items per page; the initial load uses the same size.
        val pageSize = 20
        return Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize),
            pagingSourceFactory = {
                object : PagingSource<Int, LearningRequestDuplicateFormResponse>() {
                    /**
                     * A null refresh key means a refresh always restarts at page 1.
                     */
                    override fun getRefreshKey(state: PagingState<Int, LearningRequestDuplicateFormResponse>): Int? {
                        return null
                    }

                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LearningRequestDuplicateFormResponse> {
                        return try {
                            val key = params.key ?: 1
                            // The size sent to the server is Paging's loadSize, which is 20 for
                            // both the first and later loads, because initialLoadSize equals
                            // pageSize.
                            val size = params.loadSize
                            // The -1 sentinel picks the request-form endpoint, which takes no
                            // external training id, as in the delete and duplicate calls.
                            if (externalTrainingId != -1) {
                                service
                                    .getDuplicateFormByExternalTraining(
                                        externalTrainingId = externalTrainingId,
                                        typeId = requestFormTypeId,
                                        page = key,
                                        size = size,
                                        keyword = keyword
                                    )
                            } else {
                                service
                                    .getDuplicateFormByRequestForm(
                                        typeId = requestFormTypeId,
                                        page = key,
                                        size = size,
                                        keyword = keyword
                                    )
                            }.let { pagination ->
                                val results = pagination.results ?: emptyList()
                                // Here the index is the 0-based position within its own page and
                                // restarts on each page: the first item of page 2 also gets 0,
                                // unlike the running number in the request list.
                                results.forEachIndexed { index, item ->
                                    item.index = index
                                }

                                // Paging is forward-only, and it stops when the server's next is
                                // null.
                                LoadResult.Page(
                                    data = results,
                                    prevKey = null,
                                    nextKey = pagination.next
                                )
                            }
                        } catch (e: Exception) {
                            // Failures become an error page for Paging, as in the request list.
                            LoadResult.Error(e)
                        }
                    }
                }
            },
        ).flow
    }

    /**
     * Requests an upload path for the given body; missing data yields a default-constructed
     * response instead of null.
     */
    override suspend fun getUploadFilePath(body: Map<String, String>): Flow<LearningRequestUploadFilePathResponse> {
        return object :
            ApiCallTask<BaseResponse<LearningRequestUploadFilePathResponse>, LearningRequestUploadFilePathResponse>() {
            override fun mapResponse(from: BaseResponse<LearningRequestUploadFilePathResponse>): LearningRequestUploadFilePathResponse {
                return from.data ?: LearningRequestUploadFilePathResponse()
            }

            override suspend fun callService(): BaseResponse<LearningRequestUploadFilePathResponse> {
                return service
                    .getUploadFilePath(body = body)
            }
        }.execute()
    }

}
