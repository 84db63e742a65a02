package com.talsazo.hrd.ui.main.content.minor.likertsurvey.model

import com.talsazo.hrd.data.model.response.success.survey.LikertSurveyResultResponse
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItem
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItemType

data class LikertSurveyResult(
    val label: List<String> = emptyList(),
    val max: Float = 0f,
    val value: List<Float> = emptyList(),
) : LikertSurveyItem() {
    /**
     * Any other item counts as the same item, so a changed result is compared only by content.
     */
    override fun isSameItem(other: Any?): Boolean = true

    override fun isSameContent(other: Any?): Boolean =
        this == other

    override fun itemType(): LikertSurveyItemType.Result =
        LikertSurveyItemType.Result

    /**
     * Labels [A, B, C, D] map to [A, D, C, B]. max is the largest indicator max, with null read as
     * 0. Empty indicators map to empty labels and a max of 0.
     */
    companion object {
        // Labels and values keep their first entry, followed by the remaining entries in reverse order.
        fun map(response: LikertSurveyResultResponse?): LikertSurveyResult = LikertSurveyResult(
            label = response?.indicators?.takeIf { value -> value.isNotEmpty() }
                ?.map { value -> value.name.orEmpty() }
                ?.let { value ->
                    value.subList(0, 1) + value.reversed().dropLast(1)
                } ?: emptyList(),
            max = response?.indicators?.maxOfOrNull { value -> value.max ?: 0 }?.toFloat() ?: 0f,
            value = response?.value?.takeIf { value -> value.isNotEmpty() }
                ?.map { value -> value.toFloat() }
                ?.let { value -> value.subList(0, 1) + value.reversed().dropLast(1) }
                ?: emptyList()
        )
    }
}
