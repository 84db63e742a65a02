/*
 * Describes one external training item as Gson reads it from a JSON response, with its provider,
 * category and content type parsed from nested objects in the same payload.
 */
package com.talsazo.hrd.data.model.response.success.external

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.google.gson.annotations.SerializedName

/**
 * JSON keys are matched through SerializedName, so property names can differ from the wire names;
 * a missing id or flag key leaves 0 or false, and missing strings or nested objects stay null.
 */
class ExternalTrainingModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("image")
    val image: String?,

    @SerializedName("image_key")
    val imageKey: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("desc")
    val desc: String?,

    @SerializedName("content_type")
    val contentType: BaseContentType?,

    @SerializedName("is_added_playlist")
    val isAddedPlayList: Boolean = false,

    @SerializedName("is_recommended")
    val isRecommended: Boolean = false,

    @SerializedName("is_requested")
    val isRequested: Boolean = false,

    @SerializedName("provider")
    val provider: ContentProvider?,

    @SerializedName("duration")
    val duration: Number?,

    @SerializedName("category")
    val category: Category?
)
