/*
 * Once form data is deleted, reloads the blank form starting from requestFormTypeSectionId.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

private fun LearningRequestFormViewModelImpl.onDeleteLearningRequestFormDataDone(it: Unit) {
    getBlankFormInformation(requestFormTypeSectionId)
}
