/*
 * Defines the state and operations behind a multi-section learning request form and leaves every
 * implementation to a subclass of BaseViewModel2. Observable state such as sections, summary,
 * memo, cost center and exchange rates is held in MutableLiveData, while request identifiers are
 * plain read-only values. Every abstract function returns Unit, so callers learn results only
 * through the callbacks some functions take or by observing the LiveData.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.core.model.BasePagination
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestRelatedResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.learningrequest.ConstCenterResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import java.io.File

abstract class LearningRequestFormViewModel : BaseViewModel2() {
    abstract val sections: MutableLiveData<List<LearningRequestSectionModel>>
    /**
     * The nullable list type lets observers receive null as a value distinct from an empty list.
     */
    abstract val exchangeRateList: MutableLiveData<List<LearningRequestExchangeRateResponse>?>
    abstract val summary : MutableLiveData<LearningRequestSummaryResponse>
    /**
     * This may carry null, so observers must handle a missing id.
     */
    abstract val formId : MutableLiveData<Int?>
    abstract val memo : MutableLiveData<String>
    abstract val lastSectionNumber : MutableLiveData<Int>;
    abstract val lastQuestionNumber : MutableLiveData<Int>;

    abstract val requestFormId : Int;
    abstract val requestFormTypeId : Int;
    abstract val requestFormTypeSectionId : Int;
    abstract val isEditRequestForm : MutableLiveData<Boolean>;
    /**
     * Declared var, so an implementation must allow the list to be replaced; it is separate from
     * the observable sections.
     */
    abstract var sectionList : List<LearningRequestSectionModel>;


    abstract val constCenter: MutableLiveData<CostCenter?>
    abstract fun fetchConstCenter()
    abstract fun fetchConstCenterFromID(id: String)
    /**
     * The answer values are nullable and of any type, so implementations must handle null and
     * mixed types.
     */
    abstract fun submitSection(answer: Map<String, Any?>, sectionNumber: Int, successAction: () -> Unit)
    abstract fun submitForm(successAction: () -> Unit)
    abstract fun getBlankFormInformation(sectionId: Int)
    abstract fun getExitingFormInformation(sectionId: Int)
    abstract fun setSummary(data: LearningRequestSummaryResponse)
    /**
     * The upload result arrives only through successAction.
     */
    abstract fun uploadAttachment(contentType: String, file : File, successAction: (response: LearningRequestUploadFilePathResponse) -> Unit)
    abstract fun finishForm(successAction: () -> Unit)
    abstract fun deleteLearningRequestFormData();
    /**
     * Every parameter is nullable. listQuestionModel and exchangeRate default to null, so callers
     * may pass only the first three.
     */
    abstract fun getBOTCurrency(sectionId: Int?, currency: String?, questionModel : LearningRequestQuestionModel?, listQuestionModel : List<LearningRequestExchangeRateResponse>? = null, exchangeRate : (() -> Unit)? = null)
    abstract fun callRelatedList(requestFormTypeId : Int, page_next : Int);
    /**
     * Read-only LiveData, unlike the mutable fields above, so holders of this type can observe it
     * but not set it.
     */
    abstract val relatedList : LiveData<BasePagination<LearningRequestRelatedResponse>>;
    abstract fun initialBOTRate();
    abstract fun getFormSummary();
    /**
     * Unlike formId, this is a plain nullable value rather than observable LiveData.
     */
    abstract val formID : Int?;
    /**
     * Takes a plain Boolean, while isEditRequestForm exposes the edit state as MutableLiveData.
     */
    abstract fun setEditRequestForm(isEdit : Boolean);
}
