/*
 * Backs a screen that copies another form's answers into the current learning request form. It
 * pages candidate forms by keyword, clears the current section, copies from the chosen form and
 * then reloads the form's sections. Each step starts only from the previous repository call's
 * success callback: delete, then duplicate, then section reload from formSectionId. Exchange rates
 * are requested at construction and shared through exchangeRateList, which is attached to every
 * loaded section. All calls run in viewModelScope, so pending work ends when the view model is
 * cleared.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestDuplicateFormResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.data.repository.LearningRequestRepository
import kotlinx.coroutines.launch

class LearningRequestDuplicateFormViewModelImpl(
    private val externalTrainingId: Int,
    private val formId: Int,
    private val formSectionId: Int,
    private val repository: LearningRequestRepository
) : LearningRequestDuplicateFormViewModel() {

    override val items: MutableLiveData<PagingData<LearningRequestDuplicateFormResponse>> =
        MutableLiveData<PagingData<LearningRequestDuplicateFormResponse>>()
    override val exchangeRateList: MutableLiveData<List<LearningRequestExchangeRateResponse>?> =
        MutableLiveData<List<LearningRequestExchangeRateResponse>?>()

    init {
        // The list starts with no value, so rates are requested at construction; sections loaded
        // before that request posts its result get a null botRate.
        if (exchangeRateList.value.isNullOrEmpty()) initialBOTRate() else exchangeRateList.value
    }

    override fun getDuplicateFormList(keyword: String) {
        viewModelScope.launch {
            // Each search replaces items with a new paging stream, cached in viewModelScope so it
            // can be collected again without reloading.
            repository.getDuplicateFormList(externalTrainingId, keyword, formId)
                .cachedIn(viewModelScope)
                .onSuccess(function = items::postValue)
        }
    }

    override fun deleteLearningRequestFormData(
        action: (List<LearningRequestSectionModel>) -> Unit,
        targetFormId: Int,
    ) {
        viewModelScope.launch {
            // A failed delete stops the chain here, so the copy is not made and action is never
            // called.
            repository.deleteLearningRequestFormData(externalTrainingId, formId, formSectionId).onSuccess {
                duplicateLearningRequestFormData(action, targetFormId)
            }
        }
    }

    override fun duplicateLearningRequestFormData(
        action: (List<LearningRequestSectionModel>) -> Unit,
        targetFormId: Int
    ) {
        viewModelScope.launch {
            // Data is copied from targetFormId into formId, and the reload starts again from
            // formSectionId with an empty list.
            repository.duplicateLearningRequestFormData(externalTrainingId, formId, targetFormId).onSuccess {
                getLearningRequestFormByTypeId(action, emptyList(), formSectionId)
            }
        }
    }

    // Loads sections one by one, following each section's next id, and hands the collected list to action
    // once the last section has been loaded.
    override fun getLearningRequestFormByTypeId(
        action: (List<LearningRequestSectionModel>) -> Unit,
        items: List<LearningRequestSectionModel>,
        sectionId: Int,
    ) {
        viewModelScope.launch {
            // An externalTrainingId of -1 selects the lookup by form id alone instead of the
            // external training lookup.
            if (externalTrainingId == -1) {
                repository.getLearningRequestFormByTypeId(formId, sectionId)
            } else {
                repository.getLearningRequestFormByExternalTrainingId(externalTrainingId, formId, sectionId)
            }.onSuccess {
                // Example: section 5 points to 7, and 7 has no next, so the first call recurses
                // with [s5] and the second passes [s5, s7] to action.
                if (it.next != null) {
                    it.botRate = exchangeRateList.value
                    getLearningRequestFormByTypeId(action, items.plus(it), it.next)
                } else {
                    it.botRate = exchangeRateList.value
                    action(items.plus(it))
                }
            }
        }
    }

    override fun initialBOTRate() {
        viewModelScope.launch {
            repository.getBOTExchangeRate().onSuccess {
                exchangeRateList.postValue(it?.botExchangeRateList?.map {
                    LearningRequestExchangeRateResponse(
                        it?.currencyId,
                        it?.period,
                        it?.midRate?.toDoubleOrNull(),
                        source = it?.source
                    )
                })
            }
        }
    }
}
