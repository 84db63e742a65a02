/*
 * Declares the repository contract for learning request forms. It covers listing and duplicating
 * requests; loading, deleting and submitting form sections; finishing forms and memos; and reading
 * summaries, upload paths, request types and an exchange rate. Paged lists come back as PagingData
 * flows, while related external training uses an RxJava Observable with an explicit page index.
 * Two mutable StateFlow counters let implementations publish counts that callers can observe.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.core.model.BasePagination
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.BOTExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestDuplicateFormResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestRelatedResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each suspend call returns a Flow, so callers collect results rather than receive
 * them directly.
 */
interface LearningRequestRepository {
    /**
     * Results are paged and narrowed by the keyword text.
     */
    suspend fun getLearningRequestList(
        keyword: String
    ): Flow<PagingData<PublicRequest>>

    /**
     * The three form loaders differ only in what identifies the data: a type alone, an external
     * training, or an existing form id. Each returns one section model for the given section id.
     */
    suspend fun getLearningRequestFormByTypeId(
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<LearningRequestSectionModel>

    suspend fun getLearningRequestFormByExternalTrainingId(
        externalTrainingId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<LearningRequestSectionModel>

    suspend fun getLearningRequestFormById(
        requestFormId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<LearningRequestSectionModel>

    /**
     * externalTrainingId defaults to -1, so callers that omit it pass -1 rather than null, and the
     * implementation decides how to treat that value.
     */
    suspend fun deleteLearningRequestFormData(
        externalTrainingId: Int = -1,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<Unit>

    suspend fun getFormSummaryByFormId(
        requestFormId: Int,
        requestFormTypeId: Int
    ): Flow<LearningRequestSummaryResponse>

    /**
     * Duplicate candidates are paged and filtered by keyword within one external training and form
     * type.
     */
    suspend fun getDuplicateFormList(
        externalTrainingId: Int,
        keyword: String,
        requestFormTypeId: Int
    ): Flow<PagingData<LearningRequestDuplicateFormResponse>>

    suspend fun duplicateLearningRequestFormData(
        externalTrainingId: Int,
        formId: Int,
        targetFormId: Int
    ): Flow<Unit>

    /**
     * Both counters are var properties of type MutableStateFlow, so callers can emit new values
     * and can also swap the flow itself. Collectors of a replaced flow keep listening to the old
     * instance.
     */
    var learningRequestCount: MutableStateFlow<Int>

    var learningRequestRelatedCount: MutableStateFlow<Int>

    /**
     * Unlike the Flow-based calls, this uses an RxJava Observable and takes page_index directly
     * instead of returning PagingData.
     */
    fun getLearningRequestRelatedExternalTraining(
        id: Int,
        page_index: Int
    ):
        Observable<BasePagination<LearningRequestRelatedResponse>>

    /**
     * answer is a string-keyed map whose values may be null or any type, so how each value is
     * encoded is left to the implementation.
     */
    suspend fun submitSection(
        answer: Map<String, Any?>,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<Unit>

    /**
     * Same shape as submitSection, plus requestFormId to point at an existing form.
     */
    suspend fun submitEditSection(
        answer: Map<String, Any?>,
        requestFormId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<Unit>

    suspend fun submitForm(formId: Int): Flow<Unit>

    suspend fun finishForm(
        requestFormId: Int,
        requestFormTypeId: Int
    ): Flow<Unit>

    suspend fun getFormSummaryByFormTypeId(
        requestFormTypeId: Int
    ): Flow<LearningRequestSummaryResponse>

    suspend fun getUploadFilePath(
        body: Map<String, String>
    ): Flow<LearningRequestUploadFilePathResponse>

    suspend fun finishMemo(
        requestFormId: Int,
        isEdit: Boolean,
        formId: Int,
        memo: MemoSubmitData
    ): Flow<Unit>

    /**
     * This call is not suspend, so it can be invoked outside a coroutine, and its flow may emit
     * null.
     */
    fun getBOTExchangeRate(): Flow<BOTExchangeRateResponse?>

    /**
     * Returns the full list of request types in a single emission rather than paged data.
     */
    suspend fun getLearningRequestType(): Flow<List<LearningRequestTypeResponse>>
}
