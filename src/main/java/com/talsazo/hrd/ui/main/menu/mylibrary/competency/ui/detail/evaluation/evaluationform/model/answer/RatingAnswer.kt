/*
 * Models one selectable rating option in an evaluation form: list rows match it by rate and
 * compare full content, it counts as answered only while selected, and it becomes a RatingResponse
 * of name and rate.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.RatingResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

data class RatingAnswer(
    val isSelected: Boolean = false,
    val name: String = "",
    val rate: Int = -1,
) : BaseAnswer() {
    /**
     * A selection toggle keeps the same rate, so the row stays the same item and only
     * isSameContent changes.
     */
    override fun isSameItem(other: Any?): Boolean =
        this.rate == (other as? RatingAnswer)?.rate

    override fun isSameContent(other: Any?): Boolean =
        this == other as? RatingAnswer

    override fun isAnswer(): Boolean = isSelected

    override fun itemType(): AssessAnswerType.Rating = AssessAnswerType.Rating

    override fun toRequest(): RatingResponse = RatingResponse(name, rate)
}
