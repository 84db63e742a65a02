/*
 * Groups one entry's content type, id, image, name, progress and total.
 */
package com.talsazo.hrd.data.model.response.home5

data class ContinueModel(
    val content_type: ContentType,
    val id: Int,
    val image: String,
    val name: String,
    val progress: Progress,
    val total: Int
)
