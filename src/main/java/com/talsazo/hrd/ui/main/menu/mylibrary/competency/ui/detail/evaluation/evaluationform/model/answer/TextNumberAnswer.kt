package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

data class TextNumberAnswer(var text: String = "") : BaseAnswer() {
    /**
     * Identity follows the mutable text, so any edit yields a different item.
     */
    override fun isSameItem(other: Any?) =
        this.text == (other as? TextNumberAnswer)?.text

    override fun isSameContent(other: Any?) =
        this == other as? TextNumberAnswer

    /**
     * Text of only whitespace counts as unanswered.
     */
    override fun isAnswer() = text.isNotBlank()

    override fun itemType() = AssessAnswerType.TextNumber


    override fun toRequest(): String = text
}
