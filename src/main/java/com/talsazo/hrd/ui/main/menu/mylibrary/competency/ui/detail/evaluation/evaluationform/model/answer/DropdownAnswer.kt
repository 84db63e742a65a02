/*
 * Models a dropdown question: answer is the earlier choice, choiceList is the options, and
 * newAnswer is the current pick, which is mutable.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ChoiceResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

data class DropdownAnswer(
    val answer: ChoiceResponse? = null,
    val choiceList: List<ChoiceResponse> = emptyList(),
    var newAnswer: ChoiceResponse? = null
) : BaseAnswer() {

    override fun itemType(): AssessAnswerType.Dropdown = AssessAnswerType.Dropdown

    /**
     * Gives null when nothing has been picked. A preset answer alone is never submitted.
     */
    override fun toRequest(): ChoiceResponse? {
        return newAnswer
    }

    override fun isAnswer(): Boolean {
        return newAnswer != null
    }

    /**
     * Items match by their original answer, so changing newAnswer changes only the content.
     */
    override fun isSameItem(other: Any?): Boolean = answer == (other as? DropdownAnswer)?.answer
    override fun isSameContent(other: Any?): Boolean  = this == (other as? DropdownAnswer)
}
