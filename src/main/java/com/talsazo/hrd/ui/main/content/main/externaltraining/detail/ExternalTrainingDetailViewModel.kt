package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel

import java.io.File

import kotlinx.coroutines.flow.I_2
import kotlinx.coroutines.flow.i_2

abstract class ExternalTrainingDetailViewModel : BaseViewModel2() {

    abstract fun getSummaryLearningDetail(): MutableLiveData<ExternalTrainingInformationResponse?>

    abstract fun getFormSummary(requestFormId: Int)

    /**
     * A star-projected MutableLiveData reads values only as Any?, and callers cannot set values
     * through it without a cast.
     */
    abstract fun getSummaryLearner(): MutableLiveData<*>

    abstract fun getSummaryMemo(): MutableLiveData<String>

    abstract fun getSummaryExpenseAndFinance(): MutableLiveData<*>

    abstract fun getSummaryOther(): MutableLiveData<*>

    abstract fun getApprovalDetail(): LiveData<*>

    abstract fun getTabInformation(): MutableLiveData<ExternalTrainingInformationResponse>

    abstract fun getTabRequestForm(): MutableLiveData<*>

    abstract fun getTabLearningResult(): MutableLiveData<*>

    abstract fun getTabSurvey(): MutableLiveData<*>

    abstract fun getTabApprovalResult(): MutableLiveData<*>

    abstract fun getExternalTrainingDetailResult(): LiveData<ExternalTrainingInformationResponse?>

    abstract fun getChallengeDetailResult(): LiveData<*>

    abstract fun getLoadingIndicator(): I_2<Boolean>

    abstract fun getErrorIndicator(): I_2<*>

    abstract fun getTab(): i_2<HashMap<String, Any?>>

    abstract fun getEnrollForm(): LiveData<*>

    /**
     * The getter may return null, but the setter takes a non-null value, so this pair cannot clear
     * the equivalent.
     */
    abstract fun getEquivalent(): EquivalentResponse?

    abstract fun setEquivalent(equivalent: EquivalentResponse)

    abstract fun getContentRequestId(): Int?

    abstract fun getConstCenter(): MutableLiveData<*>

    /**
     * Unlike the equivalent, the content request id can be set back to null.
     */
    abstract fun setContentRequestId(contentRequestId: Int?)

    abstract fun getExternalTrainingId(): Int

    abstract fun getPublicRequestDetail(id: Int)

    abstract fun getRequestFormId(): MutableLiveData<Int?>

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
        successAction: (String?) -> Unit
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
        information: ExternalTrainingInformationResponse
    )

    /**
     * exchangeRate defaults to null, so implementations must handle calls that pass no callback.
     */
    abstract fun getBOTCurrency(
        sectionId: Int?,
        currency: String,
        questionModel: LearningRequestQuestionModel,
        exchangeRate: (() -> Unit)? = null
    )

    abstract fun updateContentRequestStepAction(message: String, status: Int)

    abstract fun fetchConstCenterFromID(id: String)

    abstract fun fetchConstCenter()

    abstract fun cancelContentRequest(message: String)
}
