/*
 * Models a survey section row together with its ordered questions. map converts a response
 * section, and diffing matches sections by id and compares content by data equality, which
 * includes the whole question list and each question's answer.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.model

import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItem
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItemType

data class LikertSurveySection(
    val id: Int = -1,
    val name: String = "",
    val question: List<LikertSurveyQuestion> = emptyList(),
    val sort: Int = -1,
) : LikertSurveyItem() {

    override fun isSameItem(other: Any?): Boolean =
        other is LikertSurveySection && id == other.id

    override fun isSameContent(other: Any?): Boolean =
        this == other

    override fun itemType(): LikertSurveyItemType.Section =
        LikertSurveyItemType.Section

    companion object {
        /**
         * sort comes from the caller's index rather than the response, so index 0 gives sort 1,
         * the number the section view holder shows. Questions are ordered by their own sort field
         * before mapping.
         */
        fun map(index: Int, response: SurveySection) = LikertSurveySection(
            id = response.id ?: -1,
            name = response.name.orEmpty(),
            question = response.question_list.orEmpty()
                .sortedBy { value -> value.sort }
                .map { value -> LikertSurveyQuestion.map(value) },
            sort = index + 1
        )
    }
}
