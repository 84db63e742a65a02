package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultSurveyResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingRequestFormIdResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.MemoData
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingExpenseModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingLearnerModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingOtherModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import com.talsazo.hrd.util.livedataevent.Event
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class ExternalTrainingDetailViewModel : BaseViewModel2() {

    abstract val summaryLearningDetail: MutableLiveData<ExternalTrainingOtherModel>

    abstract fun getFormSummary(requestFormId: Int)

    abstract val summaryLearner: MutableLiveData<List<ExternalTrainingLearnerModel>>

    abstract val summaryMemo: MutableLiveData<MemoData>

    abstract val summaryExpenseAndFinance: MutableLiveData<ExternalTrainingExpenseModel>

    abstract val summaryOther: MutableLiveData<ExternalTrainingOtherModel>

    abstract val approvalDetail: MutableLiveData<WaitingApprovalDetail>

    abstract val tabInformation: MutableLiveData<ExternalTrainingInformationResponse?>

    abstract val tabRequestForm: MutableLiveData<List<LearningRequestSectionModel>?>

    abstract val tabLearningResult: MutableLiveData<List<ExternalTrainingLearningResultModel>?>

    abstract val tabSurvey: MutableLiveData<List<ExternalTrainingLearningResultSurveyResponse>?>

    abstract val tabApprovalResult: MutableLiveData<WaitingApprovalDetail?>

    abstract val externalTrainingDetailResult: LiveData<Pair<ExternalTrainingInformationResponse?, ChallengeDetailSummaryModel?>>

    abstract val challengeDetailResult: MutableLiveData<ChallengeDetailSummaryModel?>

    abstract val loadingIndicator: MutableSharedFlow<Boolean>

    abstract val errorIndicator: MutableSharedFlow<Any>

    abstract val tab: Flow<Any?>

    abstract val enrollForm: MutableLiveData<Event<Pair<Int, Int>>>

    abstract var equivalent: EquivalentResponse?

    abstract var contentRequestId: Int?

    abstract val constCenter: MutableLiveData<CostCenter?>

    abstract val externalTrainingId: Int

    abstract fun getPublicRequestDetail(id: Int)

    abstract val requestFormId: MutableLiveData<ExternalTrainingRequestFormIdResponse.RequestForm>

    abstract fun getChallengeDetail(csrfToken: String, contentType: String, contentId: Int)

    /**
     * Defaults declared on an abstract member apply to every override, and Kotlin forbids an
     * override from redeclaring them, so change this default here only.
     */
    abstract fun getExternalTrainingDetail(successAction: () -> Unit = {})

    /**
     * The URL passed to successAction may be null, so callers must check it before use.
     */
    abstract fun getExternalTrainingLearningResultDownloadUrl(
        fileId: Int,
        successAction: (String) -> Unit
    )

    abstract fun getContentRequestProgressStepAccount(
        action: (BaseResponseList?) -> Unit,
        page: Int,
        progressStepId: Int
    )

    abstract fun submitMemo(memoSubmitData: MemoSubmitData)

    abstract fun enrollExternalTraining()

    abstract fun submitForm(successAction: () -> Unit)

    abstract fun submitSection(answer: Map<String, Any?>, sectionNumber: Int, successAction: () -> Unit)

    abstract fun submitLearningResult()

    abstract fun uploadLearningResultAttachment(contentType: String, file: File)

    abstract fun uploadLearningResultCertificate(contentType: String, file: File)

    abstract fun deleteLearningResultCertificate(fileId: Int)

    /**
     * fileId may be omitted or null, so implementations must accept a call with no file id.
     */
    abstract fun deleteLearningResultUploadFile(fileId: Int? = null)

    abstract fun uploadFormAttachment(
        contentType: String,
        file: File,
        successAction: (LearningRequestUploadFilePathResponse?) -> Unit
    )

    abstract fun callEquivalentEnroll(
        id: Int,
        information: ExternalTrainingInformationResponse?
    )

    /**
     * exchangeRate defaults to null, so implementations must handle calls that pass no callback.
     */
    abstract fun getBOTCurrency(
        sectionId: Int?,
        currency: String?,
        questionModel: LearningRequestQuestionModel?,
        exchangeRate: (() -> Unit)? = null
    )

    abstract fun updateContentRequestStepAction(message: String, status: Int)

    abstract fun fetchConstCenterFromID(id: String)

    abstract fun fetchConstCenter()

    abstract fun cancelContentRequest(message: String)
}
