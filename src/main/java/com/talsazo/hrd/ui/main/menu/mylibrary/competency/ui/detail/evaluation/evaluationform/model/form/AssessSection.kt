/*
 * Represents a section of the assessment form that groups questions. It converts itself and each
 * of its questions into a SectionResponse request. Rows match by id, and content is compared with
 * data-class equality.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.SectionResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.FormType

data class AssessSection(
    val assessment: AssessmentFormDetail? = null,
    val desc: String = "",
    val id: Int = -1,
    val isGenerated: Boolean? = null,
    val name: String = "",
    val assessmentQuestion: List<AssessQuestion> = listOf(),
    val sort: Int? = null
) : BaseAssessForm() {
    override fun itemType() = FormType.Section
    override fun isSameContent(new: Any?): Boolean {
        return this == (new as? AssessSection ?: return false)
    }

    override fun isSameItem(new: Any?): Boolean {
        // Equal ids mean the same item, including two sections left at the default -1.
        return id == (new as? AssessSection ?: return false).id
    }

    fun toRequest(): SectionResponse {
        // Questions keep their assessmentQuestion order. The assessment field is not part of the
        // request.
        return SectionResponse(
            id = id,
            name = name,
            desc = desc,
            sort = sort,
            isGenerated = isGenerated,
            question = assessmentQuestion.map { it.toRequest() }
        )
    }
}
