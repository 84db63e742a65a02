/*
 * Describes a content item read from JSON; learning_content_list and the content_type field nest
 * further items of this same type.
 */
package com.talsazo.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every field, nested items included, must stay
 * parcelable.
 */
@Parcelize
data class BaseContentType(
    val id: Int = 0,
    val name: String? = null,
    val name_content: String? = "",
    val code : String?,
    val code_sub : String?,
    val count: Int? = null,
    val status: String? = "",
    val event_program: EventProgram? = null,
    val image: String? = "",
    @SerializedName("image_url") val imageUrl: String? = "",
    val type: Int? = 0,
    val video_type: Int? = 0,
    val learning_content_list: ArrayList<BaseContentType>? = ArrayList(),
    val external_code : String? = "",
    @SerializedName("content_type") val eventProgramContentType: BaseContentType? = null
) : Parcelable
