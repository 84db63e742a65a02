/*
 * Models one radio option. isChecked decides whether it is answered. toRequest always turns id,
 * name and sort into a ChoiceResponse.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ChoiceResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

data class RadioAnswer(
    val isChecked: Boolean = false,
    val name: String = "",
    val id: Int = -1,
    val sort: Int? = null
) : BaseAnswer() {

    override fun itemType(): AssessAnswerType.RadioButton = AssessAnswerType.RadioButton

    override fun toRequest(): ChoiceResponse {
        return ChoiceResponse(
            id = id,
            name = name,
            sort = sort
        )
    }

    override fun isAnswer(): Boolean = isChecked

    /**
     * The id is the identity. The default of -1 makes all options without an id count as one item,
     * while flipping isChecked changes only the content.
     */
    override fun isSameItem(other: Any?): Boolean = id == (other as? RadioAnswer)?.id
    override fun isSameContent(other: Any?): Boolean  = this == (other as? RadioAnswer)
}
