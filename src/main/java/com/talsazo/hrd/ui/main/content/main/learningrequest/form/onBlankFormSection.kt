/*
 * Requests the section named as next, then appends this blank-form section to the posted sections
 * after stamping it with the current exchange-rate list.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel

internal fun LearningRequestFormViewModelImpl.onBlankFormSection(it: LearningRequestSectionModel) {
    it.next?.let { id ->
        getBlankFormInformation(id)
    }

    val sections = this.sections.value?: listOf()
    it.botRate = this.exchangeRateList.value
    val newSections = sections + listOf(it)
    this.sections.postValue(newSections)
}
