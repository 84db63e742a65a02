/*
 * Turns a Gson-parsed assessment question into the form model AssessQuestion, picking how to read
 * the loosely typed answer from the question's type string. Choice and rating kinds sort their
 * options and hand the raw answer to each option's converter. Text kinds coerce the answer to a
 * string. Dropdown and attachment kinds re-parse the first element of a list answer into a typed
 * response through a Gson JSON tree.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.AttachmentAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.DropdownAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextAreaAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextFieldAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextNumberAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessQuestion
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import logging2.Logger

/**
 * The answer is typed Any because its JSON shape depends on type: it may be a string, a number or
 * a list of objects.
 */
data class QuestionResponse(
    @SerializedName("answer")
    val answer: Any? = null,
    @SerializedName("choice_list")
    val choice: List<ChoiceResponse>? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_generated")
    val isGenerated: Boolean? = null,
    @SerializedName("is_optional")
    val isOptional: Boolean? = null,
    @SerializedName("max_selection")
    val maxSelection: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("rating_name")
    val rating: List<RatingResponse>? = null,
    @SerializedName("sort")
    val sort: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value_max")
    val valueMax: Int? = null,
    @SerializedName("value_min")
    val valueMin: Int? = null,
    @SerializedName("key")
    val key: String? = null
) {
    /**
     * An unmatched type yields an empty answer list. A missing id becomes -1, and a missing
     * isOptional becomes true.
     */
    fun toQuestion() = AssessQuestion(
        answer = when (AssessAnswerType.getByValue(type)) {
            is AssessAnswerType.RadioButton -> {
                // Options are ordered by their sort field before conversion, so the form shows
                // them in server order, not response order.
                choice.orEmpty()
                    .sortedBy { it.sort }
                    .map { it.toRadioAnswer(answer) }
            }
            is AssessAnswerType.CheckBox -> {
                choice.orEmpty()
                    .sortedBy { it.sort }
                    .map { it.toCheckBoxAnswer(answer) }
            }
            is AssessAnswerType.Dropdown -> {
                // Dropdown always produces exactly one answer that holds the full choice list plus
                // the selected choice, if any.
                listOf(
                    DropdownAnswer(
                        answer = (answer as? List<*>)?.firstOrNull()?.let {
                            // Gson reads untyped JSON objects as maps, so the element is turned
                            // back into a tree and parsed as ChoiceResponse. A non-object element
                            // makes asJsonObject throw, which is logged and gives a null
                            // selection.
                            runCatching {
                                Gson().fromJson(
                                    Gson().toJsonTree(it).asJsonObject,
                                    ChoiceResponse::class.java
                                )
                            }.onFailure { Logger.e(it) }.getOrNull()
                        },
                        choiceList = choice.orEmpty()
                    )
                )
            }
            is AssessAnswerType.TextField -> {
                // A non-string or missing answer gives an empty text.
                listOf(
                    TextFieldAnswer(
                        text = answer as? String ?: ""
                    )
                )
            }
            is AssessAnswerType.TextArea -> {
                listOf(
                    TextAreaAnswer(
                        text = answer as? String ?: ""
                    )
                )
            }
            is AssessAnswerType.TextNumber -> {
                // Gson reads untyped JSON numbers as Double, so toInt drops the fraction: 5.0
                // becomes "5" and 4.7 becomes "4".
                listOf(
                    TextNumberAnswer(
                        text = when (answer) {
                            is String -> {
                                answer
                            }
                            is Number -> {
                                answer.toInt().toString()
                            }
                            else -> {
                                ""
                            }
                        }
                    )
                )
            }
            is AssessAnswerType.Rating -> {
                // Rating options are ordered by rate, ascending.
                rating.orEmpty()
                    .sortedBy { it.rate }
                    .map { it.toRatingAnswer(answer) }
            }
            is AssessAnswerType.Attachment -> {
                ((answer as? List<*>)?.firstOrNull()?.let {
                    // Same tree re-parse as the dropdown case, targeting AttachmentResponse. A
                    // missing, empty or unparsable answer falls back to a single blank
                    // AttachmentAnswer.
                    runCatching {
                        Gson().fromJson(
                            Gson().toJsonTree(it).asJsonObject,
                            AttachmentResponse::class.java
                        )
                    }.onFailure { Logger.e(it) }.getOrNull()?.toAttachmentAnswer()
                } ?: listOf(AttachmentAnswer()))
            }
            else -> {
                // Unknown or missing types produce no answer rows.
                listOf()
            }
        },
        desc = desc.orEmpty(),
        id = id ?: -1,
        isGenerated = isGenerated,
        isOptional = isOptional ?: true,
        maxSelection = maxSelection,
        name = name.orEmpty(),
        sort = sort,
        type = AssessAnswerType.getByValue(type),
        valueMax = valueMax,
        valueMin = valueMin
    )
}
