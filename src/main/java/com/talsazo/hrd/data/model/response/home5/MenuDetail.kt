/*
 * One menu entry with a title and id, plus a link and content type that may both be null.
 */
package com.talsazo.hrd.data.model.response.home5

data class MenuDetail(
    val id: Int,
    val link: String?,
    val title: String,
    val content_type: ContentType?
)
