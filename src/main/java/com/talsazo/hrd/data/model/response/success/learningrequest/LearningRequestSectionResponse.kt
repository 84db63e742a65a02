/*
 * Describes the JSON for one section of a learning request, read through Gson: its section counts,
 * text, images, questions, domestic and overseas locations, the next step, the request form and
 * currency data, each mapped to nested response types.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers must null-check each one; names are
 * matched as written, so locationDomestic and locationOverseas stay camelCase while the other keys
 * are snake_case.
 */
data class LearningRequestSectionResponse(
    @SerializedName("count_section")
    val countSection: Int? = null,

    @SerializedName("count_max_section")
    val countMaxSection: Int? = null,

    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("image_list")
    val imageList: List<LearningRequestImageResponse>? = null,

    @SerializedName("is_duplicate")
    val isDuplicate: Boolean? = null,

    @SerializedName("is_editor")
    val isEditor: Boolean? = null,

    @SerializedName("locationDomestic")
    val locationDomestic: List<LearningRequestLocationResponse>? = null,

    @SerializedName("locationOverseas")
    val locationOverseas: List<LearningRequestLocationResponse>? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("next")
    val next: LearningRequestNextResponse? = null,

    @SerializedName("question_list")
    val questionList: List<LearningRequestQuestionResponse>? = null,

    @SerializedName("request_form")
    val requestForm: LearningRequestFormResponse? = null,

    @SerializedName("currency_usage_list")
    val currencyUsageList: ArrayList<String>? = null,

    @SerializedName("currency")
    val currency: String? = null
)
