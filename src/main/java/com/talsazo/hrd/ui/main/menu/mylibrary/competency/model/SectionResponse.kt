/*
 * Gson model for one assessment form section and its question list, turned by toSection into the
 * AssessSection used by the evaluation form.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessSection
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessmentFormDetail
import com.google.gson.annotations.SerializedName

data class SectionResponse(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("desc")
        val desc: String? = null,
        @SerializedName("sort")
        val sort: Int? = null,
        @SerializedName("is_generated")
        val isGenerated: Boolean? = null,
        @SerializedName("question_list")
        val question: List<QuestionResponse>? = null
) {

        /**
         * Only a section whose sort is 1 keeps the given assessment; any other sort, including
         * null, gets null. Questions are ordered by their own sort, ascending with nulls first,
         * before each is mapped. A missing list becomes empty and a missing id becomes -1.
         */
        fun toSection(assessment: AssessmentFormDetail?) = AssessSection(
                assessment = if (sort == 1) assessment else null,
                desc = desc.orEmpty(),
                id = id ?: -1,
                isGenerated = isGenerated,
                name = name.orEmpty(),
                assessmentQuestion = question?.sortedBy { it.sort }?.map { it.toQuestion() } ?: emptyList(),
                sort = sort
        )
}
