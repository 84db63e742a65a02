/*
 * Represents one assessment question as a form row and turns its answers into a QuestionResponse
 * request. hasAnswer reports whether the question counts as complete. isSameItem matches rows by
 * id, and isSameContent compares every field. Each answer's isAnswer() flag decides which answers
 * go into the answer payload, while the choice and rating lists are built from all answers.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ChoiceResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.QuestionResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.RatingResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.FormType
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.BaseAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.DropdownAnswer

data class AssessQuestion(
    var answer: List<BaseAnswer> = listOf(),
    val desc: String = "",
    val id: Int = -1,
    val isGenerated: Boolean? = null,
    val isOptional: Boolean = false,
    val maxSelection: Int? = null,
    val name: String = "",
    val sort: Int? = null,
    val type: AssessAnswerType = AssessAnswerType.Rating,
    val valueMax: Int? = null,
    val valueMin: Int? = null,
): BaseAssessForm() {
    override fun itemType() = FormType.Question

    fun hasAnswer(): Boolean {
        // Optional and Information questions count as answered with nothing selected. Other types
        // need at least one answer whose isAnswer() is true, and null counts as not answered.
        return isOptional || answer.any { it.isAnswer() == true } || type is AssessAnswerType.Information
    }

    override fun isSameContent(new: Any?): Boolean {
        // Anything that is not an AssessQuestion returns false early. Otherwise data-class
        // equality compares every constructor field, including the mutable answer list.
        return this == (new as? AssessQuestion ?: return false)
    }

    override fun isSameItem(new: Any?): Boolean {
        // Rows with matching ids are the same item even when their content differs, so two
        // questions left at the default -1 also match.
        return id == (new as? AssessQuestion ?: return false).id
    }

    /* Builds the request payload from the answers given to this question */
    fun toRequest(): QuestionResponse {
        // Multi-answer types send a list of the selected answers' requests, and an empty list
        // becomes null. Text types send only the first selected answer's request. For example, a
        // CheckBox with two of four answers selected gives a two-element list.
        val answerData =
            when (type) {
                is AssessAnswerType.Attachment,
                is AssessAnswerType.CheckBox,
                is AssessAnswerType.Dropdown,
                is AssessAnswerType.RadioButton,
                is AssessAnswerType.Rating,
                -> answer.filter { it.isAnswer() == true }
                    .mapNotNull { it.toRequest() }.takeIf { it.isNotEmpty() }

                is AssessAnswerType.TextArea,
                is AssessAnswerType.TextField,
                is AssessAnswerType.TextNumber,
                -> answer.firstOrNull { it.isAnswer() == true }?.toRequest()

                else -> null
            }
        // The choice and rating lists include every answer, selected or not. The rating list keeps
        // only requests that are RatingResponse.
        return QuestionResponse(
            answer = answerData,
            choice = if (type is AssessAnswerType.Dropdown) {
                // Each DropdownAnswer's choiceList is merged into one list, in answer order.
                answer.filterIsInstance<DropdownAnswer>()
                    .map { it.choiceList }
                    .flatten()
            } else {
                answer.mapNotNull { it.toRequest() as? ChoiceResponse }
            },
            desc = desc,
            id = id,
            isGenerated = isGenerated,
            isOptional = isOptional,
            maxSelection = maxSelection,
            name = name,
            rating = answer.mapNotNull { it.toRequest() as? RatingResponse },
            sort = sort,
            type = type.value,
            valueMax = valueMax,
            valueMin = valueMin
        )
    }
}
