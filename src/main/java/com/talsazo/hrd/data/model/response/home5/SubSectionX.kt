/*
 * Nested section entry; content_type may be null, and headerText is null when it is not supplied.
 */
package com.talsazo.hrd.data.model.response.home5

data class SubSectionX(
    val code: String,
    val content_type: ContentType?,
    val headerText: String? = null
)
