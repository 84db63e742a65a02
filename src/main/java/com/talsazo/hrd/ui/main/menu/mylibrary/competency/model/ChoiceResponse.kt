/*
 * Holds one selectable choice from the server and turns it into a checkbox or radio answer. The
 * choice is marked selected when the given answer list holds an entry with the same id. Both
 * converters parse and match entries the same way and differ only in the answer type built.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.CheckBoxAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.RadioAnswer
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import logging2.Logger

data class ChoiceResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sort")
    val sort: Int? = null,
) {
    fun toCheckBoxAnswer(answer: Any?): CheckBoxAnswer {
        // A missing id becomes -1 in the result, but matching uses the raw id, so a null id
        // matches any parsed entry whose id is also null.
        val choiceId = id ?: -1
        // Anything other than a List, including null or a single object, leaves the choice
        // unselected.
        val selected = if (answer is List<*>) {
            val listAnswers = answer.mapNotNull {
                // Each entry goes through a JSON tree; entries that aren't JSON objects throw, are
                // passed to Logger::e, and are skipped.
                runCatching {
                    // Re-serializing through a JSON tree lets untyped entries, such as maps, be
                    // read back as ChoiceResponse.
                    Gson().fromJson(Gson().toJsonTree(it).asJsonObject, ChoiceResponse::class.java)
                }.onFailure(Logger::e).getOrNull()
            }
            // Only ids are compared; for example, answer [{id:3},{id:5}] with id 5 gives true.
            listAnswers.any { it.id == id }
        } else {
            false
        }

        return CheckBoxAnswer(
            id = choiceId,
            isSelected = selected,
            name = name.orEmpty(),
            sort = sort,
        )
    }

    fun toRadioAnswer(answer: Any?): RadioAnswer {
        val choiceId = id ?: -1
        // Same matching as toCheckBoxAnswer.
        val selected = if (answer is List<*>) {
            val listAnswers = answer.mapNotNull {
                runCatching {
                    Gson().fromJson(Gson().toJsonTree(it).asJsonObject, ChoiceResponse::class.java)
                }.onFailure(Logger::e).getOrNull()
            }
            listAnswers.any { it.id == id }
        } else {
            false
        }

        return RadioAnswer(
            isChecked = selected,
            name = name.orEmpty(),
            id = choiceId,
            sort = sort,
        )
    }
}
