/*
 * Same fields as ContinueModel, except it carries no total count.
 */
package com.talsazo.hrd.data.model.response.home5

data class ContinueResult(
    val content_type: ContentType,
    val id: Int,
    val image: String,
    val name: String,
    val progress: Progress
)
