package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BasePagination
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestRelatedResponse
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each suspend call returns a Flow, so callers collect results rather than receive
 * them directly.
 */
interface LearningRequestRepository {
    suspend fun getLearningRequestFormByExternalTrainingId(
        externalTrainingId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<RecordType>

    suspend fun getLearningRequestFormById(
        requestFormId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<RecordType>

    /**
     * externalTrainingId falls back to -1 when the caller leaves it out, so only the form type and
     * section ids are required.
     */
    suspend fun deleteLearningRequestFormData(
        externalTrainingId: Int = -1,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<RecordType>

    suspend fun getFormSummaryByFormId(
        requestFormId: Int,
        requestFormTypeId: Int
    ): Flow<Any?>

    suspend fun getDuplicateFormList(
        externalTrainingId: Int,
        keyword: String,
        requestFormTypeId: Int
    ): Flow<List<RecordType>>

    suspend fun duplicateLearningRequestFormData(
        externalTrainingId: Int,
        formId: Int,
        targetFormId: Int
    ): Flow<RecordType>

    /**
     * The mutable flow itself is returned, so any holder can change the count that other
     * collectors see.
     */
    fun getLearningRequestCount(): MutableStateFlow<Int>

    fun setLearningRequestCount(mLearningRequestCount: MutableStateFlow<Int>)

    /**
     * Same as the count above: the returned flow is writable by every caller that holds it.
     */
    fun getLearningRequestRelatedCount(): MutableStateFlow<Int>

    fun setLearningRequestRelatedCount(mLearningRequestRelatedCount: MutableStateFlow<Int>)

    /**
     * Unlike the rest of this interface, this returns an RxJava Observable and is not suspend, so
     * callers subscribe instead of collecting.
     */
    fun getLearningRequestRelatedExternalTraining(
        id: Int,
        page_index: Int
    ):
        Observable<BasePagination<LearningRequestRelatedResponse>>

    suspend fun submitSection(
        answer: Map<String, Any>,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<Form?>

    suspend fun submitEditSection(
        answer: Map<String, Any>,
        requestFormId: Int,
        requestFormTypeId: Int,
        requestFormTypeSectionId: Int
    ): Flow<Form?>

    suspend fun submitForm(formId: Int): Flow<Form?>

    suspend fun finishForm(
        requestFormId: Int,
        requestFormTypeId: Int
    ): Flow<Form?>

    suspend fun getFormSummaryByFormTypeId(
        requestFormTypeId: Int
    ): Flow<Form?>

    suspend fun getUploadFilePath(
        body: Map<String, String>
    ): Flow<UploadFileResponse?>

    suspend fun finishMemo(
        requestFormId: Int,
        isEdit: Boolean,
        formId: Int,
        memo: MemoSubmitData
    ): Flow<Any?>

    suspend fun getLearningRequestList(
        keyword: String
    ): Flow<LearningRequestList>

    /**
     * Not suspend, so it can be called outside a coroutine.
     */
    fun getBOTExchangeRate(): Flow<BOTExModel?>

    suspend fun getLearningRequestType(): Flow<TrainingRequestForm?>
}
