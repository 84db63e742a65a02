/*
 * Describes one question of a learning request as Gson maps it from JSON, with its choices,
 * current answer, selection limit and optional description text. Unlike the sibling models it is
 * not Parcelable. answer is typed Any?, so Gson fills it with whatever JSON shape arrives, such as
 * a string, a Double, a list or a map.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-arg constructor and a missing is_desc
 * stays false, while an explicit JSON null still sets it to null.
 */
data class LearningRequestQuestionResponse (
    @SerializedName("answer")
    val answer : Any? = null,

    @SerializedName("choice_list")
    val choiceList : List<LearningRequestChoiceResponse?>? = null,

    @SerializedName("id")
    val id : Int? = null,

    @SerializedName("is_editable")
    val isEditable : Boolean? = null,

    @SerializedName("is_optional")
    val isOptional : Boolean? = null,

    @SerializedName("key")
    val key : String? = null,

    @SerializedName("max_select")
    val maxSelect : Int? = null,

    @SerializedName("name")
    val name : String? = null,

    @SerializedName("question_number")
    val questionNumber : Int? = null,

    @SerializedName("type")
    val type : Int? = null,

    @SerializedName("is_desc")
    val isDesc : Boolean? = false,

    @SerializedName("desc")
    val desc : String? = null
)
