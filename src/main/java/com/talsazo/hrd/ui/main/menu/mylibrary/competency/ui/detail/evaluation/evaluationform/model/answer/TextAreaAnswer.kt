package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

data class TextAreaAnswer(var text: String = "") : BaseAnswer() {
    /**
     * Each answer is its own item, so a row reused for another question binds that question's
     * answer instead of keeping the earlier one when both texts are equal.
     */
    override fun isSameItem(other: Any?) =
        this === other

    override fun isSameContent(other: Any?) =
        this == other as? TextAreaAnswer

    /**
     * Whitespace-only text counts as unanswered.
     */
    override fun isAnswer() = text.isNotBlank()

    override fun itemType() = AssessAnswerType.TextArea

    override fun toRequest(): String = text
}
