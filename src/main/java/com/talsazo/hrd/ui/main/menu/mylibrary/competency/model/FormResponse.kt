/*
 * Holds one assessment form decoded from JSON by Gson and converts it into an
 * AssessmentFormDetail.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessmentFormDetail
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so callers must handle any field being absent.
 */
data class FormResponse(
    @SerializedName("assessment_form")
    val assessmentForm: String? = null,
    @SerializedName("competency")
    val competency: NewCompetencyDetail? = null,
    @SerializedName("current_proficiency_level")
    val currentProficiencyLevel: ProficiencyDetail? = null,
    @SerializedName("is_done")
    val isDone: Boolean? = null,
    @SerializedName("section_list")
    val sectionList: List<SectionResponse>? = null,
    @SerializedName("target_proficiency_level")
    val targetProficiencyLevel: ProficiencyDetail? = null,
) {
    /**
     * Passes four fields by position, so their order must match AssessmentFormDetail's
     * constructor; isDone and sectionList are not carried over.
     */
    fun toAssessment(): AssessmentFormDetail {
        return AssessmentFormDetail(
            assessmentForm,
            competency,
            currentProficiencyLevel,
            targetProficiencyLevel,
        )
    }
}
