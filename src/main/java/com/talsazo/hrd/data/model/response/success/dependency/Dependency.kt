package com.talsazo.hrd.data.model.response.success.dependency

import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.material.Content as MaterialContent
import kotlinx.parcelize.Parcelize

/** A content that must be done first, with the learner's progress in it. */
@Parcelize
data class Dependency(
    val content_type: BaseContentType? = null,
    val content: Content? = null,
    val progress: BaseProgress? = null,
    val content_list: ArrayList<Dependency>? = null
) : Parcelable {

    /** The content that must be done first; content_location is set when it sits inside a learning path. */
    @Parcelize
    data class Content(
        val id: Int,
        val name: String?,
        val code: String?,
        val content_type: BaseContentType?,
        val is_display: Boolean?,
        val content_location: ContentLocation?,
        val event_list: ArrayList<MaterialContent.Event>?
    ) : Parcelable

    /** Where the content sits inside a learning path. */
    @Parcelize
    data class ContentLocation(
        val learning_path_id: Int?,
        val learning_path_section_id: Int?,
        val type_learning_path: Int?,
        val slot_id: Int?
    ) : Parcelable
}
