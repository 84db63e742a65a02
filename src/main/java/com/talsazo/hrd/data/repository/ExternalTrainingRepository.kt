/*
 * Declares the data operations for external training: reading its information, approval and
 * learning results, paging a filtered list, filling and submitting a sectioned request form,
 * uploading, downloading and deleting result files and certificates, handling content request
 * steps, enrolling and finishing memos. Single lookups are suspend functions that return a
 * nullable model, while most actions return a Flow, some nullable and some not, which callers
 * collect to get the result. Most calls are keyed by the external training id, and the form calls
 * add a request form id and, for sections, a section id.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSummaryResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingRequestFormIdResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSubmitLearningResultResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestLocationResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestQuestionResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import kotlinx.coroutines.flow.Flow

interface ExternalTrainingRepository {
    suspend fun getExternalTrainingInformation(id: Int): ExternalTrainingInformationResponse?

    suspend fun getExternalTrainingApprovalResult(externalTrainingId: Int): WaitingApprovalDetail?


    suspend fun getExternalTrainingLearningResult(externalTrainingId: Int): ExternalTrainingLearningResultResponse?

    fun getExternalTrainingListCount(): Flow<Int>

    /**
     * Takes the filter as a mutable map of string keys to arbitrary values and emits PagingData of
     * Any, so collectors must check item types themselves. The total comes separately from
     * getExternalTrainingListCount.
     */
    fun getExternalTrainingList(filter: HashMap<String, Any>): Flow<PagingData<Any>>


    /**
     * Returns the nested RequestForm model or null, not the whole response wrapper.
     */
    suspend fun getExternalTrainingRequestFormId(id: Int): ExternalTrainingRequestFormIdResponse.RequestForm?

    suspend fun getExternalTrainingRequestForm(
        externalTrainingId: Int,
        isViewResult: Boolean,
        requestFormId: Int,
        requestFormSectionId: Int
    ): List<LearningRequestSectionModel>?

    suspend fun submitSection(
        answer: Map<String, Any>,
        externalTrainingId: Int,
        requestFormId: Int,
        requestFormSectionId: Int
    ): Flow<Unit?>

    /**
     * Summary and final submission take only the training and form ids, with no section id, unlike
     * the per-section calls above.
     */
    suspend fun summaryForm(
        externalTrainingId: Int,
        requestFormId: Int
    ): Flow<ExternalTrainingSummaryResponse?>

    suspend fun submitForm(
        externalTrainingId: Int,
        requestFormId: Int
    ): Flow<Unit?>

    suspend fun getUploadFileId(
        externalTrainingId: Int
    ): Flow<Int>

    suspend fun getFormUploadFilePath(
        body: Map<String, String>,
        externalTrainingId: Int,
    ): Flow<LearningRequestUploadFilePathResponse?>


    /**
     * The learning result file upload emits only Unit and needs an uploadFileId, while the
     * certificate upload emits an Int.
     */
    suspend fun getLearningResultUploadFilePath(
        body: Map<String, String>,
        externalTrainingId: Int,
        uploadFileId: Int
    ): Flow<Unit>

    suspend fun getLearningResultUploadCertificatePath(
        body: Map<String, String>,
        externalTrainingId: Int
    ): Flow<Int>

    fun getExternalTrainingLearningResultDownloadUrl(
        externalTrainingId: Int,
        fileId: Int
    ): Flow<String?>

    fun deleteLearningResultUploadFile(
        externalTrainingId: Int,
        fileId: Int
    ): Flow<Unit>

    fun deleteAllLearningResultUploadFile(
        externalTrainingId: Int
    ): Flow<Unit>

    /**
     * Removes a certificate by its ecerId, a separate key from the fileId used for result files.
     */
    fun deleteLearningResultUploadCertificatePath(
        externalTrainingId: Int,
        ecerId: Int
    ): Flow<Unit>

    suspend fun cancelContentRequest(
        contentRequestId: Int,
        externalTrainingId: Int,
        message: String,
        status: Int
    ): Flow<Unit?>

    /**
     * Takes the form's questions rather than an id, and yields a nullable pair of two nullable
     * location lists.
     */
    suspend fun getExternalTrainingRequestFormLocation(
        question: List<LearningRequestQuestionResponse>?
    ): Pair<List<LearningRequestLocationResponse>?, List<LearningRequestLocationResponse>?>?


    suspend fun getContentRequestProgressStepAccount(
        contentRequestId: Int, externalTrainingId: Int, page: Int, progressStepId: Int,
    ): Flow<BaseResponseList?>


    /**
     * Takes the same parameters as cancelContentRequest: a status as an Int code plus a free-text
     * message.
     */
    suspend fun updateContentRequestStepAction(
        contentRequestId: Int,
        externalTrainingId: Int,
        message: String,
        status: Int
    ): Flow<Unit?>

    fun enrollExternalTraining(externalTrainingId: Int): Flow<Transaction?>

    suspend fun submitLearningResult(
        answer: ExternalTrainingSubmitLearningResultResponse,
        externalTrainingId: Int
    ): Flow<Unit>

    //memo
    suspend fun finishMemo(
        externalTrainingId: Int,
        requestFormId: Int,
        memo: MemoSubmitData
    ): Flow<Unit>
}
