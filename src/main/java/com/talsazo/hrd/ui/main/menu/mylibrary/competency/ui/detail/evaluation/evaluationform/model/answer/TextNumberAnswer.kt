package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

data class TextNumberAnswer(var text: String = "") : BaseAnswer() {
    /**
     * Each answer is its own item, so a row reused for another question binds that question's
     * answer instead of keeping the earlier one when both texts are equal.
     */
    override fun isSameItem(other: Any?) =
        this === other

    override fun isSameContent(other: Any?) =
        this == other as? TextNumberAnswer

    /**
     * Text of only whitespace counts as unanswered.
     */
    override fun isAnswer() = text.isNotBlank()

    override fun itemType() = AssessAnswerType.TextNumber


    override fun toRequest(): String = text
}
