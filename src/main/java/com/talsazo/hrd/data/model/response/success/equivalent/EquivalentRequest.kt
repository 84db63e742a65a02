/*
 * Holds a content type string and a numeric content id as a plain request body.
 */
package com.talsazo.hrd.data.model.response.success.equivalent

data class EquivalentRequest(
    val content_type: String,
    val content_id: Int
)
