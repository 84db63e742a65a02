package com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform

import androidx.lifecycle.G_2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel

/**
 * Results of the form operations come back through the action callback rather than as return
 * values, since every operation returns Unit.
 */
abstract class LearningRequestDuplicateFormViewModel : BaseViewModel2() {

    abstract val items: G_2<MutableList<LearningRequestSectionModel>>
    abstract val exchangeRateList: G_2<Any>

    abstract fun getDuplicateFormList(keyword: String?)

    abstract fun getLearningRequestFormByTypeId(
        action: (items: MutableList<LearningRequestSectionModel>) -> Unit,
        items: MutableList<LearningRequestSectionModel>,
        sectionId: Int,
    )

    abstract fun deleteLearningRequestFormData(
        action: (items: MutableList<LearningRequestSectionModel>) -> Unit,
        targetFormId: Int,
    )

    abstract fun initialBOTRate()

    abstract fun duplicateLearningRequestFormData(
        action: (items: MutableList<LearningRequestSectionModel>) -> Unit,
        targetFormId: Int,
    )
}
