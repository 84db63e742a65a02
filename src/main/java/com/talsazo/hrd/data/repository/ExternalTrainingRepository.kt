package com.talsazo.hrd.data.repository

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
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Suspend calls return parsed models; Flow calls hand back Retrofit Responses that the caller must
 * collect and check.
 */
interface ExternalTrainingRepository {
    suspend fun getExternalTrainingInformation(id: Int): ExternalTrainingInformationResponse

    suspend fun getExternalTrainingApprovalResult(externalTrainingId: Int): WaitingApprovalDetail


    suspend fun getExternalTrainingLearningResult(externalTrainingId: Int): ExternalTrainingLearningResultResponse

    /**
     * The body is typed Any, so callers must cast it to the shape they expect.
     */
    fun getExternalTrainingListCount(): Flow<Response<Any>>

    /**
     * Values in params may be null, so the implementation must decide how null entries are sent.
     */
    fun getExternalTrainingList(params: HashMap<String, Any?>): Flow<Response<Any>>


    /**
     * This returns only the nested RequestForm, not the whole
     * ExternalTrainingRequestFormIdResponse.
     */
    suspend fun getExternalTrainingRequestFormId(id: Int): ExternalTrainingRequestFormIdResponse.RequestForm

    /**
     * The form is addressed by training, form and section ids together.
     */
    suspend fun getExternalTrainingRequestForm(
        externalTrainingId: Int,
        isViewResult: Boolean,
        requestFormId: Int,
        requestFormSectionId: Int
    ): List<LearningRequestSectionModel>

    /**
     * Answer values may be null. The ids must match the section being answered.
     */
    suspend fun submitSection(
        answer: Map<String, Any?>,
        externalTrainingId: Int,
        requestFormId: Int,
        requestFormSectionId: Int
    ): Flow<Response<ResponseBody>>

    /**
     * This is declared suspend yet returns a Flow, so a coroutine is needed just to get the flow.
     * Nothing runs in it until the flow is collected.
     */
    suspend fun summaryForm(
        externalTrainingId: Int,
        requestFormId: Int
    ): Flow<Response<ResponseBody>>

    suspend fun submitForm(
        externalTrainingId: Int,
        requestFormId: Int
    ): Flow<Response<ResponseBody>>

    suspend fun getUploadFileId(
        externalTrainingId: Int
    ): Flow<Response<ResponseBody>>

    suspend fun getFormUploadFilePath(
        body: Map<String, String>,
        externalTrainingId: Int,
    ): Flow<Response<ResponseBody>>


    /**
     * Unlike the other upload-path calls, this one also takes an uploadFileId.
     */
    suspend fun getLearningResultUploadFilePath(
        body: Map<String, String>,
        externalTrainingId: Int,
        uploadFileId: Int
    ): Flow<Response<ResponseBody>>

    suspend fun getLearningResultUploadCertificatePath(
        body: Map<String, String>,
        externalTrainingId: Int
    ): Flow<Response<ResponseBody>>

    fun getExternalTrainingLearningResultDownloadUrl(
        externalTrainingId: Int,
        uploadFileId: Int
    ): Flow<Response<ResponseBody>>

    fun deleteLearningResultUploadFile(
        externalTrainingId: Int,
        apiId: Int
    ): Flow<Response<ResponseBody>>

    /**
     * This takes no file id, unlike deleteLearningResultUploadFile.
     */
    fun deleteAllLearningResultUploadFile(
        externalTrainingId: Int
    ): Flow<Response<ResponseBody>>

    fun deleteLearningResultUploadCertificatePath(
        externalTrainingId: Int,
        certificatePathId: Int
    ): Flow<Response<ResponseBody>>

    /**
     * This has the same parameters as updateContentRequestStepAction.
     */
    suspend fun cancelContentRequest(
        contentRequestId: Int,
        externalTrainingId: Int,
        message: String,
        status: Int
    ): Flow<Response<ResponseBody>>

    /**
     * The two lists in the Pair share one element type, so only their order tells them apart.
     */
    suspend fun getExternalTrainingRequestFormLocation(
        question: List<LearningRequestQuestionResponse>
    ): Pair<List<LearningRequestLocationResponse>, List<LearningRequestLocationResponse>>


    /**
     * Results are paged by page within one progress step.
     */
    suspend fun getContentRequestProgressStepAccount(
        contentRequestId: Int, externalTrainingId: Int, page: Int, progressStepId: Int,
    ): Flow<Response<Any>>


    suspend fun updateContentRequestStepAction(
        contentRequestId: Int,
        externalTrainingId: Int,
        message: String,
        status: Int
    ): Flow<Response<ResponseBody>>

    fun enrollExternalTraining(externalTrainingId: Int): Flow<Response<ResponseBody>>

    suspend fun submitLearningResult(
        answer: ExternalTrainingSubmitLearningResultResponse,
        externalTrainingId: Int
    ): Flow<Response<ResponseBody>>

    //memo
    suspend fun finishMemo(
        externalTrainingId: Int,
        requestFormId: Int,
        memo: MemoSubmitData
    ): Flow<Response<ResponseBody>>
}
