/*
 * Declares the state and operations a duplicate-form screen relies on, and leaves every
 * implementation to subclasses. It exposes a paged form list and an exchange-rate list as
 * LiveData. The other operations hand their lists of section models back through an action
 * callback instead of returning them.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestDuplicateFormResponse
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel

abstract class LearningRequestDuplicateFormViewModel : BaseViewModel2() {

    abstract val items: LiveData<PagingData<LearningRequestDuplicateFormResponse>>
    /**
     * The exposed list is nullable, so observers must handle null as well as an empty list.
     */
    abstract val exchangeRateList: LiveData<List<LearningRequestExchangeRateResponse>?>

    abstract fun getDuplicateFormList(keyword: String)

    /**
     * The result arrives through action, and the caller passes the current items and a sectionId
     * as inputs.
     */
    abstract fun getLearningRequestFormByTypeId(
        action: (List<LearningRequestSectionModel>) -> Unit,
        items: List<LearningRequestSectionModel>,
        sectionId: Int,
    )

    abstract fun deleteLearningRequestFormData(
        action: (List<LearningRequestSectionModel>) -> Unit,
        targetFormId: Int,
    )

    abstract fun initialBOTRate()

    /**
     * Like deleteLearningRequestFormData, this takes a target form id and delivers its result
     * through action.
     */
    abstract fun duplicateLearningRequestFormData(
        action: (List<LearningRequestSectionModel>) -> Unit,
        targetFormId: Int,
    )
}
