/*
 * Holds one feed item as an immutable data class whose category, class program and content
 * provider all reuse the BaseHomeModel shape.
 */
package com.talsazo.hrd.data.model.response.home5

/**
 * Location, room and status are typed as non-null Any, so they accept a value of any type but
 * never null.
 */
data class AllFeedItem(
    val category: BaseHomeModel?,
    val checklist: Int?,
    val class_program: BaseHomeModel?,
    val content_provider: BaseHomeModel?,
    val content_type: ContentType,
    val count_question: Int?,
    val count_content: Int?,
    val datetime_end: String?,
    val datetime_publish: String?,
    val datetime_start: String?,
    val datetime_update: String?,
    val desc: String?,
    val duration: Double?,
    val id: Int,
    val image: String,
    val location: Any,
    val name: String,
    val point: Int?,
    val price: Int?,
    val price_discount: Int?,
    val rating: Double?,
    val review: Double?,
    val room: Any,
    val status: Any,
    val tag: Tag,
    val type: String,
    val url: String?
) {
    /**
     * Nested, so this tag type is reached through AllFeedItem.
     */
    data class Tag(
        val name: String,
        val more: Int
    )
}
