/*
 * Describes one external training transaction as Gson reads it from JSON, and each property is
 * bound to the snake_case key named in its SerializedName annotation. Scalar fields carry an id
 * and code, method and status numbers with their labels, start and end datetimes, and material
 * counts. Nested types hold the content type, a progress snapshot, the progress object and a form.
 * The material counts appear both at top level and inside the progress object.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.google.gson.annotations.SerializedName

/**
 * The content property is typed Any, so Gson builds it from generic JSON values such as maps,
 * lists, strings and doubles, and callers must check its type before use.
 */
data class ExternalTrainingTransactionResponse(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("method")
    val method: Int?= 0,

    @SerializedName("method_label")
    val method_label: String? = "",

    @SerializedName("status_label")
    val status_label: String? = "",

    @SerializedName("code")
    val code: String? = "",

    @SerializedName("content_type")
    val content_type: BaseContentType?,

    @SerializedName("datetime_start")
    val datetime_start: String? = "",

    @SerializedName("datetime_end")
    val datetime_end: String? = "",

    @SerializedName("content")
    val content: Any?,

    @SerializedName("count_material")
    val count_material: Int?,

    @SerializedName("count_material_complete")
    val count_material_complete: Int?,

    @SerializedName("type_learning_path")
    val type_learning_path: Int? = 0,

    @SerializedName("is_allow_start")
    val is_allow_start: Boolean = true,

    @SerializedName("progress_snap")
    val progress_snap: BaseProgressSnap?,

    @SerializedName("content_request")
    val content_request: Int?,

    @SerializedName("identification_is_verify")
    val identification_is_verify: Boolean = true,

    @SerializedName("progress")
    val progress: ExternalTrainingTransactionProgressResponse? = null,

    @SerializedName("status")
    val status: Int,

    @SerializedName("form")
    val form: FormList.Content.Form?

)
