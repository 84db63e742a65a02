package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

data class TextAreaAnswer(var text: String = "") : BaseAnswer() {
    /**
     * Identity is keyed on the mutable text, so editing the text changes identity.
     */
    override fun isSameItem(other: Any?) =
        this.text == (other as? TextAreaAnswer)?.text

    override fun isSameContent(other: Any?) =
        this == other as? TextAreaAnswer

    /**
     * Whitespace-only text counts as unanswered.
     */
    override fun isAnswer() = text.isNotBlank()

    override fun itemType() = AssessAnswerType.TextArea

    override fun toRequest(): String = text
}
