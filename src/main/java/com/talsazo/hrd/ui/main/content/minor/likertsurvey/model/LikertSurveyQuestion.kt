/*
 * Models one answerable Likert question row. map builds it from a response question, and list
 * diffing matches rows by id through isSameItem and compares them by full data equality through
 * isSameContent.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.model

import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItem
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItemType

data class LikertSurveyQuestion(
    var answer: Int? = null,
    val id: Int = -1,
    val isOptional: Boolean = true,
    val labelMax: String = "",
    val labelMin: String = "",
    val name: String = "",
) : LikertSurveyItem() {
    override fun isSameItem(other: Any?): Boolean =
        other is LikertSurveyQuestion && id == other.id

    override fun isSameContent(other: Any?): Boolean =
        this == other

    override fun itemType(): LikertSurveyItemType.Question =
        LikertSurveyItemType.Question

    companion object {
        /**
         * A missing id becomes -1, a null is_optional becomes false even though the constructor
         * default is true, and missing labels and name become empty strings.
         */
        fun map(response: BaseQuestion) = LikertSurveyQuestion(
            id = response.id ?: -1,
            isOptional = response.is_optional == true,
            labelMax = response.label_max.orEmpty(),
            labelMin = response.label_min.orEmpty(),
            name = response.name.orEmpty()
        )
    }
}
