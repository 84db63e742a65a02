/*
 * Holds the header of one assessment form as a list item: the form text, the competency, and the
 * current and target proficiency. Its item type is FormType.FormDetail.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.FormType

data class AssessmentFormDetail(
    val assessmentForm: String? = null,
    val competency: NewCompetencyDetail? = null,
    val currentProficiency: ProficiencyDetail? = null,
    val targetProficiency: ProficiencyDetail? = null
) : BaseAssessForm() {
    override fun itemType(): FormType.FormDetail = FormType.FormDetail

    /**
     * Two details are the same item when their assessmentForm strings match. Any other type of
     * argument, or null, yields null here, so it matches a detail whose assessmentForm is null.
     */
    override fun isSameItem(other: Any?): Boolean = assessmentForm == (other as? AssessmentFormDetail)?.assessmentForm

    /**
     * Uses the data class equality, so all four properties must be equal, and any other type gives
     * false.
     */
    override fun isSameContent(other: Any?): Boolean = this == (other as? AssessmentFormDetail)
}
