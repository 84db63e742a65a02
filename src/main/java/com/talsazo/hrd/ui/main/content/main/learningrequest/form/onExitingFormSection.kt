/*
 * Works like the blank-form handler for an existing form: it requests the next section, stamps the
 * rate list, publishes the form's id, then appends the section.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel

internal fun LearningRequestFormViewModelImpl.onExitingFormSection(it: LearningRequestSectionModel) {
    it.next?.let { id ->
        getExitingFormInformation(id)
    }

    val sections = this.sections.value?: listOf()
    it.botRate = this.exchangeRateList.value
    val newSections = sections + listOf(it)
    formId.postValue(it.requestForm.id)
    this.sections.postValue(newSections)
}
