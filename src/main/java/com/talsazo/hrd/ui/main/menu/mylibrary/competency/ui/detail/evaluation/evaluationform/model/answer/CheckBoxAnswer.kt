/*
 * Models one checkbox option. isSelected alone decides whether it is answered. toRequest always
 * maps id, name and sort to a ChoiceResponse, so callers must filter on isAnswer themselves.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ChoiceResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

data class CheckBoxAnswer(
    val id: Int = -1,
    val isEnable: Boolean = true,
    val isSelected: Boolean = false,
    val name: String = "",
    val sort: Int? = null
) : BaseAnswer() {

    override fun itemType(): AssessAnswerType.CheckBox = AssessAnswerType.CheckBox

    override fun toRequest(): ChoiceResponse {
        return ChoiceResponse(
            id = id,
            name = name,
            sort = sort
        )
    }

    override fun isAnswer(): Boolean {
        return isSelected
    }

    /**
     * The id is the identity, and the data-class equality covers all five fields. Toggling
     * isSelected keeps the same item but changes the content.
     */
    override fun isSameItem(other: Any?): Boolean = id == (other as? CheckBoxAnswer)?.id
    override fun isSameContent(other: Any?): Boolean  = this == (other as? CheckBoxAnswer)
}
