/*
 * Describes one full-text search result, which Gson fills in by matching each JSON key named in
 * @SerializedName to a constructor property. Almost every property is nullable, so a key that is
 * absent or null in the response leaves the property null. Two nested types are reused: category
 * and provider both parse into Provider, and programPeriod and livePeriod both parse into
 * ProgramPeriod.
 */
package com.talsazo.hrd.data.model.response.success.search

import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningrequest.Provider
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Kotlin generates no no-argument constructor. Gson then
 * creates the object without calling the constructor, and defaults such as false or an empty list
 * apply only when the class is built in Kotlin code.
 */
data class FullTextSearch(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("image_key") val imageKey: String?,
    @SerializedName("datetime_create") val datetimeCreate: String?,
    @SerializedName("datetime_update") val datetimeUpdate: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("overview") val overview: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("is_coniclex") val isConiclex: Boolean? = false,
    @SerializedName("is_certificate") val isCertificate: Boolean? = false,
    @SerializedName("price") val price: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("type_learning_path") val typeLearningPath: Int?,
    @SerializedName("duration") val duration: Number?,
    @SerializedName("count_view") val countView: Int?,
    @SerializedName("content_count") val contentCount: Int? = null,
    @SerializedName("review") val review: Review? = null,
    @SerializedName("category") val category: Provider? = null,
    @SerializedName("provider") val provider: Provider? = null,
    @SerializedName("program_period") val programPeriod: ProgramPeriod? = null,
    @SerializedName("live_period") val livePeriod: ProgramPeriod? = null,
    @SerializedName("content_type") val contentType: ContentTypeLite? = null,
    @SerializedName("competency_list") val competencyList: ArrayList<String>? = ArrayList(),
    @SerializedName("tag") val tag: ArrayList<String>? = ArrayList()
)
